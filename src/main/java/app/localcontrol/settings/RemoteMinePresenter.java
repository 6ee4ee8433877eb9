/*
 * Fetches the signed-in user's info from the cloud API, parses the JSON details into a user data
 * bean, and passes it to the mine fragment. The request runs on the io scheduler, delivers on the
 * main thread, and is bound to the view's destroy. A failure only shows the exception's message as
 * a short toast. The view gets no failure callback, so it keeps whatever it was showing.
 */
package app.localcontrol.settings;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.RepGetUserinfo;
import com.lordetix.sehi.ui.fragment.remote.RemoteMineF;

import app.api.CloudApi;
import app.common.FragmentPresenter;
import io.reactivex.schedulers.Schedulers;
import app.observer.BaseObserver;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RemoteMinePresenter extends FragmentPresenter<RemoteMineF> {

    public CloudApi mApiService;

    public RemoteMinePresenter(CloudApi apiService) {
        mApiService = apiService;
    }

    public void getUserInfo() {
        Logger.d("准备获取用户");
        mApiService.getUserinfo()
                .compose(bindUntilDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        // The toast uses the view's context, so this line needs the view to still
                        // be attached when the error arrives.
                        Toast.makeText(getView().getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        Logger.d("获取用户");
                        String details = (String) baseResponse.getDetails();
                        // Empty or missing details pass null to getUserInfoSuccess, so the view is called
                        // either way and must accept null.
                        RepGetUserinfo.DataBean data = null;
                        if (!TextUtils.isEmpty(details)) {
                            data = new Gson().fromJson(details, RepGetUserinfo.DataBean.class);
                        }
                        getView().getUserInfoSuccess(data);
                        // Logging comes after the view callback, so an exception thrown by the
                        // view skips this log.
                        Logger.json(new Gson().toJson(baseResponse));
                    }
                });
    }
}
