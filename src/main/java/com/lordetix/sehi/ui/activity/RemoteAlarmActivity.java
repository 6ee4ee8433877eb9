/*
 * Shows a paged list of alarms, either current or history, chosen by the "warnType" intent extra.
 * initData reads the type, initViews sets the title, list, empty view and load-more listener, and
 * afterCreate requests the first page. The presenter answers through getAlarmSuccess with a page
 * of alarms and a total. The load-more listener and that callback share pageNum and totalPages to
 * decide whether to fetch another page or end loading. Later pages, and the end-of-list signal,
 * are applied after a 650 ms delay on a main-looper handler.
 */
package com.lordetix.sehi.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.AlarmBean;
import com.lordetix.sehi.ui.adapters.AdapterRemoteAlarm;

import di.ActivityComponent;

import com.orhanobut.logger.Logger;

import app.presenter.RemoteAlarmPresenter;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.helper.ViewClicks;

import adapter.CustomLoadMoreView;

import java.util.List;

public class RemoteAlarmActivity extends BaseActivity<RemoteAlarmPresenter> {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;
    @BindView(R.id.alarm_recycler)
    public RecyclerView alarmRecycler;

    public View emptyView;

    /**
     * 0 selects current alarms; any other value selects history alarms.
     */
    public int warnType;

    /**
     * Starts at 1 and is only incremented in onLoadMore. The same pageSize of 8 goes with every
     * request.
     */
    public int pageNum = 1;
    /**
     * Replaced by the total from each getAlarmSuccess and compared with pageNum as a count of
     * pages.
     */
    public int totalPages = 1;
    public int pageSize = 8;

    public AdapterRemoteAlarm alarmAdapter;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_alarm;
    }

    @Override
    public void afterCreate() {
        queryApi();
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, which means current alarms.
        warnType = getIntent().getIntExtra("warnType", 0);
    }

    private void queryApi() {
        if (warnType == 0) {
            presenter.queryNowAlarm(pageNum, pageSize);
        } else {
            presenter.queryHistoryAlarm(pageNum, pageSize);
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        if (warnType == 0) {
            toolbar_title.setText(R.string.alarm_ActiveInfo);
        } else {
            toolbar_title.setText(R.string.alarm_HistoryInfo);
        }

        alarmRecycler.setHasFixedSize(true);
        alarmRecycler.setLayoutManager(new LinearLayoutManager(this));
        alarmAdapter = new AdapterRemoteAlarm();
        alarmRecycler.setAdapter(alarmAdapter);

        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view_station, (ViewGroup) alarmRecycler.getParent(), false);
        TextView emptyText = emptyView.findViewById(R.id.text_empty);
        emptyText.setText(R.string.alarmEmptyTipInfo);
        alarmAdapter.setEmptyView(emptyView);

        alarmAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        alarmAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is incremented before the comparison. With totalPages 3 and pageNum 2 it
                // becomes 3, 3 < 3 is false, and page 3 is queried. From pageNum 3 it becomes 4, 3
                // < 4, so loading ends. pageNum stays incremented in that case.
                if (totalPages < ++pageNum) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Tells the load-more module there are no further pages, so it stops
                            // calling onLoadMore.
                            alarmAdapter.getLoadMoreModule().loadMoreEnd();
                            Logger.d("alarms == null,当前页码：" + pageNum + totalPages);
                        }
                    }, 650);
                } else {
                    Logger.d("alarms != null,当前页码：" + pageNum + totalPages);
                    queryApi();
                }
            }
        });

    }

    public void getAlarmSuccess(final List<AlarmBean> alarms, int total) {
        totalPages = total;
        // The first page is added at once and does not call loadMoreComplete.
        if (pageNum == 1) {
            alarmAdapter.addAll(alarms);
        } else {
            // For later pages, the rows are appended after 650 ms, and loadMoreComplete then lets
            // the module fire onLoadMore again at the list end.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alarmAdapter.addAll(alarms);
                    alarmAdapter.getLoadMoreModule().loadMoreComplete();
                    Logger.d("alarms == null,当前页码：" + pageNum + total);
                }
            }, 650);
        }
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_back, view -> onBackPressedSupport());
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}
