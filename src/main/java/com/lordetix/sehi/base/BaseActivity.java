/*
 * Base for presenter-driven screens: onCreate runs a fixed set-up sequence and then calls the
 * abstract hooks that subclasses fill in. Each lifecycle callback pushes the matching
 * ActivityEvent into lifecycleSubject, which backs the RxLifecycle bind methods so that bound
 * streams end with the screen. The activity registers with AppManager on create, and on destroy it
 * hands its class to AppManager and releases its HUD, tip dialog and presenter. It also offers
 * loading HUDs, a no-network dialog, a relogin dialog and an edit dialog. Its tipDialog is reused
 * by BaseFragment as that fragment's alert dialog.
 */
package com.lordetix.sehi.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.LoginActivity;
import com.lordetix.sehi.widget.DialogEdit;
import com.trello.rxlifecycle2.android.ActivityEvent;

import di.ActivityComponent;
import di.ActivityComponentImpl;

import app.helper.LocaleHelper;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

import app.common.ActivityPresenter;
import app.common.AppManager;

import app.helper.DialogUtils;

import me.yokeyword.fragmentation.SupportActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;

public abstract class  BaseActivity<P extends ActivityPresenter> extends SupportActivity implements LifecycleProvider<ActivityEvent> {

    public Context context;

    public KProgressHUD progressHud;

    public Dialog noNetworkDialog;


    /**
     * Created in onCreate and set to null in onDestroy; BaseFragment.onCreate reads it from its
     * host, so it must exist before any fragment of this activity is created.
     */
    public Dialog tipDialog;
    /**
     * 对应生命周期的主题 ， 这个东西有点像intent-filter
     * BehaviorSubject ,订阅者只能收到订阅后，发送方的消息,如果订阅前发送方有消息，那么将收到最新的消息。
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public ActivityComponent activityComponent;

    /**
     * Expected to be set by the subclass's injectComponent; while it is null, attach and detach
     * are skipped.
     */
    public P presenter;
 
    /**
     * Read only when the loading HUD is first built; changing it later does not affect an existing
     * HUD.
     */
    public boolean cancellable = true;

    public abstract void injectComponent(ActivityComponent activityComponent);

    /**
     * 在onCreate的最后调用，子类可以使用Bind绑定的成员变量。
     * 这个和初始化的Presenter不是一回事
     */
    public abstract void afterCreate();

    /**
     * 供子类init本地Data
     */
    public abstract void initData();

    /**
     * 供子类init本地View
     */
    public abstract void initViews(@Nullable Bundle savedInstanceState);

    /**
     * 监听
     */
    public abstract void initListener();

    public abstract int getLayoutId();

    /**
     * Built on first use on top of the App component and kept for the life of this activity.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentImpl.builder()
                    .appComponent(App.getApp().getApplicationComponent()).build();
        }
        return activityComponent;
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

    private void initPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Set-up order: locale and portrait lock, CREATE event, tip dialog, AppManager registration,
     * layout, view binding, injection, presenter attach, then initData, initViews, initListener
     * and afterCreate. The super call receives null, so saved state, fragment state included, is
     * discarded, and initViews likewise always receives null.
     */
    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //不让FragmentActivity 保存Fragment 的状态
        super.onCreate(null);
        setLocale();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        this.context = this;
        tipDialog = DialogUtils.createTipDialog(this, R.string.label_tip,R.string.deviceConnecting);
        //添加到管理栈
        AppManager.getAppManager().addActivity(this);
        // The layout must be in place before ButterKnife binds views from it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        //注入component
        injectComponent(getActivityComponent());
        initPresenter();
        initData();
        initViews(null);
        initListener();
        afterCreate();
    }


    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    /**
     * CREATE, START and RESUME are emitted after the super call, while PAUSE, STOP and DESTROY are
     * emitted before it, so bound streams stop before the framework tears the screen down.
     */
    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * DESTROY is emitted first, so streams bound to this screen are disposed before the HUD and
     * tip dialog are dismissed and dropped and the presenter is detached.
     */
    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        AppManager.getAppManager().finishActivity(this.getClass());
        if (progressHud != null) {
            if (progressHud.isShowing()) {
                progressHud.dismiss();
            }
            progressHud = null;
        }
        if(tipDialog!=null){
            if(tipDialog.isShowing()){
                tipDialog.dismiss();
            }
            tipDialog = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    private void setLocale() {
        if(!LocaleHelper.isSameLocale(this)) {
            LocaleHelper.setLocale(this);
        }
    }

    public void showLoading() {
        showLoading(R.string.hudLoading);
    }

    public void showLoading(int labelRes) {
        showLoading(labelRes, -1);
    }

    /**
     * -1 means no text: showLoading() arrives here as (hudLoading, -1), giving a label with no
     * detail line.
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
     * Does nothing while the HUD is showing, so a second call does not change its labels. The HUD
     * is created once and reused with the new labels after it has been dismissed.
     */
    public void showLoading(String label, String detailLabel) {
        if(checkLoading()) return;
        if (progressHud == null) {
            progressHud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(label)
                    .setDetailsLabel(detailLabel)
                    .setCancellable(cancellable)
                    .show();
        } else {
            progressHud.setLabel(label)
                    .setDetailsLabel(detailLabel)
                    .show();
        }
    }
    /**
     * The TextView's current text is shown as the hint rather than as the input value;
     * showEditDialogDefault passes -1 as maxLength.
     */
    public void showEditDialog(final TextView tv , String dialog_title , int inputType , int maxLength, DialogEdit.ConfirmListener surecliclistener){
        DialogEdit mDialog = new DialogEdit(context);
        mDialog.show();
        mDialog.setTopTitle(dialog_title)
                .setInputType(inputType)
                .setMaxLength(maxLength)
                .setHint(tv.getText().toString())
                .setOnClickListener(surecliclistener);
    }
    public void showEditDialogDefault(final TextView tv , String dialog_title , int inputType , DialogEdit.ConfirmListener surecliclistener){
        showEditDialog(tv,dialog_title,inputType,-1,surecliclistener);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    /**
     * Built once and reused; back presses and outside taps cannot cancel it, so only its confirm
     * button dismisses it.
     */
    public void showNoNetworkDialog() {
        if (noNetworkDialog == null) {
            noNetworkDialog = new AlertDialog.Builder(context)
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

    public Dialog okDialog;
    /**
     * The dialog and its listener are built on the first call only; its OK action finishes every
     * tracked activity and opens LoginActivity with the context passed on that first call.
     */
    public void showOkDialog( Context context) {
        if(okDialog==null) {
            okDialog = DialogUtils.createOkDialog(this, R.string.tip_relogin, new DialogUtils.DialogListener() {
                @Override
                public void onOk(View view) {
                    AppManager.getAppManager().finishAllActivity();
                    LoginActivity.open(context );
                }
                @Override
                public void OnCancel(View view) {}
            }
            );
            okDialog.show();
        }else{
            okDialog.show();
        }
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends the stream when lifecycleSubject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
    @NonNull
    @Override
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() keeps callers from pushing events into the subject.
        return lifecycleSubject.hide();
    }
    @NonNull
    @Override
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event that pairs with the current one, such as DESTROY for CREATE
        // or PAUSE for RESUME.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
