/*
 * Changes the user's password by encrypting the old and new passwords with the public key stored
 * under "public_key" and sending both through the cloud API. Without a stored key it logs an error
 * and returns before any request is made or the screen changes. Progress is shown in onStart and
 * hidden on completion or error. Success calls changePasswdonSuccess, and a failure shows the
 * error message in a toast.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.helper.RsaHelper;
import app.helper.SpUtils;
import app.observer.BaseObserver;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqUpdatePwd;
import com.lordetix.sehi.ui.activity.ChangePasswordActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PasswordPresenter extends ActivityPresenter<ChangePasswordActivity> {
    public CloudApi api;

    public PasswordPresenter(CloudApi api) {
        this.api = api;
    }


    public void updatePwd(String oldPwd, String pwd) {
        // The key is read from the same store that LoginPresenter.getPulicKey writes to. A missing
        // entry falls back to the default and is caught by the check below.
        String publicKey = (String) SpUtils.readLoginFile("public_key", "");
        // Null and empty values both stop here. The activity gets no callback and no request is
        // made, so the screen is not told the change was skipped.
        if (TextUtils.isEmpty(publicKey)) {
            Log.e("MainPresenter", "updatePwd: publicKey is null ");
            return;
        }
        // Both passwords are encrypted with the same key, and the request carries only the
        // encrypted forms.
        String oldEnc = RsaHelper.rsaEncrypt(oldPwd, publicKey);
        String pwdEnc = RsaHelper.rsaEncrypt(pwd, publicKey);
        api.updatePwd(new ReqUpdatePwd().setOldPswd(oldEnc).setNewPswd(pwdEnc))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse o) throws MyViewNotAttachException {
                        super.onNext(o);

                        ((ChangePasswordActivity) getSuccessActivity(PasswordPresenter.this)).changePasswdonSuccess();
                    }

                    @Override
                    public void onError(Throwable e) throws MyViewNotAttachException {
                        super.onError(e);
                        ((ChangePasswordActivity) getHideLoadingActivity(PasswordPresenter.this)).hideLoading();
                        // The toast shows the raw exception message after the indicator has been
                        // hidden.
                        Toast.makeText(getErrorActivity(PasswordPresenter.this), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() throws MyViewNotAttachException {
                        // The loading indicator is shown here and hidden in onComplete after the
                        // request succeeds, or in onError when it fails.
                        super.onStart();

                        ((ChangePasswordActivity) getShowLoadingActivity(PasswordPresenter.this)).showLoading();
                    }

                    @Override
                    public void onComplete() throws MyViewNotAttachException {
                        super.onComplete();

                        ((ChangePasswordActivity) getHideLoadingActivity(PasswordPresenter.this)).hideLoading();
                    }
                });
    }

    /**
     * Each of these static helpers returns presenter.getActivity() unchanged and passes
     * MyViewNotAttachException on to the caller. Call sites cast the result to
     * ChangePasswordActivity or use it directly as the toast context.
     */
    public static BaseActivity getShowLoadingActivity(PasswordPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getSuccessActivity(PasswordPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getErrorActivity(PasswordPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }

    public static BaseActivity getHideLoadingActivity(PasswordPresenter presenter) throws MyViewNotAttachException {
        return presenter.getActivity();
    }
}
