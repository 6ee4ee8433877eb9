/*
 * Sends the chosen language code to the cloud API on the IO scheduler and observes the result on
 * the main thread. Success and failure are only logged, and no activity method is called in either
 * case.
 */
package app.presenter;

import app.api.CloudApi;
import app.common.ActivityPresenter;
import app.observer.BaseObserver;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.ui.activity.LoginActivity;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LanguagePresenter extends ActivityPresenter<LoginActivity> {
    public CloudApi api;

    public LanguagePresenter(CloudApi api) {
        this.api = api;
    }

    public void setLanguage(int lng) {
        // lng is passed to changeLanguage unchanged, with no range check here.
        api.changeLanguage(lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse o) throws MyViewNotAttachException {
                        super.onNext(o);
                        Logger.d("切换语言成功");
                    }

                    @Override
                    public void onError(Throwable e) throws MyViewNotAttachException {
                        super.onError(e);
                        // A failure is logged with the exception's message only, so the caller and
                        // the screen are not told.
                        Logger.d("切换语言失败 -->" + e.getMessage());
                    }
                });

    }
}
