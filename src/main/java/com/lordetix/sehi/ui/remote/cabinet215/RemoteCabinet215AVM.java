/*
 * Holds the state and network calls behind the remote cabinet screens, split into three inner
 * parts: CabinetData polls the DTU status and home data and republishes them as observable fields
 * and events, ChartRequester fetches chart series on demand, and PacksController keeps one
 * PackBean per battery pack. Polling runs from onResume to onPause through a handler that reposts
 * pollTask every 15 seconds. A poll needs both deepInfo, set by RemoteCabinet215A, and
 * cabinetData.dtuInfo, set by RemoteCabinet215HomeF. Results reach the UI through observable
 * fields and single live events, and chart results carry back the index they were requested with.
 */
package com.lordetix.sehi.ui.remote.cabinet215;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import network.RetrofitClient;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM;
import com.lordetix.sehi.base.mvvm.event.SingleLiveEvent;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.RepDtuOnOfflineStatus;
import com.lordetix.sehi.core.entity.httpEntity.RepReportBean;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespCabinet215HomeData;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPcsMeterChartData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoBmsDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoGridSideMeterDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPackData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPcsDevData;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoTransformSideMeterDevData;
import com.lordetix.sehi.ui.remote.cabinet215.packs.Cabinet215PacksAdapter;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnA;
import com.lordetix.sehi.widget.MyPictureCabinet;

import java.util.ArrayList;
import java.util.List;

import repository.ModelRepository;
import app.observer.BaseObserver;
import command.BindingCommand;
import bean.PackBean;

public class RemoteCabinet215AVM extends BaseToolbarActivityVM {
    /**
     * DTU entity taken from the activity intent; requestAllData does nothing while it is null, and
     * the warn screen receives it unchanged.
     */
    public RespDtuDeepInfo deepInfo;

    public CabinetData cabinetData = new CabinetData();

    public PacksController packsController=new PacksController();

    public ChartRequester chartRequester=new ChartRequester();
    /**
     * A no-argument Handler posts to the looper of the thread that builds the view model, so
     * pollTask runs on that thread.
     */
    public Handler handler = new Handler();
    // polls the cabinet data every 15 seconds while resumed
    public Runnable pollTask = new Runnable() {
        public void run() {
            cabinetData.requestAllData();
            handler.postDelayed(this, 15000);
        }
    };

    /**
     * Bound data for the cabinet home page; its commands route to the pack list fragment and to
     * the chart fragment.
     */
    public class CabinetData {
        public ObservableField<RespDtuDeepInfo> dtuInfo = new ObservableField<>();

        public ObservableField<CoPcsDevData> pcsData = new ObservableField<>();
        public ObservableField<CoBmsDevData> bmsData = new ObservableField<>();
        public ObservableField<CoGridSideMeterDevData> gridMeterData = new ObservableField<>();
        public ObservableField<CoTransformSideMeterDevData> transformMeterData = new ObservableField<>();

        public ObservableBoolean active = new ObservableBoolean();
        public BindingCommand packsAction = new BindingCommand<>(() -> startFragment(R.id.remoteCabinet215PackF,null,null));
        /**
         * Carries the running state of each part, built from every home data reply, to the cabinet
         * picture widget.
         */
        public SingleLiveEvent<MyPictureCabinet.CabinetData> pictureEvent = new SingleLiveEvent<>();
        public SingleLiveEvent navigationEvent = new SingleLiveEvent<>();

        public BindingCommand pcsChartAction = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            // Chart types 1, 0 and 2 go with the PCS, BMS and meter actions: the chart fragment
            // holds the SOC, PCS and meter charts at positions 0, 1 and 2.
            bundle.putInt("INTENT_CHART_TYPE", 1);
            startFragment(R.id.remoteCabinet215ChartF, bundle, null);
        });
        public BindingCommand bmsChartAction = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_CHART_TYPE", 0);
            startFragment(R.id.remoteCabinet215ChartF, bundle, null);
        });
        public BindingCommand meterChartAction = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_CHART_TYPE", 2);
            startFragment(R.id.remoteCabinet215ChartF, bundle, null);
        });

        /**
         * Sends two independent requests: the first refreshes the online flag and time on dtuInfo,
         * the second fills the device fields, the pack list and the picture state. dtuInfo must
         * already hold an entity, since the status request id and the picture's online flag are
         * both read from it.
         */
        public void requestAllData() {
            if(deepInfo==null)return;
            RetrofitClient.execute(((ModelRepository) model)
                            .isNewData(dtuInfo.get().getReqDtu().getId(), 1),
                    new BaseObserver<BaseResponse>() {
                        @Override
                        public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                            super.onRequestSuccess(response);
                            String data = (String) response.getDetails();
                            RepDtuOnOfflineStatus status;
                            // An empty detail string is taken as offline with an empty time,
                            // instead of being parsed.
                            if (TextUtils.isEmpty(data)) {
                                status = new RepDtuOnOfflineStatus(false, "");
                            } else {
                                status = new Gson().fromJson(data, RepDtuOnOfflineStatus.class);
                            }
                            RespDtuDeepInfo dtuDeepInfo = dtuInfo.get();
                            dtuDeepInfo.setLast(status.getLast());
                            dtuDeepInfo.setTime(status.getTime());
                            // set() alone would not notify because the same object is stored
                            // again, so notifyChange() makes bound views reread last and time.
                            dtuInfo.set(dtuDeepInfo);
                            dtuInfo.notifyChange();
                        }
                    });
            RetrofitClient.execute(((ModelRepository) model).requestCabinet215HomeData(deepInfo.getReqDtu().getId()),
                    new BaseObserver<BaseResponse<RespCabinet215HomeData>>() {
                        @Override
                        public void onRequestSuccess(BaseResponse<RespCabinet215HomeData> response) throws MyViewNotAttachException {
                            super.onRequestSuccess(response);
                            RespCabinet215HomeData dtuHomeData = response.getDetails();
                            // A null body leaves every field at its previous value.
                            if(dtuHomeData!=null) {
                                pcsData.set(dtuHomeData.getPcs());
                                bmsData.set(dtuHomeData.getBms());
                                gridMeterData.set(dtuHomeData.getGmeter());
                                transformMeterData.set(dtuHomeData.getTmeter());

                                // The first non-empty pack list fixes how many pack rows exist;
                                // see PacksController.
                                packsController.receivePacksData(dtuHomeData.getCell());

                                if (dtuHomeData.getStatus() != null) {
                                    // The online flag is whatever the status request has most
                                    // recently stored on dtuInfo.
                                    pictureEvent.postValue(new MyPictureCabinet.CabinetData(dtuInfo.get().isLast(),
                                            dtuHomeData.getStatus().isPcs(),
                                            dtuHomeData.getStatus().isBms(),
                                            dtuHomeData.getStatus().isMeter(),
                                            dtuHomeData.getStatus().getPcsData(),
                                            dtuHomeData.getStatus().getSoc(),
                                            dtuHomeData.getStatus().getMeterData(),
                                            dtuHomeData.getStatus().getMeterDataNum()
                                    ));
                                }
                            }


                        }
                    });
        }
    }

    /**
     * Loads chart series for the chart fragment; each request shows the loading dialog at start
     * and echoes its index back in the result pair, so the receiver can match the result to the
     * chart that asked for it.
     */
    public class ChartRequester{
        public SingleLiveEvent<Pair<List<RepReportBean>,Integer>> socChartEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Pair<RespPcsMeterChartData,Integer>> pcsMeterChartEvent = new SingleLiveEvent<>();
        /**
         * The repository call takes time before date, plus a fixed 1. A failure emits a null
         * report with the index, but an empty or malformed reply emits no event at all.
         */
        public void requestPcsMeterChartData(String date, int time, int index) {
            RetrofitClient.execute(((ModelRepository) model).requestPcsMeterChartData(time, date, 1),
                    new BaseObserver<BaseResponse>() {
                        @Override
                        public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                            super.onRequestFailed(e);
                            pcsMeterChartEvent.setValue(new Pair<>(null,index));
                            dissmisLoading();
                        }

                        @Override
                        public void onRequestStart() throws MyViewNotAttachException {
                            super.onRequestStart();
                            showLoading();
                        }

                        @Override
                        public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                            super.onRequestSuccess(response);
                            dissmisLoading();
                            String data = (String) response.getDetails();
                            RespPcsMeterChartData report = null;
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    report = new Gson().fromJson(data, RespPcsMeterChartData.class);
                                    pcsMeterChartEvent.setValue(new Pair<>(report,index));
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }

        /**
         * Unlike the PCS and meter request, success always emits: an empty detail string yields a
         * null list, so the receiver sees the same null on empty data as on failure.
         */
        public void requestSocChartData(String date, int time, int index) {
            RetrofitClient.execute(((ModelRepository) model).fetchBatterySoc(time, date),
                    new BaseObserver<BaseResponse>() {
                        @Override
                        public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                            super.onRequestFailed(e);
                            socChartEvent.setValue(new Pair<>(null,index));
                            dissmisLoading();
                        }

                        @Override
                        public void onRequestStart() throws MyViewNotAttachException {
                            super.onRequestStart();
                            showLoading();
                        }

                        @Override
                        public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                            super.onRequestSuccess(response);
                            dissmisLoading();
                            String data = (String) response.getDetails();
                            List<RepReportBean> report = null;
                            if (!TextUtils.isEmpty(data)) {
                                Gson gson = new Gson();
                                // TypeToken keeps the List<RepReportBean> element type, which a
                                // plain class literal would lose to erasure.
                                report = gson.fromJson(data, new TypeToken<List<RepReportBean>>() {
                                }.getType());
                            }
                            socChartEvent.setValue(new Pair<>(report,index));
                        }
                    });
        }
    }

    /**
     * Keeps one PackBean per battery pack and hands that same list to the adapter.
     */
    public class PacksController{
        /**
         * Starts true and is cleared by the first non-empty sizing, so pack rows are created only
         * once per view model.
         */
        public ObservableBoolean packsEnabled = new ObservableBoolean(true);
        public List<PackBean> packs = new ArrayList<>();
        public Cabinet215PacksAdapter packsAdapter = new Cabinet215PacksAdapter(R.layout.adapter_dtu_home_list_packs_item, 2);

        /**
         * Zero, negative or repeated calls are ignored. For example, a first list of 4 packs
         * creates beans 0 to 3 and gives them to the adapter; a later call with 6 adds nothing.
         */
        public void initPacksQuantity(int quantity) {
            if (quantity <= 0||!packsEnabled.get()) return;
            packsEnabled.set(false);
            for (int i = 0; i < quantity; ++i) {
                packs.add(new PackBean(RemoteCabinet215AVM.this, i));
            }
            packsAdapter.setDatas(packs);
        }

        /**
         * Copies each received pack onto the bean at the same index, as far as both lists reach.
         * With 4 beans, a reply of 6 packs updates only the first 4, and a reply of 3 updates
         * beans 0 to 2 and leaves bean 3 with its older data; a null list changes nothing.
         */
        public void receivePacksData(List<CoPackData> packs) {
            initPacksQuantity(packs == null ? 0 : packs.size());
            for (int i = 0; i < this.packs.size(); i++) {
                if (packs != null && i < packs.size()) {
                    this.packs.get(i).setPackData(packs.get(i));
                }
            }
        }
    }

    public RemoteCabinet215AVM(@NonNull Application application, ModelRepository model) {
        super(application, model);
    }
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        // A zero delay fetches at once, and pollTask then reposts itself every 15 seconds.
        handler.postDelayed(pollTask, 0);
        cabinetData.active.set(true);
    }
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        super.onPause(owner);
        // Removing the pending pollTask stops the loop until the next onResume starts it again.
        handler.removeCallbacks(pollTask);
    }

    @Override
    public void clickToolbarWarn() {
        Bundle bundle=new Bundle();
        // The warn screen reads the same DTU entity under the same key this screen was started
        // with.
        bundle.putSerializable("INTENT_DTU_ENTITY", deepInfo);
        startActivity(RemoteDtuWarnA.class,bundle);
    }

    @Override
    public void clickToolbarMenu() {

    }

    @Override
    public void configToolbar(ObservableBoolean titleVisible, ObservableBoolean rightVisible) {
        // Hides the toolbar title and shows its right-hand item.
        titleVisible.set(false);
        rightVisible.set(true);
    }
}
