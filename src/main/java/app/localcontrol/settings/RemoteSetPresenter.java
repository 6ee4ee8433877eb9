/*
 * Sends remote settings commands to a device and reads back a command's current value for a
 * settings fragment. sendOnOff and sendAll each start an 8-second timeout before issuing their
 * request, and the fragment is told the command timed out if no reply disposes it first. The
 * shared timerDisposable field holds only the latest timeout, so starting a new command cancels
 * the previous command's timeout. queryCommand fetches the stored value of one command and passes
 * it to the fragment as a RemoteSetEntity.
 */
package app.localcontrol.settings;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.MyViewNotAttachException;
import com.lordetix.sehi.core.entity.BaseResponse;
import com.lordetix.sehi.core.entity.httpEntity.ReqOnOff;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.ui.fragment.remote.remoteset.AbstractRemoteSet;

import app.api.DeviceCommandApi;
import app.common.FragmentPresenter;
import app.common.RequestCallback;
import io.reactivex.schedulers.Schedulers;
import app.observer.BaseObserver;
import io.reactivex.disposables.Disposable;
import com.orhanobut.logger.Logger;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RemoteSetPresenter extends FragmentPresenter<AbstractRemoteSet> {
    public DeviceCommandApi remoteCommandApi;
    /**
     * Timeout of the most recently sent command; replaced by each timer call.
     */
    public Disposable timerDisposable;

    public RemoteSetPresenter(DeviceCommandApi remoteCommandApi) {
        this.remoteCommandApi = remoteCommandApi;
    }

    /**
     * Disposes any pending timeout before starting a new one, so at most one is live. Example:
     * sending command 5 and then command 6 within 8 seconds cancels the timeout for 5, and only 6
     * can be reported as timed out.
     */
    private void timer(int cmdId, int position) {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = Observable.timer(8, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilDestroy())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        try {
                            // Reached only when no reply disposed this timer within 8 seconds.
                            getFragment().sendFailTimeout(cmdId);

                        } catch (MyViewNotAttachException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends an on/off command built from tvValue and orignalValue, the latter sent as a string;
     * posTimer is passed to the fragment's alert while the command is being sent.
     */
    public void sendOnOff(final int cmdId, int tvValue, int orignalValue, final int posTimer) {

        timer(cmdId, posTimer);
        // Copied to a local so this request's callbacks dispose their own timeout, not one started
        // later by another command; by the time the reply comes the field may point elsewhere.
        final Disposable sendTimer = timerDisposable;

        remoteCommandApi.commandOnOff(new ReqOnOff(tvValue, orignalValue + "" ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        // Disposing before reporting success keeps a late timeout from also
                        // reporting failure for this command.
                        sendTimer.dispose();
                        Logger.d("send onOff succeeded -->");
                        Logger.json((String) response.getDetails());
                        getFragment().commandResult.onSuccess(cmdId);
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getFragment().alert(posTimer, R.string.tip_command_setting, false);
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        // The timeout is cancelled on failure too, so the fragment hears about
                        // this command once, through sendFailMsg.
                        sendTimer.dispose();
                        getFragment().sendFailMsg(cmdId, e.getMessage());
                        Logger.d("send onOff onFailue ：%s", e.getMessage());
                    }
                });


    }

    /**
     * Sends the full settings entity; the timeout and the callbacks follow the same steps as
     * sendOnOff.
     */
    public void sendAll(int cmdId, RemoteSetEntity entity, final int posTimer) {

        Logger.d("send remoteCommands--> " + entity);

        timer(cmdId, posTimer);
        final Disposable sendTimer = timerDisposable;

        remoteCommandApi.command(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        sendTimer.dispose();
                        Logger.d("send remoteCommands succeeded...");
                        Logger.json((String) response.getDetails());
                        getFragment().commandResult.onSuccess(cmdId);
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        getFragment().alert(posTimer, R.string.tip_command_setting, false);
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        sendTimer.dispose();
                        getFragment().sendFailMsg(cmdId, e.getMessage());
                        Logger.d("send remoteCommands onFail--> " + e.getMessage());
                    }
                });
    }

    /**
     * Queries without a callback.
     */
    public void queryCommand(final int cmd, boolean needBusy) {
        queryCommand(cmd, needBusy, null);
    }


    /**
     * Fetches the device's current value for command cmd; needBusy decides whether loading is
     * shown on start and hidden on end, and callback, when given, hears success or failure.
     */
    public void queryCommand(final int cmd, boolean needBusy, final RequestCallback callback) {


        remoteCommandApi.fetchNowCommandStatus(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onRequestSuccess(BaseResponse response) throws MyViewNotAttachException {
                        super.onRequestSuccess(response);
                        String data = (String) response.getDetails();
                        // An empty reply calls neither the fragment nor callback, so a caller
                        // waiting on callback gets no answer in that case.
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();

                            final RemoteSetEntity entity = gson.fromJson(data, RemoteSetEntity.class);

                            // A non-empty reply that parses to null skips the fragment but still
                            // calls callback.onSuccess below.
                            if (entity != null) {
                                getFragment().queryCommandSuccess(entity);
                            }

                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }

                        Logger.d("query onSuccess -->");
                        Logger.json(data);
                    }

                    @Override
                    public void onRequestStart() throws MyViewNotAttachException {
                        super.onRequestStart();
                        if (needBusy) {
                            getFragment().showLoading();
                        }
                    }

                    @Override
                    public void onRequestEnd() throws MyViewNotAttachException {
                        super.onRequestEnd();
                        if (needBusy) {

                            getFragment().hideLoading();
                        }
                    }

                    @Override
                    public void onRequestFailed(Throwable e) throws MyViewNotAttachException {
                        super.onRequestFailed(e);
                        if (callback != null) {
                            callback.onFailue();
                        }
                        Logger.d("query onFailue -->" + e.getMessage());

                    }
                });
    }
}
