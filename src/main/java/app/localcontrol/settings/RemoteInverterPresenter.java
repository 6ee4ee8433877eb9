/*
 * Loads data for the remote inverter screen from the cloud API: flow-diagram data as a map, status
 * details from five endpoints, and the device's online status. Each chain does its network work on
 * the io scheduler, delivers on the main thread, and is bound to the view's destroy. The five
 * status requests share one observer, which has no per-endpoint routing. It tells the responses
 * apart by searching the raw JSON text for marker keys in a fixed order. Where a showLoading flag
 * is given, it controls only the indicator: shown on start and hidden on end.
 */
package app.localcontrol.settings;

import com.google.gson.Gson;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.RepDtuOnOfflineStatus;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoBattery;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoLoad;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoOSIM;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoPower;
import com.lordetix.sehi.core.entity.httpEntity.RespInfoPvStatus;
import com.lordetix.sehi.ui.remote.inverter.RemoteInverterHomeF;

import java.util.Map;

import app.api.CloudApi;
import app.common.FragmentPresenter;
import io.reactivex.schedulers.Schedulers;
import app.observer.BaseObserver;
import com.orhanobut.logger.Logger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RemoteInverterPresenter extends FragmentPresenter<RemoteInverterHomeF> {

    public CloudApi mApiService;


    public RemoteInverterPresenter(CloudApi apiService) {
        mApiService = apiService;
    }

    /**
     * A failure is only logged, so the view gets no callback and keeps whatever flow data it last
     * showed.
     */
    public void getFlowData(int id, boolean showLoading) {
        mApiService.getFlowData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        // Unchecked cast: the details must already be a Map. Null details skip the
                        // view callback, so an empty result looks the same as no response to the
                        // view.
                        Map<String, Object> data = (Map<String, Object>) baseResponse.getDetails();
                        Logger.d("获取流动图数据 -->" + data);
                        if (data != null) {
                            getView().getFlowDataSuccess(data);
                        }
                    }

                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {

                        // This hide matches the show in onRequestStart, so the indicator is hidden
                        // only when this call showed it.
                        if (showLoading) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onRequestFailed(Throwable e) {
                        Logger.d("获取流动图数据失败..");
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        if (showLoading) {
                            getView().showLoading();
                        }
                    }

                });
    }

    public void getStatusInfo(int rtuId) {

        // mergeArray subscribes to all five requests at once and forwards each response as it
        // arrives. The order of the view callbacks therefore depends on network timing, not on the
        // order of this list.
        Observable.mergeArray(
                mApiService.getBatteryInfo(rtuId),
                mApiService.getLoadInfo(rtuId),
                mApiService.getOSIMInfo(rtuId),
                mApiService.getPvInfo(rtuId),
                mApiService.getFetchNetInfo(rtuId))
                .compose(bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) {
                        // With null details nothing is parsed or logged, and the view gets no
                        // callback for that response.
                        String data = (String) baseResponse.getDetails();
                        Logger.d("请求逆变器详情列表数据成功-->" + baseResponse.getDetails());
                        if (data != null) {
                            try {
                                // The checks are plain substring matches on the JSON text, and the
                                // first match wins. A payload holding both "powerFactor" and
                                // "voltage" is parsed as load info, never as battery info. A key
                                // name that shows up inside a string value also counts as a match.
                                // A payload that matches none of the keys sends nothing to the
                                // view, but it is still logged below.
                                if (data.contains("osmiStatus")) {
                                    RespInfoOSIM markInfo = new Gson().fromJson(data, RespInfoOSIM.class);
                                    getView().getSIMInfoSuccess(markInfo);
                                } else if (data.contains("powerFactor")) {
                                    RespInfoLoad loadInfo = new Gson().fromJson(data, RespInfoLoad.class);
                                    getView().getLoadInfoSuccess(loadInfo);
                                } else if (data.contains("voltage")) {
                                    RespInfoBattery batteryInfo = new Gson().fromJson(data, RespInfoBattery.class);
                                    getView().getBatteryInfoSuccess(batteryInfo);
                                } else if (data.contains("cumulativeEnergy")) {
                                    RespInfoPvStatus pvInfo = new Gson().fromJson(data, RespInfoPvStatus.class);
                                    getView().getPvInfoSuccess(pvInfo);
                                } else if (data.contains("cEnergy")) {
                                    RespInfoPower powerInfo = new Gson().fromJson(data, RespInfoPower.class);
                                    getView().getPowerInfoSuccess(powerInfo);
                                }
                                Logger.json(data);
                            } catch (Exception e) {
                                Logger.e(e, "Failed to handle inverter status info");
                            }
                        }
                    }
                });
    }

    /**
     * 判断逆变器是否在线
     */
    public void isNewData(int id, boolean showLoading) {
        mApiService.isNewData(id, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        if (showLoading) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onRequestFailed(Throwable t) throws MyViewNotAttachException {
                        super.onRequestFailed(t);
                        // A failed request is reported as offline with an empty second field, so
                        // the view always gets a status.
                        RepDtuOnOfflineStatus repDtuOnOfflineStatus = new RepDtuOnOfflineStatus(false, "");
                        getView().getDeviceStatus(repDtuOnOfflineStatus);
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        if (showLoading) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        // Logs the whole response, re-serialized to JSON, before the details are
                        // read.
                        Logger.json(new Gson().toJson(baseResponse));
                        String data = (String) baseResponse.getDetails();
                        // Missing details hand the view an offline status. Empty details produce no view callback.
                        if (data == null) {
                            getView().getDeviceStatus(new RepDtuOnOfflineStatus(false, ""));
                        } else if (!data.isEmpty()) {
                            RepDtuOnOfflineStatus repDtuOnOfflineStatus = new Gson().fromJson(data, RepDtuOnOfflineStatus.class);
                            getView().getDeviceStatus(repDtuOnOfflineStatus);
                        }
                    }
                });
    }
}
