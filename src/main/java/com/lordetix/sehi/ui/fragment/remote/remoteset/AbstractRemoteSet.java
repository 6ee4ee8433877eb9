/*
 * Base for the fragments that read and write a remote device's settings through the cloud
 * presenter. When the fragment becomes visible, or on pull-to-refresh, it queries the current
 * settings. queryCommandSuccess caches them in setEntity, parses a numeric pcu version and passes
 * it to the subclass's updateVisibility before fillForm fills the inputs. A send goes through
 * sendCommand and then commandsSend2, which loads the settings first if none are cached and then
 * runs the subclass's send action. commandPending links a send to its outcome: sendCommand sets
 * it, and the first success or failure handler clears it, so later outcomes for the same send
 * raise no second alert.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.entity.httpEntity.remote.RemoteSetEntity;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.ui.activity.RemoteDtuHomeA;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.common.CallAction;
import app.common.RequestCallback;
import app.common.ResultCallback;
import app.common.Validator;

import com.lordetix.sehi.localControl.ConnectionManager;

import di.FragmentComponent;

import app.helper.ViewClicks;

import app.localcontrol.settings.RemoteSetPresenter;

public abstract class AbstractRemoteSet extends AbstractBaseSet<RemoteSetPresenter> {

    /**
     * Volatile because the outcome handlers read and clear it. It is true from sendCommand until
     * the first success or failure handler runs.
     */
    public volatile boolean commandPending = false;
    /**
     * Taken from the hosting RemoteDtuHomeA in onViewCreated; its device id keys every settings
     * query.
     */
    public RespDtuDeepInfo dtuInfo;
    public ConnectionManager connectionManager;
    /**
     * The last settings loaded by queryCommandSuccess. While it is null, commandsSend2 loads them
     * before sending.
     */
    public RemoteSetEntity setEntity;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout swipeRefreshLayout;


    public abstract void fillForm(RemoteSetEntity remoteSetEntity);

    /**
     * Receives the pcu value parsed in queryCommandSuccess, or 0 when it isn't numeric, and is
     * called before fillForm.
     */
    public abstract void updateVisibility(int pcuVal);


    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        connectionManager = ConnectionManager
                .getInstance();
        // The cast requires RemoteDtuHomeA as the host; any other host throws ClassCastException.
        RemoteDtuHomeA parentActivity = ((RemoteDtuHomeA) requireActivity());
        dtuInfo = parentActivity.dtuInfo;
        swipeRefreshLayout.setOnRefreshListener(() -> {
            this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), true);
            // The spinner stops at once instead of waiting for the query to return.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Emitting STOP when hidden lets streams bound to that lifecycle event end while the
        // fragment stays attached.
        if (hidden) {
            lifecycleSubject.onNext(FragmentEvent.STOP);
        }
    }

    @Override
    public DtuInnerTypeEnum getDtuType() {
        // Converts the device's versionV to a string and looks it up in
        // DtuInnerTypeEnum.MAP_BY_PROTOCOLID. Any exception, such as a missing dtuInfo, gives
        // null.
        try {
            String protocolId = String.valueOf(dtuInfo.getReqDtu().getVersionV());
            return DtuInnerTypeEnum.MAP_BY_PROTOCOLID.get(protocolId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reloads the settings each time the fragment becomes visible, with the same true flag as
        // pull-to-refresh.
        this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), true);
    }

    /**
     * Reloads with the flag false; it is reached from the callback of the success alert.
     */
    public void sendSuccess() {
        this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), false);
    }

    /**
     * All four failure handlers follow one shape. They act only while a command is pending and
     * clear the flag first. They then reload the settings and show a timed alert titled with the
     * command's label, carrying the failure, timeout, server message or network text.
     */
    public void sendFail(int commandTypeID) {
        if (commandPending) {
            commandPending = false;
            this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), false);
            alertTimer(getTipResId(commandTypeID), R.string.tip_remote_command_failed,
                    1500);
        }
    }

    public void sendFailTimeout(int commandTypeID) {
        if (commandPending) {
            commandPending = false;
            this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), false);
            alertTimer(getTipResId(commandTypeID), R.string.tip_remote_command_timeout,
                    1500);
        }
    }

    public void sendFailMsg(int commandTypeID, String resp) {
        if (commandPending) {
            commandPending = false;
            this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), false);
            alertTimer(getTipResId(commandTypeID), resp,
                    1500);
        }
    }

    public void sendError(int commandTypeID) {
        if (commandPending) {
            commandPending = false;
            this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), false);
            alertTimer(getTipResId(commandTypeID), R.string.tip_remote_command_failed_check_network,
                    1500);
        }
    }


    /**
     * Static entry point the query callback uses to re-enter commandsSend2 on a given fragment.
     */
    public static void resendCommand(AbstractRemoteSet remoteSet, int commandTypeID, Validator validator, CallAction callAction) {
        remoteSet.commandsSend2(commandTypeID, validator, callAction);
    }

    /**
     * When no settings are cached, it makes a query, and on success runs again through
     * resendCommand; query errors and failures go to sendError and sendFail. Once setEntity is
     * set, callAction runs, and a null callAction sends nothing.
     */
    private void commandsSend2(int commandTypeID, Validator validator, CallAction callAction) {
        if (setEntity == null) {
            this.presenter.queryCommand(dtuInfo.getReqDtu().getId(), true, new RequestCallback() {
                @Override
                public void onError() {
                    sendError(commandTypeID);
                }

                @Override
                public void onFailue() {
                    sendFail(commandTypeID);

                }

                @Override
                public void onSuccess() {
                    resendCommand(AbstractRemoteSet.this, commandTypeID, validator, callAction);
                }
            });
        } else {
            if (callAction != null) {
                callAction.call();
            }
        }

    }

    /**
     * Outcome of a sent command. The presenter reports an accepted command here; results arriving
     * after a failure are ignored by the pending check.
     */
    public final ResultCallback commandResult = new ResultCallback() {
        @Override
        public void onSuccess(int cmdTypeId) {
            // On success a query alert counts 8 and then reloads the settings.
            if (commandPending) {
                commandPending = false;
                alertInterval(getTipResId(cmdTypeId), R.string.tip_remote_command_query, 8, true, new CallAction() {
                    @Override
                    public void call() {
                        sendSuccess();
                    }
                });
            }
        }

        @Override
        public void onFail(int cmdTypeId) {
            sendFail(cmdTypeId);
        }
    };

    /**
     * A failing validator returns before any alert or pending state. The command goes to the
     * cloud through the presenter once the current settings are loaded.
     */
    public void sendCommand(int commandTypeID, Validator validator, CallAction callAction) {
        if (validator != null && !validator.check()) {
            return;
        }
        alert(getTipResId(commandTypeID), R.string.tip_command_setting, false);
        // Set before the send starts, so the pending check does not drop an outcome that arrives
        // during the send.
        commandPending = true;
        commandsSend2(commandTypeID, validator, callAction);
    }


    @Override
    public void afterInitView() {

    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_back, v -> {
            pop();
        });
    }


    public void queryCommandSuccess(RemoteSetEntity remoteSetEntity) {
        // Cached first, so a later send can skip the preliminary query.
        setEntity = remoteSetEntity;
        int pcu;
        try {
            // Dots are removed before parsing, so "2.59" becomes 259. A value that will not parse
            // falls back to 0.
            pcu = Integer.valueOf(remoteSetEntity.getPcu().replace(".", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            pcu = 0;
        }
        updateVisibility(pcu);
        // A fill error shows a parameter-loss toast instead of propagating. Inputs filled before
        // the error keep their new values.
        try {
            fillForm(remoteSetEntity);
        } catch (Exception e) {
            Toast.makeText(App.getApp(), R.string.tip_param_loss, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    /**
     * Command ids 16 to 23, 1 and 2 map to their label strings, so 19 gives title_set_advanced;
     * any other id gets the generic tip label.
     */
    public int getTipResId(int commandTypeID) {
        switch (commandTypeID) {
            case 16:
                return R.string.label_workModeSet;
            case 17:
                return R.string.title_set_work_param;
            case 18:
                return R.string.title_set_force_charge;
            case 19:
                return R.string.title_set_advanced;
            case 20:
                return R.string.option_no_power_mode_qpoint;
            case 21:
                return R.string.option_no_power_mode_cospoint;
            case 22:
                return R.string.option_no_power_mode_cosp;
            case 23:
                return R.string.option_no_power_mode_qu;
            case 1: {
                return R.string.tip_on;
            }
            case 2: {
                return R.string.tip_off;
            }
        }
        return R.string.label_tip;

    }

    @Override
    public void initView() {

    }
}
