/*
 * Decides where the app goes after the splash screen. getUser reads the stored token; with none it
 * opens LoginActivity at once. Otherwise it checks the session with a getUser request and opens
 * RemoteMainA on success or LoginActivity on failure, finishing the splash on every path. On
 * success it also sends the app's current language to the server through setLanguage.
 */
package app.presenter;

import android.text.TextUtils;

import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.ui.activity.LoginActivity;
import com.lordetix.sehi.ui.activity.RemoteMainA;
import com.lordetix.sehi.ui.activity.SplashActivity;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.helper.LocaleHelper;
import app.helper.SpUtils;
import app.observer.BaseObserver;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashPresenter extends ActivityPresenter<SplashActivity> {
    public CloudApi service;

    public SplashPresenter(CloudApi service) {
        this.service = service;
    }

    public void getUser() {
        // Reads the key "token" with "" as the default, so a missing entry and an empty stored
        // value both take the login branch below.
        String token = (String) SpUtils.readLoginFile("token", "");
        Logger.d("获取的token：" + token);
        if (!TextUtils.isEmpty(token)) {
            service.getUser()
                    .subscribeOn(Schedulers.io())
                    .compose(bindUntilDestroy()) //绑定到页面上，当页面消失自动取消！
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                            super.onRequestSuccess(response);
                            //自动跳转到主界面
                            int lan = LocaleHelper.getNumMapping().get(LocaleHelper.getAppLocaleNum(getActivity()));
                            // setLanguage starts its own subscription before the splash finishes,
                            // and its result does not affect navigation.
                            setLanguage(lan);
                            RemoteMainA.open(getActivity());
                            getActivity().finish();
                        }

                        @Override
                        public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                            super.onRequestFailed(e);
                            LoginActivity.open(getActivity());
                            getActivity().finish();
                        }
                    });
        } else {
            // getActivity() throws the checked MyViewNotAttachException and getUser declares no
            // throws clause, so this branch must catch it. If the view is detached, the stack
            // trace is printed and no screen opens.
            try {
                LoginActivity.open(getActivity());
                getActivity().finish();
            } catch (MyViewNotAttachException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the language value to the server. Its overrides only log the outcome, and this chain
     * is not composed with bindUntilDestroy.
     */
    public void setLanguage(int language) {
        service.changeLanguage(language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse baseResponse) throws MyViewNotAttachException {
                        super.onRequestSuccess(baseResponse);
                        Logger.d("切换语言成功");
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        Logger.d("切换语言失败 -->" + e.getMessage());
                    }
                });
    }

}
