/*
 * Base for fragments hosted by BaseActivity, built on the fragmentation library's lazy start.
 * onCreate attaches the presenter and borrows the host's tip dialog. Layout inflation and view
 * binding come later, and the subclass init hooks run only when the fragment is first shown,
 * through onLazyInitView. Lifecycle callbacks push FragmentEvent values into lifecycleSubject for
 * the RxLifecycle bind methods. onDestroyView dismisses HUDs and dialogs, ends the countdown and
 * detaches the presenter, which onViewCreated reattaches if the view is rebuilt. The alert methods
 * all write into one shared dialog, and a weakly held handler dismisses the no-network HUD two
 * seconds after it appears.
 */
package com.lordetix.sehi.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lordetix.inverter.R;
import com.trello.rxlifecycle2.android.FragmentEvent;

import di.FragmentComponent;
import di.FragmentComponentImpl;

import app.helper.LocaleHelper;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import app.common.CallAction;
import app.common.FragmentPresenter;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseFragment<P extends FragmentPresenter> extends SupportFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Captured in onCreate; the HUDs and the no-network dialog are built on it.
     */
    public Activity activity;
    public Unbinder unbinder;
    public KProgressHUD progressHud;
    public KProgressHUD noNetWorkHud;
    public Dialog noNetworkDialog;
    /**
     * Points at the host activity's tipDialog rather than a dialog of its own; onDestroyView
     * dismisses it and sets this field to null.
     */
    public Dialog alertDialog;
    /**
     * Looked up inside alertDialog in onCreate; the alert methods write the message and title into
     * these two views.
     */
    public TextView messageView;
    public TextView titleView;
    /**
     * Holds the most recent alertInterval countdown so that onDestroyView can end it.
     */
    public Disposable countdownDisposable;

    public FragmentHandler handler;
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public FragmentComponent fragmentComponent;

    public P presenter;
    /**
     * Set when onDestroyView detaches the presenter, so that onViewCreated knows to attach it
     * again; the first attach happens in onCreate instead.
     */
    private boolean presenterDetached;


    public abstract int getLayoutId();

    public abstract void injectComponent(FragmentComponent fragmentComponent);

    public abstract void initData();

    public abstract void initView();

    public abstract void initListener();

    public abstract void afterInitView();

    /**
     * ATTACH is emitted only from this overload; the Context overload below emits nothing.
     */
    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }
    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Events are emitted after the super call on the way up and before it on the way down, so
        // bound streams stop before the fragment is torn down.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }
    /**
     * Built once on top of the App component.
     */
    public FragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = FragmentComponentImpl.builder()
                    .appComponent(App.getApp().getApplicationComponent())
                    .build();
        }
        return fragmentComponent;
    }
    private boolean checkLoading() {
        if (progressHud == null) return false;
        if (progressHud.isShowing()) return true;
        return false;
    }

    public void hideLoading() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    /**
     * Empty hook for when the fragment is shown. It is called from onHiddenChanged(false),
     * onLazyInitView and onSupportVisible, so an override must cope with several calls for a
     * single appearance.
     */
    public void onVisible() {
    }

    // 容器activity的语言改变
    private void setLocale() {
        // Runs on every onSupportVisible, so a locale change made elsewhere is applied when this
        // fragment is shown again.
        if(!LocaleHelper.isSameLocale(getContext())) {
            LocaleHelper.setLocale(getContext());
        }
    }

    /**
     * 请勿重写此方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }
    }
    /**
     * The host must be com.lordetix.sehi.base.BaseActivity with its tipDialog set; otherwise the
     * cast or the view lookups fail. The presenter is attached here, before any view exists, and
     * only if injectComponent has set it.
     */
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new FragmentHandler(this);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        activity = getActivity();
        // 复用容器activity的提示框
        alertDialog = ((BaseActivity) requireActivity()).tipDialog;
        messageView = alertDialog.findViewById(R.id.tipMsg);
        titleView = alertDialog.findViewById(R.id.tipTitle);

        injectComponent(getFragmentComponent());
        if (presenter != null) {
            presenter.attachView(this);
        }
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A layout id of 0 means the fragment has no layout of its own, so the superclass decides
        // the view.
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * 启动懒加载的入口
     */
    @Override
    @CallSuper
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The fragmentation library calls this entry once, on first visibility. onVisible runs
        // before initData, initView, initListener and afterInitView, so on that first show it sees
        // none of their work.
        onVisible();
        initData();
        initView();
        initListener();
        afterInitView();
    }
    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Views are bound after CREATE_VIEW; the unbinder is released in onDestroy, not in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Reattaches only after onDestroyView has detached, such as when the view is rebuilt while
        // the fragment instance survives.
        if (presenter != null && presenterDetached) {
            presenter.attachView(this);
            presenterDetached = false;
        }
    }
    /**
     * {@link me.yokeyword.fragmentation.SupportFragment#onSupportVisible()}
     */
    @Override
    @CallSuper
    public void onSupportVisible() {
        super.onSupportVisible();
        onVisible();
        setLocale();
    }
    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // Bindings are released here, after onDestroyView has already run.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    @Override
    @CallSuper
    public void onDestroyView() {
        // DESTROY_VIEW goes out first, which cancels a pending alertTimer dismissal and any other
        // stream bound to this event.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (progressHud != null) {
            if (progressHud.isShowing()) {
                progressHud.dismiss();
            }
            progressHud = null;
        }
        // A countdown of alertInterval ends with its dialog.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if(alertDialog!= null){
            if(alertDialog.isShowing()){
                alertDialog.dismiss();
            }
            alertDialog = null;
        }
        if(noNetWorkHud!=null){
            if(noNetWorkHud.isShowing()){
                noNetWorkHud.dismiss();
            }
            noNetWorkHud = null;
        }
        // Detached together with the view and flagged so that onViewCreated can reattach it.
        if (presenter != null) {
            presenter.detachView();
            presenterDetached = true;
        }
        super.onDestroyView();
    }
    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
    public void showLoading() {
        showLoading(R.string.hudLoading);
    }
    public void showLoading(int labelRes) {
        showLoading(labelRes, -1);
    }
    /**
     * -1 means no text: showLoading() passes hudLoading and -1, giving a label with no detail
     * line.
     */
    public void showLoading(int labelRes, int detailRes) {
        String label = null, detailLabel = null;
        if (labelRes != -1) label = getString(labelRes);
        if (detailRes != -1) detailLabel = getString(detailRes);
        showLoading(label, detailLabel);
    }
    public void showLoading(String label) {
        showLoading(label, null);
    }

    /**
     * A HUD that is already showing is left untouched. Unlike the activity version, this HUD is
     * always cancellable and is built on the captured activity.
     */
    public void showLoading(String label, String detailLabel) {
        if (checkLoading()) return;
        if (progressHud == null) {
            progressHud = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(label)
                    .setDetailsLabel(detailLabel)
                    .setCancellable(true)
                    .show();
        } else {
            progressHud.setLabel(label)
                    .setDetailsLabel(detailLabel)
                    .show();
        }

    }
    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }
    @Override
    @NonNull
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * Holds the fragment weakly so that a pending delayed message does not keep a destroyed
     * fragment in memory. Any message, whatever its code, dismisses the no-network HUD if it is
     * showing.
     */
    public static class FragmentHandler extends Handler {
        public final WeakReference<BaseFragment> fragmentRef;

        public FragmentHandler(BaseFragment fragment) {
            fragmentRef = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = fragmentRef.get();
            // The fragment has already been collected, so there is no HUD to dismiss.
            if (fragment == null) {
                return;
            }
            if (getNoNetWorkHud(fragment) != null) {
                if (getNoNetWorkHud(fragment).isShowing()) {
                    getNoNetWorkHud(fragment).dismiss();
                }
            }
        }
    }

    /**
     * The first call builds a non-cancellable HUD around a white 15sp text view. Later calls only
     * reshow it when it is hidden, so a call while it is showing schedules no second dismissal.
     */
    public void showNoNetWorkHUD() {
        if (noNetWorkHud == null) {
            TextView textView = new TextView(activity );
            textView.setText(R.string.noNetworkHUDTip);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            noNetWorkHud = KProgressHUD.create(activity )
                    .setCustomView(textView)
                    .setCancellable(false)
                    .show();

            scheduleDismiss();
        } else if (!noNetWorkHud.isShowing()) {
            noNetWorkHud.show();
            scheduleDismiss();
        }
    }
    private void scheduleDismiss() {
        // FragmentHandler ignores the message code 1; only the 2000 ms delay matters, and it hides
        // the HUD two seconds after it is shown.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    public static KProgressHUD getNoNetWorkHud(BaseFragment baseFragment) {
        return baseFragment.noNetWorkHud;
    }
    public void showNoNetworkDialog() {
        if (noNetworkDialog == null) {
            noNetworkDialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.label_tip)
                    .setMessage(R.string.noNetworkDialogMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.btn_confirm, (dialog, which) -> dialog.dismiss())
                    .create();
        }
        if (!noNetworkDialog.isShowing()) {
            noNetworkDialog.show();
        }
    }
    public void alert(int title, int msg, boolean cancelable) {
        alert(title, getString(msg), cancelable);
    }
    /**
     * Shows the shared dialog and overwrites the title and message that any earlier alert left in
     * it.
     */
    public void alert(int title, String msg, boolean cancelable) {
        alertDialog.show();
        messageView.setText(msg);
        titleView.setText(title);
        alertDialog.setCancelable(cancelable);
    }
    public void alertTimer(int title, int msg, int ms) {
        alertTimer(title, getString(msg), ms);
    }

    /**
     * msg must be a format string that takes one number. With tickSecond 3, five ticks one second
     * apart show 3, 2, 1, 0, -1. Then onComplete runs, which may dismiss the dialog and then call
     * callAction. Each call replaces countdownDisposable without disposing the previous countdown;
     * onDestroyView disposes the last one.
     */
    public void alertInterval(int title , final int msg , final int tickSecond , boolean finishDissmis , CallAction callAction){
        // Shown only if hidden, so an alert that is already on screen keeps its window and just
        // gets new text.
        if(!alertDialog.isShowing()){
            alertDialog.show();
        }
        // Until the first tick arrives, the message view shows the msg resource unformatted.
        messageView.setText(msg);
        titleView.setText(title);
        alertDialog.setCancelable(false);

        // Ticks are produced on an io thread and handled on the main thread, where the text views
        // are updated.
        Observable.interval(0,1, TimeUnit.SECONDS)
                .take(tickSecond+2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return (tickSecond-aLong);
                    }
                })
                .subscribe(new Observer<Long>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        messageView.setText(getString(msg ,aLong) );

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                        if(finishDissmis){
                            alertDialog.dismiss();
                        }
                        if(callAction!=null){
                            callAction.call();
                        }
                    }
                });
    }
    public void alertTimer(int title, String msg, int ms) {
        if(!alertDialog.isShowing()){
            alertDialog.show();
        }

        messageView.setText(msg);
        titleView.setText(title);
        alertDialog.setCancelable(false);

        // The dismissal fires after ms milliseconds unless the view is destroyed first, even if
        // another alert has reused the shared dialog in the meantime.
        Observable.timer(ms, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                         alertDialog.dismiss();
                    }
                });
    }

    /**
     * Dismisses the shared dialog, which is the host activity's tipDialog, so that dialog is
     * hidden too.
     */
    public void alertDissmis(){
        alertDialog.dismiss();
    }
}
