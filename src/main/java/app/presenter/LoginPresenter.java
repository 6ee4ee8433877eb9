/*
 * Runs a two-step login. getPulicKey fetches a public key with a one-off OkHttp GET, stores it
 * under "public_key" and passes it to onGetPubKeySuccess. login then encrypts the password with
 * that key through RsaHelper and sends it through the cloud API. A successful login writes the
 * returned token and user id via SpUtils before calling onLoginSuccess. The key request calls back
 * on an OkHttp worker thread, while login results are observed on the main thread.
 */
package app.presenter;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.common.ApiConfig;
import app.helper.RsaHelper;
import app.helper.SpUtils;
import app.observer.BaseObserver;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqLogin;
import com.lordetix.sehi.core.entity.httpEntity.RespLogin;
import com.lordetix.sehi.ui.activity.LoginActivity;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LoginPresenter extends ActivityPresenter<LoginActivity> {
    public CloudApi api;

    public LoginPresenter(CloudApi api) {
        this.api = api;
    }


    /**
     * 获取公钥Key
     */
    public void getPulicKey() {
        // A new client is built on every call, with a 10 s connect timeout and a 20 s read
        // timeout. It is separate from the CloudApi that login uses.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // The URL is the ApiConfig account base with "user/getPublicKey" appended directly, so
        // that base must end with a slash.
        Request request = new Request.Builder()
                .url(ApiConfig.getApiAccount() + "user/getPublicKey")
                .get()
                .build();
        Call call = client.newCall(request);
        // The indicator is shown before enqueueing. If showing it throws, the exception is only
        // printed and the request is still sent.
        try {
            getActivity().showLoading();
        } catch (MyViewNotAttachException e) {
            e.printStackTrace();
        }
        Logger.d("准备获取公钥。。。");
        // enqueue runs these callbacks on an OkHttp background thread, not the main thread.
        call.enqueue(new Callback() {
            // On a network failure, getPublicKeyFail is called first and the indicator is hidden
            // after it.
            @Override public void onFailure(Call call, IOException e) {
                Logger.d("获取公钥失败："+e.getMessage());
                try {
                    ((LoginActivity) getKeyFailureActivity(LoginPresenter.this)).getPublicKeyFail();
                    ((LoginActivity) getKeyHideActivity(LoginPresenter.this)).hideLoading();
                } catch (MyViewNotAttachException myViewNotAttachException) {
                    myViewNotAttachException.printStackTrace();
                }
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        Logger.d("获取公钥失败：" + response.code());
                        // The response is closed before the early return, because its body is
                        // never read on this path.
                        response.close();
                        ((LoginActivity) getKeyFailureActivity(LoginPresenter.this)).getPublicKeyFail();
                        ((LoginActivity) getKeyHideActivity(LoginPresenter.this)).hideLoading();
                        return;
                    }
                    // The whole body is taken as the key text without parsing, and body().string()
                    // closes the body after reading it.
                    String key = response.body().string();
                    Logger.d("获取公钥成功："+key);
                    // The key is saved under "public_key", the same name PasswordPresenter reads
                    // it from.
                    SpUtils.writeLoginFile("public_key", key);
                    ((LoginActivity) getKeyResponseActivity(LoginPresenter.this)).onGetPubKeySuccess(key);
                } catch (MyViewNotAttachException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 登录
     */
    public void login(String uname, String password, int language, String publicKey) {
        // Only a "***" placeholder is logged in place of the password.
        Logger.d(" 准备 login: uName:%s,pwd:%s,key:%s",uname,"***",publicKey);
        // publicKey is the value from getPulicKey. The encrypted result replaces the plain
        // password in the request.
        String enc = RsaHelper.rsaEncrypt(password, publicKey);
        Logger.d(" 准备 login 公钥: " + enc);
        // The request always sets remember to true. The stream is composed with bindUntilDestroy()
        // before switching to the main thread.
        api.login(new ReqLogin().setRemember(true).setUserName(uname).setPassword(enc).setLanguage(language))
                .subscribeOn(Schedulers.io())
                .compose(bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse o) throws MyViewNotAttachException {
                        super.onNext(o);


                        // details is cast to RespLogin. If details holds any other type, this line
                        // fails with ClassCastException.
                        String token = ((RespLogin) o.getDetails()).getToken();
                        int userId = ((RespLogin) o.getDetails()).getUserId();
                        Logger.d("登录成功，token：%s", "***");
                        // The token and user id are written before onLoginSuccess runs, so both
                        // are already stored when the activity reacts.
                        SpUtils.writeLoginFile("token", token);
                        SpUtils.writeLoginFile("user_id", userId);

                        ((LoginActivity) getLoginSuccessActivity(LoginPresenter.this)).onLoginSuccess();
                    }

                    @Override
                    public void onError(Throwable e) throws MyViewNotAttachException {
                        // The indicator is hidden first, and then the exception message is passed
                        // to onLoginFailure.
                        super.onError(e);
                        Logger.d(e.getMessage());
                        ((LoginActivity) getLoginHideActivity(LoginPresenter.this)).hideLoading();
                        ((LoginActivity) getLoginFailureActivity(LoginPresenter.this)).onLoginFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() throws MyViewNotAttachException {
                        // The loading indicator is hidden once the stream completes, or in onError
                        // when the request fails.
                        super.onComplete();

                        ((LoginActivity) getLoginHideActivity(LoginPresenter.this)).hideLoading();
                    }
                });
    }

    /**
     * Each static helper returns presenter.getActivity() unchanged and passes
     * MyViewNotAttachException on to the caller. Callers cast the result to LoginActivity.
     */
    public static BaseActivity getKeyFailureActivity(LoginPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getKeyHideActivity(LoginPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getKeyResponseActivity(LoginPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getLoginSuccessActivity(LoginPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getLoginFailureActivity(LoginPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getLoginHideActivity(LoginPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }
}
