/*
 * Loads the user's plants and sends edited DTU data through the cloud API, and drives
 * DtuEditActivity's loading indicator and result callbacks. Both calls subscribe on the IO
 * scheduler and observe on the main thread. Each call shows loading in onStart and hides it in
 * onComplete or onError. Plant details arrive as a JSON string, which Gson parses into a list of
 * ReqPlant before it is handed to getPlantSuccess. The static helpers all return the presenter's
 * current activity, and each call site casts it to DtuEditActivity.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.observer.BaseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtuInfo;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.ui.activity.DtuEditActivity;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class DtuEditPresenter extends ActivityPresenter<DtuEditActivity> {
    public CloudApi api;

    public DtuEditPresenter(CloudApi api) {
        this.api = api;
    }
    public void getPlantsByUser() {
        Logger.d("查询用户关联的电站");
        api.getPlantsByUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    // onStart shows the loading indicator, and onComplete or onError hides it.
                    // Errors otherwise get only BaseObserver's default handling and no other
                    // activity callback runs.
                    @Override
                    public void onStart() throws MyViewNotAttachException {
                        super.onStart();

                        ((DtuEditActivity) getPlantsShowActivity(DtuEditPresenter.this)).showLoading();
                    }

                    @Override
                    public void onComplete() throws MyViewNotAttachException {
                        super.onComplete();

                        ((DtuEditActivity) getPlantsHideActivity(DtuEditPresenter.this)).hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) throws MyViewNotAttachException {
                        super.onError(e);

                        ((DtuEditActivity) getPlantsHideActivity(DtuEditPresenter.this)).hideLoading();
                    }

                    @Override
                    public void onNext(BaseResponse response) throws MyViewNotAttachException {
                        super.onNext(response);
                        Logger.d("获取电站信息成功");
                        // The cast assumes details holds a String. Any other type fails here with
                        // ClassCastException.
                        String details = (String) response.getDetails();
                        // When details is null or empty, parsing is skipped and getPlantSuccess is
                        // never called, so the activity receives no list.
                        if (!TextUtils.isEmpty(details)) {
                            // The anonymous TypeToken subclass keeps the generic List<ReqPlant>
                            // type at runtime, so Gson builds ReqPlant elements rather than
                            // generic maps.
                            List<ReqPlant> list = new Gson().fromJson(details, new TypeToken<List<ReqPlant>>() {
                            }.getType());

                            ((DtuEditActivity) getPlantsSuccessActivity(DtuEditPresenter.this)).getPlantSuccess(list);
                        }
                        // The raw details string is logged whether or not it was parsed.
                        Logger.json(details);
                    }
                });



    }
    /**
     * Sends the edited DTU. Progress is shown on start and hidden on completion or failure. A failure hands
     * its message to updateDtuFailure, and success calls updateDtuSuccess.
     */
    public void updateDtu(ReqDtuInfo reqDtuInfo){
        // Unlike the add flow, this stream is not composed with bindUntilDestroy().
        api.updateDtu(reqDtuInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onStart() throws MyViewNotAttachException {
                        super.onStart();

                        ((DtuEditActivity) getUpdateShowActivity(DtuEditPresenter.this)).showLoading();
                    }

                    @Override
                    public void onComplete() throws MyViewNotAttachException {
                        super.onComplete();

                        ((DtuEditActivity) getUpdateHideActivity(DtuEditPresenter.this)).hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) throws MyViewNotAttachException {
                        // After BaseObserver's own handling, the indicator is hidden first, and
                        // then the exception message is passed to updateDtuFailure.
                        super.onError(e);

                        ((DtuEditActivity) getUpdateHideActivity(DtuEditPresenter.this)).hideLoading();
                        ((DtuEditActivity) getUpdateErrorActivity(DtuEditPresenter.this)).updateDtuFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse o) throws MyViewNotAttachException {
                        // updateDtuSuccess takes no data, so the response body is not read here
                        // beyond BaseObserver's handling.
                        super.onNext(o);

                        ((DtuEditActivity) getUpdateSuccessActivity(DtuEditPresenter.this)).updateDtuSuccess();
                    }
                });

    }

    /**
     * Each of these static helpers returns presenter.getActivity() unchanged and passes
     * MyViewNotAttachException on to the caller. Callers cast the BaseActivity to DtuEditActivity.
     */
    public static BaseActivity getUpdateShowActivity(DtuEditPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getUpdateSuccessActivity(DtuEditPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getUpdateErrorActivity(DtuEditPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getUpdateHideActivity(DtuEditPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getPlantsShowActivity(DtuEditPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getPlantsSuccessActivity(DtuEditPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getPlantsHideActivity(DtuEditPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }
}
