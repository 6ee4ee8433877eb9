/*
 * Requests battery state-of-charge chart data from the cloud API for one device and start time,
 * and hands the parsed list to the fragment. The loading indicator is shown when the request
 * starts and hidden when it ends. The network call runs on the io scheduler, results arrive on the
 * main thread, and the chain is bound to the view's destroy. The caller's type value is passed
 * back unchanged on success and on failure, so the view gets the same value it sent.
 */
package app.localcontrol.settings;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.RepReportBean;
import com.lordetix.sehi.ui.fragment.ReportBatSoc;

import java.util.List;

import app.api.CloudApi;
import app.common.FragmentPresenter;
import io.reactivex.schedulers.Schedulers;
import app.observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BatterySocPresenter extends FragmentPresenter<ReportBatSoc> {
    public CloudApi mApiService;

    public BatterySocPresenter(CloudApi apiService) {
        mApiService = apiService;
    }

    public void questChartData(String startTime, long rtuId, int type) {
        // The long rtuId is narrowed to int, so a value outside the int range keeps only its low
        // 32 bits.
        mApiService.fetchBatterySoc((int) rtuId, startTime)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        getView().hideLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable t) throws MyViewNotAttachException {
                        super.onRequestFailed(t);
                        getView().fetchEndBatterySocFailed(type);
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        List<RepReportBean> datas = null;
                        // The details are cast to String, so details of any other type throw a
                        // ClassCastException here.
                        String data = (String) baseResponse.getDetails();
                        // With null or empty details, datas stays null, and the view is still
                        // called with null rather than an empty list.
                        if (!TextUtils.isEmpty(data)) {
                            datas = new Gson().fromJson(data, new TypeToken<List<RepReportBean>>() {
                            }.getType());
                        }
                        getView().fetchBatterySocSuccess(datas, type);
                    }
                });
    }
}
