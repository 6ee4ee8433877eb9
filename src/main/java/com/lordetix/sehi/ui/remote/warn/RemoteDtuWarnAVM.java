/*
 * View model for the DTU alarm screen, holding two separate paged loaders, one for active alarms
 * and one for history. Each loader builds its list adapter on first use, wires load-more to fetch
 * the next page, and exposes a refresh command that resets paging before fetching. Requests use
 * the DTU id from dtuEntity plus the shared startDate and endDate, so dtuEntity must be set before
 * any request. Responses become WarnItem rows handed to receivePageData, and the refresh indicator
 * is started and stopped around each call.
 */
package com.lordetix.sehi.ui.remote.warn;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import network.RetrofitClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.base.mvvm.BaseViewModel;
import com.lordetix.sehi.base.mvvm.baseQuick.MyBaseQiuickAdapter;
import com.lordetix.sehi.core.entity.AlarmBean;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.RespBasePage;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;

import app.helper.DateUtils;

import app.observer.BaseObserver;

import repository.ModelRepository;

import warn.WarnItem;

import command.BindingCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteDtuWarnAVM extends BaseViewModel<ModelRepository> {
    public RespDtuDeepInfo dtuEntity; //dtu 对象

    /**
     * Inner-class instances, so they read dtuEntity, model and the date fields of this view model.
     */
    public ActiveWarnLoader activeWarn=new ActiveWarnLoader(); //DTU在线告警的数据
    public HistoryWarnLoader historyWarn=new HistoryWarnLoader(); //DTU历史告警的数据

    /**
     * startDate keeps this fixed value; endDate is replaced in onCreate, so requests span
     * 2015-01-01 through the current day.
     */
    public String startDate="2015-01-01";
    public String endDate="2015-01-01";

    public RemoteDtuWarnAVM(@NonNull Application application) {
        super(application);
    }


    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        // Today's date in the device's local time zone.
        endDate= DateUtils.getyyyyMMddByLocalTimeZone(new Date());
    }

    public class ActiveWarnLoader {
        public BindingCommand refreshTrigger;
        public MyBaseQiuickAdapter<WarnItem> adapter;

        public ActiveWarnLoader() {
            // Refresh path: isRefresh resets paging first, and isManual lets the refresh indicator
            // start and stop.
            refreshTrigger = new BindingCommand<>(() -> {
                requestActiveWarnData(true, true);
            });
        }

        public MyBaseQiuickAdapter<WarnItem>getActiveWarnAdapter() {
            if (adapter == null) {
                // Built once and reused, so load-more and refresh share the same page state.
                adapter = new MyBaseQiuickAdapter<>(R.layout.adapter_warn_item_binding, 2);
                // Load-more fetches the next page with no reset and with isManual false.
                adapter.initLoadMore(() -> requestActiveWarnData(false, false));
            }
            return adapter;
        }

        public void requestActiveWarnData(boolean isRefresh, boolean isManual) {
            // The reset must run before the page number is read below, so a refresh asks for the
            // reset page, not the next one.
            if (isRefresh) getActiveWarnAdapter().resetPageAndData();
            // dtuEntity is dereferenced here, so a null entity throws NullPointerException before
            // any request is sent. Arguments go in the order id, startDate, page number, page
            // size, endDate.
            RetrofitClient.execute(model.requestDtuActiveWarnData(dtuEntity.getReqDtu().getId(),
                    startDate,getActiveWarnAdapter().getPageInfo().getPageNum(), getActiveWarnAdapter().getPageInfo().getPageItemSize(),endDate), new BaseObserver<BaseResponse<RespBasePage>>() {
                @Override
                public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                    super.onRequestFailed(e);
                    // A failure only stops the indicator; the load-more module is not told of it
                    // here.
                    setRefreshStop(isManual);
                }

                @Override
                public void onStart() throws MyViewNotAttachException {
                    super.onStart();
                    setRefreshStart(isManual);
                }

                @Override
                public void onRequestSuccess(BaseResponse<RespBasePage> data) throws MyViewNotAttachException {
                    super.onRequestSuccess(data);
                    setRefreshStop(isManual);
                    RespBasePage pageData = data.getDetails();
                    // A response with no details is marked as a failed load-more and adds no rows.
                    if (pageData == null) {
                        getActiveWarnAdapter().getLoadMoreModule().loadMoreFail();
                        return;
                    }
                    List<AlarmBean> list = pageData.getList();
                    List<WarnItem> warnItemList = new ArrayList<>();
                    // Each AlarmBean becomes one WarnItem in server order; a null list would throw
                    // NullPointerException here.
                    for (AlarmBean bean : list) {
                        warnItemList.add(new WarnItem(RemoteDtuWarnAVM.this,bean));
                    }
                    getActiveWarnAdapter().receivePageData(warnItemList, pageData);
                }
            });
        }
    }



    public class HistoryWarnLoader {
        public BindingCommand refreshTrigger;
        public MyBaseQiuickAdapter<WarnItem> adapter;

        public HistoryWarnLoader() {
            refreshTrigger = new BindingCommand<>(() -> {
                requestHistoryWarnData(true, true);
            });
        }

        public MyBaseQiuickAdapter<WarnItem>getHistoryWarnAdapter() {
            if (adapter == null) {
                adapter = new MyBaseQiuickAdapter<>(R.layout.adapter_warn_item_binding, 2);
                adapter.initLoadMore(() -> requestHistoryWarnData(false, false));
            }
            return adapter;
        }

        public void requestHistoryWarnData(boolean isRefresh, boolean isManual) {
            if (isRefresh) getHistoryWarnAdapter().resetPageAndData();
            // Same steps as the active loader, but against the history request and with an untyped
            // BaseResponse.
            RetrofitClient.execute(model.requestDtuHistoryWarnData(dtuEntity.getReqDtu().getId(),
                    startDate,getHistoryWarnAdapter().getPageInfo().getPageNum(), getHistoryWarnAdapter().getPageInfo().getPageItemSize(),endDate), new BaseObserver<BaseResponse>() {
                @Override
                public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                    super.onRequestFailed(e);
                    setRefreshStop(isManual);
                }

                @Override
                public void onStart() throws MyViewNotAttachException {
                    super.onStart();
                    setRefreshStart(isManual);
                }

                @Override
                public void onRequestSuccess(BaseResponse data) throws MyViewNotAttachException {
                    super.onRequestSuccess(data);
                    setRefreshStop(isManual);
                    // The details arrive untyped, so they are turned into a string and parsed back
                    // with Gson; null details become the text "null", which Gson parses to null,
                    // and the check below handles that.
                    RespBasePage pageData = new Gson().fromJson(data.getDetails()+"", new TypeToken<RespBasePage>() {
                    }.getType());
                    if (pageData == null) {
                        getHistoryWarnAdapter().getLoadMoreModule().loadMoreFail();
                        return;
                    }

                    List<AlarmBean> list = pageData.getList();
                    List<WarnItem> warnItemList = new ArrayList<>();
                    for (AlarmBean bean : list) {
                        warnItemList.add(new WarnItem(RemoteDtuWarnAVM.this,bean));
                    }
                    getHistoryWarnAdapter().receivePageData(warnItemList, pageData);
                }
            });
        }
    }


    /**
     * Second constructor that takes the repository directly and passes it to BaseViewModel.
     */
    public RemoteDtuWarnAVM(@NonNull Application application, ModelRepository model) {
        super(application, model);
    }
}
