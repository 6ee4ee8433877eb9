/*
 * Holds the state the remote screens share: cluster rows, temperature and voltage cell rows,
 * metric rows, the picture event and the DTU record. ClusterGroup and CellGroup build their row
 * items and adapters on the first delivery of a list. After that they only set each row's
 * observable value, so bound views update in place. Commands move to the cluster or pack fragment,
 * or open the warning screen with the same DTU record. onResume fills the lists and starts a Timer
 * that sends a new cell reading to the main thread every two seconds; onPause stops it.
 */
package com.lordetix.sehi.ui.remote.bigua;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM;
import com.lordetix.sehi.base.mvvm.event.SingleLiveEvent;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.ui.remote.baseCellAdapter.CellAdapter;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnA;
import com.lordetix.sehi.widget.MyPictureBigua;

import repository.ModelRepository;
import cell.CellItem;
import command.BindingCommand;
import item.ClusterItem;
import item.MetricItem;
import model.ClusterData;
import model.ClusterInfo;
import model.PackInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RemoteBiguaAVM extends BaseToolbarActivityVM {
    
    public final ClusterGroup clusterGroup = new ClusterGroup();
    public BindingCommand clusterCommand;
    public RespDtuDeepInfo dtuInfo;
    
    public ObservableField<PackInfo> packInfo = new ObservableField<>(new PackInfo());
    
    public BindingCommand warnCommand2 = new BindingCommand(
        () -> Toast.makeText(App.instance, "hello", Toast.LENGTH_LONG).show());
    
    /**
     * The first list received fixes the number of cluster rows, and both the rows and the
     * adapter's list are reused after that.
     */
    public class ClusterGroup {
        public ObservableInt quantity;
        public List<ClusterItem> clusters;
        public DtuListClustersAdapter clusterAdapter;
        
        public ClusterGroup() {
            clusters = new ArrayList<>();
            clusterAdapter = new DtuListClustersAdapter(R.layout.adapter_dtu_home_list_clusters_item, 2);
        }
        
        /**
         * A null quantity marks the first call. Only that call creates rows, so a later call with
         * a different count is ignored.
         */
        public void initClusterQuantity(int quantity) {
            if (this.quantity == null) {
                this.quantity = new ObservableInt(quantity);
                for (int i = 0; i < quantity; i++) {
                    ClusterItem clusterItem = new ClusterItem(RemoteBiguaAVM.this, i);
                    this.clusters.add(clusterItem);
                }
                this.clusterAdapter.setDatas(this.clusters);
            }
        }
        
        /**
         * Copies each info into the row at the same index. After a first list of 4, a list of 6
         * fills rows 0 to 3 and drops the rest. A list of 2 fills rows 0 and 1, and rows 2 and 3
         * keep their last info.
         */
        public void receiveClusters(List<ClusterInfo> datas) {
            initClusterQuantity(datas.size());
            for (int i = 0; i < clusters.size(); i++) {
                if (i < datas.size()) {
                    clusters.get(i).info.set(datas.get(i));
                }
            }
        }
    
    }
    
    public final CellGroup cellGroup = new CellGroup();
    
    /**
     * Holds the temperature and voltage cell rows of one cluster, each list with its own adapter;
     * packCommand opens the pack fragment.
     */
    public class CellGroup {
        public List<CellItem> tempCells;
        public CellAdapter tempAdapter;
        public List<CellItem> voltCells;
        public CellAdapter voltAdapter;
        public BindingCommand packCommand;
        
        public CellGroup() {
            tempAdapter = new CellAdapter(R.layout.adapter_dtu_home_list_cell_tmp_item, 2);
            voltAdapter = new CellAdapter(R.layout.adapter_dtu_home_list_cell_vol_item, 2);
            packCommand = new BindingCommand(() -> startFragment(R.id.remoteBiguaPackF, null, null));
        }
        
        public void initCellLayout(ClusterData data) {
            // Rows are rebuilt only when none exist yet or when the voltage count changes; a
            // change in the temperature count alone keeps the old rows.
            boolean needInit = tempCells == null
                || data.volts.size() != voltCells.size();
            if (needInit) {
                tempCells = new ArrayList<>();
                voltCells = new ArrayList<>();
                for (int i = 0; i < data.temps.size(); i++) {
                    CellItem cellItem = new CellItem(RemoteBiguaAVM.this, data.index, i);
                    tempCells.add(cellItem);
                }
                for (int i = 0; i < data.volts.size(); i++) {
                    CellItem cellItem = new CellItem(RemoteBiguaAVM.this, data.index, i);
                    voltCells.add(cellItem);
                }
                tempAdapter.setDatas(tempCells);
                voltAdapter.setDatas(voltCells);
            }
        }
        
        /**
         * Makes sure rows exist, then sets values by position. Readings past the row count are
         * skipped, and rows past the reading count keep their old value; with 5 temperature rows
         * and 3 temperatures, only rows 0 to 2 change.
         */
        public void receiveDatas(ClusterData data) {
            initCellLayout(data);
            for (int i = 0; i < tempCells.size(); i++) {
                if (i < data.temps.size()) tempCells.get(i).value.set(data.temps.get(i));
            }
            for (int i = 0; i < voltCells.size(); i++) {
                if (i < data.volts.size()) voltCells.get(i).value.set(data.volts.get(i));
            }
        }
    }
    
    public List<MetricItem> metricItems = new ArrayList<>();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    
    public SingleLiveEvent<MyPictureBigua.BatteryData> pictureEvent;
    
    public RemoteBiguaAVM(@NonNull Application application, ModelRepository repository) {
        super(application, repository);
        clusterCommand = new BindingCommand(() -> startFragment(R.id.remoteBiguaClusterF, null, null));
        clusterDatas = new ObservableArrayList<>();
        pictureEvent = new SingleLiveEvent<>();
    }
    
    @Override
    public void configToolbar(ObservableBoolean menuVisible, ObservableBoolean warnVisible) {
        // Hides the toolbar menu button and shows the warning button, which leads to
        // clickToolbarWarn.
        menuVisible.set(false);
        warnVisible.set(true);
    }
    
    @Override
    public void clickToolbarMenu() {
    
    }
    
    @Override
    public void clickToolbarWarn() {
        Bundle bundle = new Bundle();
        // Passes the DTU record on under the same key that RemoteBiguaA reads it from.
        bundle.putSerializable("INTENT_DTU_ENTITY", dtuInfo);
        startActivity(RemoteDtuWarnA.class, bundle);
    }
    
    
    public void receivePackInfo() {
    
    }
    
    
    //以下是测试代码
    
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        
        // RemoteBiguaHomeF's picture view observes this event once its initData has run.
        pictureEvent.postValue(new MyPictureBigua.BatteryData(true, 12f));
        
        metricItems.add(new MetricItem("电芯1电压", "23", () -> {
            Toast.makeText(getApplication(), "点击电芯1", Toast.LENGTH_LONG).show();
        }));
        metricItems.add(new MetricItem("电芯1温度", "48", null));
        metricItems.add(new MetricItem("电芯2电压", "180", () -> {
        
        }));
        // metricItems is a plain list that sends no notice when items are added, so this event
        // tells observers it changed.
        refreshEvent.call();
        
        ClusterInfo c1 = new ClusterInfo("1");
        ClusterInfo c2 = new ClusterInfo("1");
        ClusterInfo c3 = new ClusterInfo("1");
        ClusterInfo c4 = new ClusterInfo("1");
        List<ClusterInfo> infos = new ArrayList<>();
        infos.add(c1);
        infos.add(c2);
        infos.add(c3);
        infos.add(c4);
        // On the first resume this fixes the cluster count at four; later resumes only overwrite
        // the four infos.
        clusterGroup.receiveClusters(infos);
        
        List<String> tmp1 = Arrays.asList("23°", "56°", "65°", "100°", "14°");
        List<String> vol1 = Arrays.asList("150V", "360V", "50V", "1000V");
        // The guard stops repeated resumes from adding the same three clusters again.
        if (clusterDatas.isEmpty()) {
            clusterDatas.add(new ClusterData(0, tmp1, vol1));
            ClusterData clusterData2 = new ClusterData(1, tmp1, vol1);
            clusterDatas.add(clusterData2);
            ClusterData clusterData3 = new ClusterData(2, tmp1, vol1);
            clusterDatas.add(clusterData3);
        }
        
        
        // pushes random cell values every 2 seconds
        if (timer != null) {
            // Cancelling any earlier timer stops two timers from feeding values at the same time.
            timer.cancel();
        }
        timer = new Timer();
        Random random = new Random();
        // Runs at once and then every 2000 ms on the Timer's own thread, until onPause cancels it.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Each tick builds cluster 0 data with four temperatures and four voltages. Each
                // value is a random whole number from 0 to 299 with its unit appended.
                ClusterData clusterData1 = new ClusterData(0,
                    Arrays.asList(random.nextInt(300) + "°", random.nextInt(300) + "°", random.nextInt(300) + "°", random.nextInt(300) + "°"),
                    Arrays.asList(random.nextInt(300) + "V", random.nextInt(300) + "V", random.nextInt(300) + "V", random.nextInt(300) + "V"));
                // Row values feed bound views, so the update is posted to the main looper instead
                // of running on the timer thread.
                new Handler(Looper.getMainLooper()).post(() -> cellGroup.receiveDatas(clusterData1));
            }
        }, 0, 2000);
    }
    
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        super.onPause(owner);
        // Updates stop while the screen is paused; setting the timer to null lets onResume start a
        // new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    
    private Timer timer;
    
    public ObservableList<ClusterData> clusterDatas;
    
}
