/*
 * Asks the cloud API for one device's power history on a given day and passes the parsed result,
 * or a failure, to the attached ReportPower fragment along with the caller's callbackId. The
 * request runs on the io scheduler, its callbacks run on the main thread, and it stops when the
 * fragment is destroyed.
 */
package app.localcontrol.settings;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqPcsPowerHistory;
import com.lordetix.sehi.ui.fragment.ReportPower;

import app.api.CloudApi;
import app.common.FragmentPresenter;
import app.observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one day's power curves (PV, battery, load, grid) for ReportPower.
 */
public class ReportPowerPresenter extends FragmentPresenter<ReportPower> {
    public CloudApi mApiService;

    public ReportPowerPresenter(CloudApi apiService) {
        mApiService = apiService;
    }

    /**
     * callbackId is not sent; it goes back to the view with the reply so the chart can match it.
     * The reply's data is a JSON string; empty data gives the view null.
     */
    public void fetchPcsPowerHistory(String date, int dtuId, int callbackId) {
        // bindUntilDestroy() is evaluated right here, so calling this with no fragment attached
        // throws MyViewNotAttachException before any request is sent. The API takes the device id
        // first, then the date.
        mApiService.fetchPcsPowerHistory(dtuId, date)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        // BaseObserver calls this from onSubscribe, which happens before the
                        // request goes out.
                        getView().showLoading();
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        ReqPcsPowerHistory history = null;
                        String data = (String) baseResponse.getDetails();
                        if (!TextUtils.isEmpty(data)) {
                            history = new Gson().fromJson(data, ReqPcsPowerHistory.class);
                        }
                        // Absent or empty data and a failed request both end in
                        // fetchEndBatterySocFailed, so the view gets the same callback for "no
                        // data" as for an error.
                        if (history == null) {
                            getView().fetchEndBatterySocFailed(callbackId);
                        } else {
                            getView().getPvPredictionSuccess(history, callbackId);
                        }
                    }

                    @Override
                    public void onRequestFailed(Throwable t) throws MyViewNotAttachException {
                        super.onRequestFailed(t);
                        // A reply with a code other than ok also lands here and is followed by
                        // onRequestEnd, so hideLoading still runs exactly once.
                        getView().fetchEndBatterySocFailed(callbackId);
                    }

                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        getView().hideLoading();
                    }
                });
    }
}
