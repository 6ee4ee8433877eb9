/*
 * Backs the plant management list: getPlantsByUser loads a plant list and deletePlant removes one
 * plant by id. Both requests run on the IO scheduler and call RemotePlantManagerA on the main
 * thread, showing loading in onRequestStart and hiding it in onRequestEnd. After a successful
 * delete, the deleted id is passed back to the view.
 */
package app.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.ui.activity.RemotePlantManagerA;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.observer.BaseObserver;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RemotePlantManagerPresenter extends ActivityPresenter<RemotePlantManagerA> {

    public CloudApi service;

    public RemotePlantManagerPresenter(CloudApi service) {
        this.service = service;
    }

    /**
     * Unlike getPlantsByUser, this chain is not composed with bindUntilDestroy. A failure message
     * goes to the view's updatePlantFailue.
     */
    public void deletePlant(int id) {
        service.deletePlant(id)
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
                        // id is the method parameter captured by the anonymous observer, so the
                        // view learns which plant the response belongs to; the whole response is
                        // then logged as JSON.
                        getActivity().deletePlantSuccess(id);
                        Logger.json(new Gson().toJson(baseResponse));
                    }
                });
    }

    /**
     * Loads the plant list with a chain composed with bindUntilDestroy. A failure is only logged
     * here, so the view gets no getPlantSuccess call for it.
     */
    public void getPlantsByUser() {
        Logger.d("查询用户关联的电站");
         service.getPlantsByUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        getActivity().hideLoading();
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        Logger.d("获取电站信息失败:" + e.getMessage());
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getActivity().showLoading();
                    }
                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        Logger.d("获取电站信息成功");
                        // Parsed the same way as the user list: details must be a JSON string. A
                        // null or "" value leaves plants null, which is passed to getPlantSuccess
                        // unchanged, and the TypeToken keeps the ReqPlant element type for Gson.
                        String data = (String) baseResponse.getDetails();
                        List<ReqPlant> plants = null;
                        if (!TextUtils.isEmpty(data)) {
                            plants = new Gson().fromJson(data, new TypeToken<List<ReqPlant>>() {
                            }.getType());
                        }
                        getActivity().getPlantSuccess(plants);
                        Logger.json(data);
                    }
                });
    }

}
