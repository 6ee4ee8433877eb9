/*
 * Base fragment for local settings screens that read parameters from a connected device and write
 * settings back over a Netty channel. A query attempt goes through tryQueryParams, which shows a
 * progress hud, starts a 5-second timeout and hands off to the subclass's doQueryParams. Replies
 * reach a QueryListener, which gathers them into queryResults and can chain a follow-up
 * QueryHandler, such as the work-mode query. Commands are sent one at a time from a list, 2
 * seconds apart, and the result is reported by a toast or a reboot notice, after which the
 * parameters may be read again. Connection events arrive as strings on the RxBus and start a
 * re-query or stop the hud and timer, while the executing flag blocks a second command run during
 * the first.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.WorkParamMode;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.ui.activity.LocalActivity;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.common.Validator;
import di.FragmentComponent;
import app.helper.DialogUtils;
import app.helper.ViewClicks;
import com.orhanobut.logger.Logger;
import app.localcontrol.settings.LocalSettingCommands;
import bus.RxBus;

import io.netty.channel.ChannelFuture;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class AbstractlocalSet extends AbstractBaseSet<LocalSettingCommands> {
    /**
     * Attempts per queryParams call: onTimeOut decrements before testing above zero, so timeouts
     * leave 2, then 1 (both retried), then 0, which gives up after 3 attempts in all.
     */
    private static final int QUERY_RETRY = 3;

    /**
     * A single write to the device; a null future counts as a send failure in sendCommandList.
     */
    public interface Command {
        ChannelFuture send();
    }

    /**
     * sendCommandList removes entries from the returned list whenever more than one is left, so
     * that list must allow removal.
     */
    public interface CommandProvider {
        List<Command> getCommands();
    }

    public interface OnDone {
        void execute();
    }

    /**
     * A follow-up query step that QueryListener.onSuccess1 runs after storing the current step's
     * results.
     */
    public interface QueryHandler {
        void onQuery(QueryListener listener, OnDone onDone);
    }

    /**
     * onSuccess1 serves a step that may hand off to a handler, onSuccess2 ends the chain, and
     * onTimeOut is called by the 5-second timer of the current attempt.
     */
    public interface QueryListener {
        void onSuccess1(QueryHandler handler, OnDone onDone, Object... results);

        void onSuccess2(OnDone onDone, Object... results);

        void onTimeOut();
    }
    public ConnectionManager connectionManager = ConnectionManager.getInstance();
    /**
     * Latest electricity code from the work-mode reply, written by queryHandler.
     */
    public int elecCode;

    /**
     * Set by sendCommandsDirect and cleared when the result is shown or the command list is empty;
     * while it is true, further sends are refused with a toast.
     */
    public volatile boolean executing;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout swipeRefreshLayout;
    public KProgressHUD progressHud2;
    public InverterDataHandler channelHandler;
    public Dialog tipDialog;
    /**
     * Results gathered over the steps of one query; null means none yet or the query gave up.
     * sendCheckedCommands checks it before it sends.
     */
    public volatile List<Object> queryResults;
    /**
     * Timeout of the current query attempt, replaced on each attempt and disposed on final success
     * or when the connection is lost.
     */
    public Disposable timerDisposable;
    public int pcuVersion;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_connect_state)
    public View toolbar_connect_state;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    public Handler handler2 = new Handler();
    /**
     * Work-mode step: it requests "95" through the presenter and listens on
     * InverterDataHandler.workModeSubject, disposing any earlier subscription first so only one is
     * active.
     */
    public QueryHandler queryHandler = new QueryHandler() {
        private Disposable workModeDisposable;

        @Override
        public void onQuery(QueryListener listener, OnDone onDone) {
            if (workModeDisposable != null) {
                workModeDisposable.dispose();
            }
            presenter.query("95");
            workModeDisposable = InverterDataHandler.workModeSubject
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<WorkParamMode>() {
                        @Override
                        public void accept(WorkParamMode workMode) throws Exception {
                            elecCode = workMode.getElecCode();
                            // The subclass hook runs only while the fragment is added, but the
                            // listener is told in any case.
                            if (isAdded()) {
                                onElecCodeChanged(elecCode);
                            }
                            // A null handler makes onSuccess1 pass straight to onSuccess2, so this
                            // step ends the chain.
                            listener.onSuccess1(null, onDone, workMode);
                        }
                    });

        }
    };

    /**
     * Hook for subclasses, empty by default.
     */
    public void onElecCodeChanged(int elecCode) {

    }

    /**
     * checkQuery travels through sendCommandList as the showDialog flag of showCommandResult: true
     * reports at once with a reboot notice on success, false waits 5 seconds, toasts and may
     * re-query. A failed validator returns before executing is set.
     */
    public void sendCommandsDirect(@NonNull CommandProvider commandProvider, boolean checkQuery, Validator validator) {
        if (executing) {
            Toast.makeText(activity, R.string.exec_command_rapidly, Toast.LENGTH_SHORT).show();
            return;
        }
        if (validator != null && !validator.check()) {
            return;
        }
        executing = true;
        progressHud2.show();
        sendCommandList(commandProvider.getCommands(), checkQuery);
    }

    /**
     * Sends the head of the list and, once its future succeeds, removes it and posts the rest 2
     * seconds later. For three commands the sends start at about 0, 2 and 4 seconds plus transfer
     * time, then the result is shown. Any failure stops the chain.
     */
    public void sendCommandList(@NonNull List<Command> commandList, boolean enableQuery) {
        if (commandList.size() > 0) {
            ChannelFuture future = commandList.get(0).send();
            if (future == null) {
                showCommandResult(R.string.tip_command_failed, false, enableQuery);
            } else {
                // The future listener may run off handler2's thread; showCommandResult moves the
                // UI work onto handler2.
                future.addListener(f -> {
                    if (f.isSuccess()) {
                        if (commandList.size() > 1) {
                            // This changes the caller's list in place.
                            commandList.remove(0);

                            // Commands are sent one after another with a pause in between
                            handler2.postDelayed(() -> sendCommandList(commandList, enableQuery), 2000);
                        } else {
                            showCommandResult(R.string.tip_command_success, true, enableQuery);
                        }
                    } else {
                        showCommandResult(R.string.tip_command_failed, false, enableQuery);
                    }
                });
            }
        } else {
            // An empty list clears the busy flag and the hud and reports no result.
            executing = false;
            progressHud2.dismiss();
        }
    }

    /**
     * Shows the outcome on the main thread. With showDialog it acts at once, and success opens the
     * reboot notice. Without it, it waits 5 seconds and toasts. On success the hud is left up for
     * the re-query when that is enabled, and otherwise it is dismissed.
     */
    public void showCommandResult(int strId, boolean success, boolean showDialog) {
        if (showDialog) {
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    executing = false;
                    progressHud2.dismiss();

                    if (success) {
                        alertInterval(R.string.label_tip, R.string.tip_device_reboot, 10, true, null);
                    } else {
                        Toast.makeText(activity, getString(strId), Toast.LENGTH_SHORT).show();
                    }
                }
            }, 0);
        } else {
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, getString(strId), Toast.LENGTH_SHORT).show();

                    if (success) {

                        // The re-query shows the hud again, so it stays up until that query
                        // finishes or times out.
                        if (isRequeryEnabled()) {
                            queryParams();
                        } else {
                            progressHud2.dismiss();
                        }
                    } else {
                        progressHud2.dismiss();
                    }
                    // Cleared only after the 5-second delay, so new sends stay blocked until the
                    // toast.
                    executing = false;
                }
            }, 5000);
        }
    }

    /**
     * Subclasses override this to skip the re-query after a success; sendCommands also uses it to
     * decide whether complete query results are needed before sending.
     */
    public boolean isRequeryEnabled() {
        return true;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, v -> pop());
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is hidden at once, and query progress shows in the hud instead.
            queryParams();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public DtuInnerTypeEnum getDtuType() {
        return InverterDataHandler.deviceConnection.deviceType;
    }

    @Override
    public void afterInitView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending delayed command sends and result posts for this view.
        handler2.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        toolbar_connect_state.setSelected(connectionManager.isConnected());
        if (connectionManager.isConnected()) {
            // When connected, the manager's schedules are cancelled, the subclass prepares, and
            // then the query runs.
            connectionManager.cancelAllSchedule();
            onPrepareQuery();
            queryParams();
        }
    }

    /**
     * Stops the timeout so no retry is tried on the lost link; the null checks cover events that
     * come before the view is set up.
     */
    public void onConnectionLost() {
        toolbar_connect_state.setSelected(connectionManager.isConnected());
        if (progressHud2 != null) {
            progressHud2.dismiss();
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public void onConnectionReady() {
        toolbar_connect_state.setSelected(connectionManager.isConnected());
        // Runs first so tryQueryParams finds channelHandler.
        loadConnectionInfo();
        onPrepareQuery();
        connectionManager.cancelAllSchedule();
        queryParams();
    }

    public void onConnectionFail() {
    }

    public void onConnectionConditionFail() {
    }

    public void loadConnectionInfo() {
        if (connectionManager.isConnected()) {
            pcuVersion = InverterDataHandler.getDataViewModel().pcuVersion.get();
            Logger.d("pcuVersion:" + pcuVersion);
            // tryQueryParams will not query while this is null.
            channelHandler = connectionManager.getChannel().pipeline().get(InverterDataHandler.class);
        }
    }

    public void onPrepareQuery() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressHud2 = KProgressHUD.create(activity);
        tipDialog = DialogUtils.createTipDialog(requireActivity(), R.string.conn_device, R.string.deviceConnecting);
        loadConnectionInfo();
        // Kept until DESTROY; only the four exact strings act, and any other string is ignored.
        RxBus.getDefault().toFlowable(EventStr.class)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventStr>() {
                    @Override
                    public void accept(EventStr str) throws Exception {
                        if (str.getStr().equals("conn_ok")) {
                            onConnectionReady();
                        } else if (str.getStr().equals("conn_no")) {
                            onConnectionLost();
                        } else if (str.getStr().equals("conn_no_condition")) {
                            onConnectionConditionFail();
                        } else if (str.getStr().equals("conn_fail")) {
                            onConnectionFail();
                        }
                    }
                });
    }

    public void showConnectDialog() {
        // On OK the host activity, cast to LocalActivity, starts the connection.
        DialogUtils.createConfirmDialog(requireActivity(), R.string.conn_device, new DialogUtils.DialogListener() {
            @Override
            public void OnCancel(View view) {
            }

            @Override
            public void onOk(View view) {
                ((LocalActivity) requireActivity()).connect();
            }
        }).show();
    }

    /**
     * Strings fail when empty and other values when null, and a null String falls to the second
     * branch with the same result. For ("5", "", 3) the tip shows at index 1 and false is
     * returned. No arguments give true.
     */
    public boolean checkParamsPresent(Object... params) {
        for (int i = 0; i < params.length; ++i) {
            if (params[i] instanceof String) {
                String val = (String) params[i];
                if (val == null || val.isEmpty()) {
                    alert(R.string.label_tip, R.string.tip_param_loss, true);
                    return false;
                }
            } else {
                if (params[i] == null) {
                    alert(R.string.label_tip, R.string.tip_param_loss, true);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Each call clears earlier results and starts a new listener whose retry count is shared by
     * all of its retries.
     */
    public void queryParams() {
        resetQueryState();
        tryQueryParams(new QueryListener() {
            public int retries = QUERY_RETRY;

            @Override
            public void onSuccess1(QueryHandler handler, OnDone onDone, Object... results) {
                if (results != null) {
                    for (Object o : results) {
                        // A reply with any null entry is dropped without a word, so the timer
                        // keeps running and leads to a retry or to giving up.
                        if (o == null) {
                            return;
                        }
                    }
                }
                if (handler != null) {
                    if (queryResults == null) {
                        queryResults = new ArrayList<>();
                    }
                    queryResults.addAll(Arrays.asList(results));

                    // The next step gets this same listener and onDone, so its results add to the
                    // same list.
                    handler.onQuery(this, onDone);
                } else {
                    onSuccess2(onDone, results);
                }
            }

            @Override
            public void onSuccess2(OnDone onDone, Object... results) {
                if (results != null) {
                    for (Object o : results) {
                        if (o == null) {
                            return;
                        }
                    }
                }
                if (queryResults == null) {
                    queryResults = new ArrayList<>();
                }
                queryResults.addAll(Arrays.asList(results));
                // The timer is disposed before onDone so no timeout fires after a finished query.
                progressHud2.dismiss();
                timerDisposable.dispose();
                if (onDone != null) {
                    onDone.execute();
                }
            }

            @Override
            public void onTimeOut() {
                --retries;
                // A dismissed hud, for example after the connection is lost, stops both the retry
                // and the failure alert.
                if (retries > 0 && progressHud2.isShowing()) {
                    tryQueryParams(this);
                } else if (progressHud2.isShowing()) {
                    progressHud2.dismiss();
                    alertTimer(R.string.label_tip, R.string.tip_query_params_fail, 1500);
                    // Cleared so sendCheckedCommands will ask for a new query before sending.
                    queryResults = null;
                }
            }
        });
    }

    /**
     * Returns false and does nothing, with no hud and no timer, when the link or channel handler
     * is missing.
     */
    public boolean tryQueryParams(QueryListener listener) {
        if (connectionManager.isConnected() && channelHandler != null) {
            progressHud2.show();
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
            // Reports a timeout to the listener if no answer arrives in time
            timerDisposable = io.reactivex.Observable.timer(5L, TimeUnit.SECONDS)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        if (listener != null) {
                            listener.onTimeOut();
                        }
                    });

            // Emitted before doQueryParams, so reply streams of the last attempt bound with
            // bindUntilNextQuery end before the new ones are set up.
            nextQuery.onNext(listener);
            doQueryParams(listener);

            return true;
        }

        return false;
    }

    /**
     * Subclasses send their requests here and report replies to the listener; reply streams bound
     * with bindUntilNextQuery end when the next attempt starts.
     */
    public abstract void doQueryParams(QueryListener listener);

    /** Emits as each query attempt starts. */
    private final PublishSubject<QueryListener> nextQuery = PublishSubject.create();

    /**
     * Ends a query attempt's reply subscription when the next attempt starts or the view goes, so
     * an earlier attempt's listener gets no later replies.
     */
    public <T> ObservableTransformer<T, T> bindUntilNextQuery() {
        return upstream -> upstream.compose(this.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .takeUntil(nextQuery);
    }

    /**
     * True only for a non-null list with no null entries; an empty list also passes.
     */
    public boolean checkQueryParams(List queryResults) {
        if (queryResults == null) {
            return false;
        }
        for (Object o : queryResults) {
            if (o == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the gathered results and the presenter's cached fields so values from an earlier
     * query are not mixed into the next one.
     */
    public void resetQueryState() {
        queryResults = null;
        presenter.flag = null;
        presenter.workMode = null;
        presenter.workParam2 = null;
        presenter.cdConfig = null;
    }

    public void sendCommands(@NonNull CommandProvider commandProvider, boolean enableDefaultQuery, Validator validator) {
        // Complete query results are needed only when re-query is enabled.
        sendCheckedCommands(commandProvider, enableDefaultQuery, isRequeryEnabled(), validator);
    }

    public void sendCheckedCommands(@NonNull CommandProvider commandProvider, boolean enableQuery, boolean requireCheckQuery, Validator validator) {
        // If the results are incomplete, nothing is sent; the dialog's OK only starts a new query.
        if (requireCheckQuery && !checkQueryParams(queryResults)) {
            DialogUtils.createConfirmDialog(activity,
                    R.string.param_not_prepared,
                    new DialogUtils.DialogListener() {
                        @Override
                        public void OnCancel(View view) {
                        }

                        @Override
                        public void onOk(View view) {
                            queryParams();
                        }
                    }
            ).show();
            return;
        }

        sendCommandsDirect(commandProvider, enableQuery, validator);
    }
}
