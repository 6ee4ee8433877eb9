/*
 * Presenter for the remote plant home screen. It loads the user's plants, picks the current plant
 * and fetches that plant's collectors, expands collectors with detail and online-status data,
 * loads history chart data and module settings, deletes collectors and reads the user's role. Each
 * request runs on the io scheduler, reports on the main thread and is bound by bindUntilDestroy so
 * it stops with the fragment. Results go back through getFragment(), which can throw
 * MyViewNotAttachException; BaseObserver callbacks declare it, while plain lambdas catch it
 * themselves. The current plant is shared state kept in the login file under plant_id, with its
 * time zone under plant_time_zone.
 */
package app.localcontrol.settings;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.RepDtuOnOfflineStatus;
import com.lordetix.sehi.core.entity.httpEntity.RepGetUser;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtuInfo;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.entity.httpEntity.req.ReqHistoryChartDataParam;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantHistoryData;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantStatModel;
import com.lordetix.sehi.core.menum.UserRoleType;
import com.lordetix.sehi.ui.remote.plant.home.RemotePlantHomeF;

import app.api.CloudApi;
import app.common.FragmentPresenter;
import app.helper.SpUtils;
import app.observer.BaseObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

public class RemotePlantHomePresenter extends FragmentPresenter<RemotePlantHomeF> {
    public RemotePlantHomePresenter(CloudApi remoteApi) {
        this.remoteApi = remoteApi;
    }
    /**
     * Cloud client set by the constructor and used by every request in this presenter.
     */
    public CloudApi remoteApi;

    /**
     * Deletes the collector with this id. Success hides loading itself. Failure only reports the
     * message, leaving loading to onRequestEnd.
     */
    public void deleteDtu(int id) {
        remoteApi.deleteDtu(id)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        Logger.d("删除采集器成功");
                        getFragment().deleteDtuSuccess();
                        getFragment().hideLoading();
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getFragment().showLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        Logger.d("删除采集器失败");
                        getFragment().updateDtuFailure(e.getMessage());
                    }

                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        getFragment().hideLoading();
                    }
                });
    }

    /**
     * Expands each collector in infos, one after another, into a RespDtuDeepInfo and appends it to
     * the caller's list, then refreshes the fragment's adapter once all are done. The caller owns
     * list: it is filled on the main thread and never cleared here, so calling again without
     * clearing it adds each collector a second time. Any error ends the whole run, skipping the
     * remaining collectors and only hiding the progress bar.
     */
    @SuppressLint("CheckResult")
    public void getDtuListInfo(List<ReqDtuInfo> infos, List<RespDtuDeepInfo> list) {
        Observable.fromIterable(infos)
                .compose(bindUntilDestroy())
                .observeOn(Schedulers.io())
                .concatMap(info -> Observable.zip(remoteApi.getAllInfo(info.getId())
                                .map(repDtuInfo -> {
                                    // An empty details string keeps this blank object, so the
                                    // collector still appears in the list with only its request
                                    // info attached.
                                    RespDtuDeepInfo dtuInfo = new RespDtuDeepInfo();
                                    String ss = (String) repDtuInfo.getDetails();
                                    if (!TextUtils.isEmpty(ss)) {
                                        Gson gson = new Gson();
                                        dtuInfo = gson.fromJson(ss, RespDtuDeepInfo.class);
                                    }
                                    // Links the parsed details back to the collector they were
                                    // requested for.
                                    dtuInfo.setReqDtu(info);
                                    return dtuInfo;
                                }),
                        remoteApi.isNewData(info.getId(), 1)
                                .map(repDtuInfo -> {
                                    String s = (String) repDtuInfo.getDetails();
                                    // Missing status details become a RepDtuOnOfflineStatus built
                                    // from false and an empty string, so zip still has a value to
                                    // merge.
                                    if (TextUtils.isEmpty(s)) {
                                        return new RepDtuOnOfflineStatus(false, "");
                                    } else {
                                        Gson gson = new Gson();
                                        return gson.fromJson(s, RepDtuOnOfflineStatus.class);
                                    }
                                }),
                        new io.reactivex.functions.BiFunction<RespDtuDeepInfo, RepDtuOnOfflineStatus, RespDtuDeepInfo>() {
                            @Override
                            public RespDtuDeepInfo apply(RespDtuDeepInfo dtuInfo, RepDtuOnOfflineStatus status) throws Exception {
                                // Copies the status values onto the detail object, which becomes
                                // the single item emitted for this collector.
                                dtuInfo.setLast(status.getLast());
                                dtuInfo.setTime(status.getTime());
                                return dtuInfo;
                            }
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dtuInfo -> {
                    list.add(dtuInfo);
                    // Hidden after every arrival, so the progress bar goes away as soon as the
                    // first collector is ready.
                    getFragment().hiddenProgressbar_dtu();
                }, e -> {
                    // Lambdas cannot throw the checked MyViewNotAttachException, so each handler
                    // catches it and only prints the trace.
                    try {
                        getFragment().hiddenProgressbar_dtu();
                    } catch (MyViewNotAttachException myViewNotAttachException) {
                        myViewNotAttachException.printStackTrace();
                    }
                }, () -> {
                    try {
                        // The adapter is refreshed only on completion, after every collector has
                        // been appended to list.
                        getFragment().updateDtuListAdapter();
                        getFragment().hiddenProgressbar_dtu();
                    } catch (MyViewNotAttachException myViewNotAttachException) {
                        myViewNotAttachException.printStackTrace();
                    }
                });

    }

    /**
     * Loads history data for the plant, date range and model in param; chartID is handed back
     * unchanged on success and failure so the fragment can match the result to its chart.
     */
    public void questChartData(ReqHistoryChartDataParam param, int chartID) {
        // With no fragment attached the method returns before making any request.
        if (this.fragment == null) {
            return;
        }
        remoteApi.requestHistoryChartData(param.getPlantId(), param.getStartD(), param.getEndD(), param.getModelId())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse<RespPlantHistoryData>>() {
                    @Override
                    public void onRequestSuccess(BaseResponse<RespPlantHistoryData> response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        getFragment().hideLoading();
                        getFragment().queryChartDataSuccess(response.getDetails(), chartID);
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getFragment().showLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        getFragment().hideLoading();
                        getFragment().queryChartDataFailed(e, chartID);
                    }
                });
    }

    public void requestStatModelData(int startType, int plantIindex, String tag, String modifyValue) {

    }

    /**
     * 刷新plant界面
     */
    public void reqAllPlantsAndDtus(boolean isBusy) {
        // Fetches the user's plants, chooses the current one, then fetches that plant's
        // collectors. isBusy only decides whether the collector progress bar is shown on start and
        // hidden on end.
        remoteApi.getPlantsByUser()
                .compose(bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    String code = response.getCode();
                    Object object = response.getDetails();
                    // details is turned back into text with String.valueOf before Gson reads it as
                    // a list of plants.
                    String data = String.valueOf(object);
                    try {
                        if (code.equals("ok")) {
                            Type type = new TypeToken<List<ReqPlant>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<ReqPlant> lst = gson.fromJson(data, type);
                            // A null or empty plant list reports failure and ends the chain with
                            // an error, so no collector request is made.
                            if (lst != null && lst.size() > 0) {
                                getFragment().getAllPlantsSuccess(lst);
                            } else {
                                getFragment().getAllPlantsFail(response.getMsg());
                                return Observable.error(new Exception("plant query empty"));
                            }
                            // The saved plant id defaults to -1 when none was stored. The loop has
                            // no break, so if several plants share the id the last one wins.
                            int plantId = (int) SpUtils.readLoginFile("plant_id", -1);
                            ReqPlant current = null;
                            for (ReqPlant plant : lst) {
                                if (plantId == plant.getPlantId()) {
                                    current = plant;
                                }
                            }
                            // Example: saved id 7 with plants 3 and 7 selects plant 7; saved id -1
                            // matches nothing, so plant 3, the first, is chosen and 3 is written
                            // back as plant_id.
                            if (current == null) {
                                current = lst.get(0);
                                SpUtils.writeLoginFile("plant_id", current.getPlantId());
                            }
                            // The time zone is stored only when the plant has one, so a plant
                            // without it leaves the previously stored zone in place.
                            if (current.getTimeZone() != null) {
                                SpUtils.writeLoginFile("plant_time_zone", current.getTimeZone());
                            }
                            getFragment().getCurPlantSuccess(current);
                            // The collector request replaces the plant response downstream, so the
                            // observer below receives the collector reply.
                            return remoteApi.getDtusByPlants(current.getPlantId()).subscribeOn(Schedulers.io());
                        } else {
                            // A non-ok code reports failure but still passes the plant response on
                            // through Observable.just to the observer below.
                            getFragment().getAllPlantsFail(response.getMsg());
                        }
                    } catch (MyViewNotAttachException e) {
                        e.printStackTrace();
                        // A detached view ends the chain with an error instead of requesting
                        // collectors.
                        return Observable.error(new Exception("view not attach"));
                    }
                    return Observable.just(response);
                })
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {


                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        if (isBusy) {
                            getFragment().hiddenProgressbar_dtu();
                        }
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);

                        // details is read as a JSON string of collectors; an empty one passes null
                        // to getAllDtuSuccess.
                        String data = (String) response.getDetails();
                        Logger.json(data);
                        List<ReqDtuInfo> dtuInfos = null;
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ReqDtuInfo>>() {
                            }.getType();

                            dtuInfos = gson.fromJson(data, type);
                        }
                        getFragment().getAllDtuSuccess(dtuInfos);
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        if (isBusy) {
                            getFragment().showProgressbar_dtu();
                        }
                    }

                });
    }

    /**
     * 获取模块参数
     */
    @SuppressLint("CheckResult")
    public void requestPlantModuleConfig(int plantId) {
        // With no fragment attached nothing is requested; unlike most requests here, no loading
        // indicator is shown for this one.
        if (fragment == null) {
            return;
        }
        remoteApi.getPlantData(plantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse<List<RespPlantStatModel>>>() {

                    @Override
                    public void onRequestSuccess(BaseResponse<List<RespPlantStatModel>> response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        getFragment().getPlantModuleConfigSuccess(response.getDetails());
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        getFragment().getPlantModuleConfigFailed(e);
                    }
                });
    }

    /**
     * 获取roleId
     */
    public void requestRoleId() {
        if (this.fragment == null) {
            return;
        }
        // Reads the current user, turns its role id into a UserRoleType, stores it app-wide
        // through App.getApp() and passes it to the fragment.
        remoteApi.getUser()
                .compose(bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        String details = (String) response.getDetails();
                        // With empty details neither the app-wide role nor the fragment is
                        // updated, and no failure is reported.
                        if (!TextUtils.isEmpty(details)) {
                            RepGetUser.DataBean dataBean = new Gson().fromJson(details, RepGetUser.DataBean.class);
                            String roleId = dataBean.getRoleId();
                            UserRoleType roleType = UserRoleType.toUserType(roleId);
                            App.getApp().setUserRoleType(roleType);
                            getFragment().getRoleTypeSuccess(roleType);
                        }
                        Logger.json("get roleId -->" + new Gson().toJson(response));
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        getFragment().getRoleTypeFail(e);
                    }
                });
    }
}
