/*
 * Loads paged alarm lists for RemoteAlarmActivity, one method for history alarms and one for
 * current alarms, each passing its start and row values straight to CloudApi. Each request runs on
 * the IO scheduler, is composed with bindUntilDestroy, and reports back on the main thread through
 * the same getAlarmSuccess callback with a list and a page count. Neither method shows a loading
 * indicator.
 */
package app.presenter;

import com.google.gson.Gson;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.RespBasePage;
import com.lordetix.sehi.ui.activity.RemoteAlarmActivity;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.observer.BaseObserver;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RemoteAlarmPresenter extends ActivityPresenter<RemoteAlarmActivity> {
    public CloudApi service;
    public final Gson gson;

    public RemoteAlarmPresenter(CloudApi service) {
        this.service = service;
        gson = new Gson();
    }

    /**
     * On success the list and the page count both come from the RespBasePage returned by
     * response.getDetails().
     */
    public void queryHistoryAlarm(int start, int row) {
        service.queryHistoryAlarm(start, row)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse<RespBasePage>>() {
                    @Override
                    public void onRequestSuccess(BaseResponse<RespBasePage> response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        Logger.d("获取历史告警成功：" + response.getDetails());
                        // getAlarmSuccess serves both the success and the failure path, so this
                        // call alone does not tell the view whether a query failed or returned a
                        // single empty page.
                        getActivity().
                                getAlarmSuccess(response.getDetails().getList(),
                                        response.getDetails().getPages());
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        // on failure the view gets an empty list with a single page
                        getActivity().
                                getAlarmSuccess(null, 1);
                    }
                });
    }

    /**
     * Same flow as queryHistoryAlarm against the current-alarm endpoint. Here bindUntilDestroy is
     * applied before observeOn rather than after it, and a failure likewise hands the view a null
     * list and one page.
     */
    public void queryNowAlarm(int start, int row) {
        service.queryNowAlarm(start, row)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<RespBasePage>>() {
                    @Override
                    public void onRequestSuccess(BaseResponse<RespBasePage> response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        Logger.d("获取活动告警成功："+response.getDetails());
                        getActivity()
                                .getAlarmSuccess(response.getDetails().getList(),
                                        response.getDetails().getPages());
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        getActivity()
                                .getAlarmSuccess(null, 1);
                    }
                });
    }

}
