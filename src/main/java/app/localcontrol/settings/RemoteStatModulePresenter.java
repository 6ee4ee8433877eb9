/*
 * Loads and submits a plant's statistics module configuration for the module manager screen. Both
 * requests do nothing when no activity is attached, run on the io scheduler, report on the main
 * thread and stop with the activity through bindUntilDestroy. Each shows loading when its request
 * starts and hides it before reporting success or failure to the activity, so the indicator is
 * cleared on both paths.
 */
package app.localcontrol.settings;

import android.annotation.SuppressLint;

import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.req.ReqSubmitModuleConfig;
import com.lordetix.sehi.core.entity.httpEntity.resp.RespPlantStatModel;
import com.lordetix.sehi.ui.activity.remoteStatModuleManager.RemoteStatModuleManagerA;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import io.reactivex.schedulers.Schedulers;
import app.observer.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RemoteStatModulePresenter extends ActivityPresenter<RemoteStatModuleManagerA> {
    /**
     * Cloud client set by the constructor and shared by both requests.
     */
    public CloudApi remoteApi;

    public RemoteStatModulePresenter(CloudApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    /**
     * Fetches the modules of plantId and passes the list from the response details to the
     * activity.
     */
    @SuppressLint("CheckResult")
    public void requestPlantModuleConfig(int plantId) {
        // activity is checked directly, so a detached screen returns before any request is made or
        // loading is shown.
        if (activity == null) {
            return;
        }
        remoteApi.getPlantModels(plantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse<List<RespPlantStatModel>>>() {

                    @Override
                    public void onRequestSuccess(BaseResponse<List<RespPlantStatModel>> response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        getActivity().hideLoading();
                        getActivity().getPlantModuleConfigSuccess(response.getDetails());
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getActivity().showLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        getActivity().hideLoading();
                        getActivity().getPlantModuleConfigFailed(e);
                    }
                });
    }

    /**
     * Sends the edited configuration; success carries no data back, only a signal to the activity.
     */
    @SuppressLint("CheckResult")
    public void submitModulesConfig(ReqSubmitModuleConfig config) {
        if (activity == null) {
            return;
        }
        remoteApi.submitPlantModels(config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        getActivity().hideLoading();
                        getActivity().submitPlantModelsSuccess();
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getActivity().showLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        // Loading is hidden before the failure is passed on, matching the order on
                        // the success path.
                        getActivity().hideLoading();
                        getActivity().submitPlantModelsFailed(e);
                    }
                });
    }
}
