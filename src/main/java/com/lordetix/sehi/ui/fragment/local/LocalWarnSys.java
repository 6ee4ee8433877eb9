/*
 * Shows a list of warnings read from the InverterDataHandler in the current connection's channel
 * pipeline and keeps that list current. initData sets up the RecyclerView with an adapter and an
 * empty-state view, refreshes once, then refreshes every second until the view is destroyed. A
 * pull-to-refresh gesture also triggers a refresh. Each refresh replaces the adapter contents with
 * a fresh copy of whatever listWarns returns, and subclasses override listWarns to show another
 * warning list.
 */
package com.lordetix.sehi.ui.fragment.local;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.LocalWarn;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.adapters.AdapterLocalAlarm;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import di.FragmentComponent;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LocalWarnSys extends BaseFragment {

    @BindView(R.id.view_recycler)
    public RecyclerView view_recycler;

    @BindView(R.id.refresh)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initData; doRefresh needs it, so it must not run before initData.
     */
    public AdapterLocalAlarm alarmAdapter;

    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_warn;
    }

    @Override
    public void initData() {
        view_recycler.setAdapter(alarmAdapter);
        view_recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        alarmAdapter = new AdapterLocalAlarm();
        view_recycler.setAdapter(alarmAdapter);

        // Passing the parent with attachToRoot false gives the view matching layout params without
        // adding it to the hierarchy; the adapter receives it as its empty view.
        emptyView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.empty_view_station,
                        (ViewGroup) view_recycler.getParent(),
                        false);

        TextView textView = emptyView.findViewById(R.id.text_empty);
        textView.setText(R.string.alarmEmptyTipInfo);
        alarmAdapter.setEmptyView(emptyView);

        view_recycler.setAdapter(alarmAdapter);

        // Fills the list at once instead of waiting one second for the first timer tick.
        doRefresh();

        // Re-read the warnings every second until the view is destroyed
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> doRefresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("生命周期：CoLocalWarnSys --> onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("生命周期：CoLocalWarnSys --> onStart()");
    }

    /**
     * Returns an empty list when not connected or when the pipeline has no
     * InverterDataHandler. The warnings are copied into a new list each time.
     */
    private List<LocalWarn> getWarn() {
        List<LocalWarn> warns = new ArrayList<>();
        if (ConnectionManager.getInstance().isConnected()) {
            InverterDataHandler localControlObservables = ConnectionManager.getInstance().getChannel().pipeline().get(InverterDataHandler.class);
            if (localControlObservables != null) {
                warns.addAll(listWarns(localControlObservables));
            }
        }
        return warns;
    }

    /**
     * Hook that subclasses override to pick the list; getWarn copies the result, so the adapter
     * never receives this list object itself.
     */
    public List<LocalWarn> listWarns(InverterDataHandler localControlObservables){
        return localControlObservables.getSysWarns();
    }

    @Override
    public void initListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            doRefresh();
            // The refresh runs synchronously, so the spinner can be stopped right after it.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Clearing before adding means each refresh shows only the current warnings, with nothing
     * repeated from earlier ticks. When there is no connection, the list becomes empty.
     */
    public void doRefresh() {
        alarmAdapter.clearAll();
        alarmAdapter.addAll(getWarn());
    }

    @Override
    public void initView() {

    }

    @Override
    public void afterInitView() {

    }

    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {

    }
}
