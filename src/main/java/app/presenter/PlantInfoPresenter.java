/*
 * Drives the plant detail screen through three independent CloudApi calls: deleting a plant,
 * fetching the user list and updating a plant. Each method subscribes to the service's observable
 * on the RxJava IO scheduler and handles results on the Android main thread, so the BaseObserver
 * overrides can call PlantInfoActivity directly. Results reach the screen only through the
 * activity's callback methods, and the presenter keeps no state besides the injected service.
 */
package app.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqAllUsers;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdatePlant;
import com.lordetix.sehi.ui.activity.PlantInfoActivity;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.observer.BaseObserver;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PlantInfoPresenter extends ActivityPresenter<PlantInfoActivity> {
    /**
     * Set by the constructor and used by all three request methods; being public and not final, it
     * can be replaced between calls.
     */
    public CloudApi service;

    public PlantInfoPresenter(CloudApi service) {
        this.service = service;
    }

    /**
     * Sends a delete request for the given plant id. Loading is shown in onRequestStart and hidden
     * in onRequestEnd. A failure message goes to updatePlantFailue, the same callback updatePlant
     * uses, and success calls deletePlantSuccess without the id.
     */
    public void deletePlant(int id) {
        Logger.d("删除电站");
        service.deletePlant(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        // Each override calls super first; getActivity() can throw
                        // MyViewNotAttachException when no view is attached, which is why every
                        // override declares it.
                        super.onRequestEnd();
                        getActivity().hideLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        Logger.d("删除电站失败");
                        getActivity().updatePlantFailue(e.getMessage());
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getActivity().showLoading();
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        Logger.d("删除电站成功");
                        getActivity().deletePlantSuccess();
                    }
                });
    }

    /**
     * Fetches the user list. A failure is shown as a short Toast with the exception message
     * instead of going through an activity callback.
     */
    public void getAllUsers() {
        Logger.d("获取所有用户信息");
        service.getAllUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        getActivity().hideLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getActivity().showLoading();
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        Logger.d("获取所有用户信息成功");
                        // The details arrive as a raw JSON string; a payload of any other type
                        // would throw ClassCastException at this cast.
                        String data = (String) baseResponse.getDetails();
                        List<ReqAllUsers> users = null;
                        // TextUtils.isEmpty is true for both null and "", so either one leaves
                        // users null and the activity receives null; a body of "[]" instead yields
                        // an empty list.
                        if (!TextUtils.isEmpty(data)) {
                            // The anonymous TypeToken subclass keeps the List<ReqAllUsers> element
                            // type that erasure would lose, so Gson builds ReqAllUsers objects.
                            users = new Gson().fromJson(data, new TypeToken<List<ReqAllUsers>>() {
                            }.getType());
                        }
                        getActivity().getAllUserSuccess(users);
                        Logger.json(data);
                    }
                });
    }

    /**
     * Sends the edited plant to the server after logging it through its toString. Loading is shown
     * and hidden around the request as in deletePlant; failure goes to updatePlantFailue and
     * success to updatePlantSuccess.
     */
    public void updatePlant(ReqUpdatePlant plant) {
        Logger.d("更新电站信息:" + plant);
        service.updatePlant(plant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        getActivity().hideLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        getActivity().updatePlantFailue(e.getMessage());
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getActivity().showLoading();
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        getActivity().updatePlantSuccess();
                    }
                });
    }
}
