/*
 * Shows the signed-in user's name and avatar on the remote "mine" page, and sends its buttons to
 * the language, password, app version, theme and module-switch screens, plus a logout flow. Once
 * the view is set up, afterInitView asks the presenter for user info, and getUserInfoSuccess is
 * the method that displays it. initListener connects each bound view to its click handler. Logout
 * clears the stored login data, closes every activity the app manager tracks, then opens the login
 * screen from this fragment's host activity.
 */
package com.lordetix.sehi.ui.fragment.remote;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.entity.httpEntity.RepGetUserinfo;
import com.lordetix.sehi.ui.activity.AppVersionActivity;
import com.lordetix.sehi.ui.activity.ChangePasswordActivity;
import com.lordetix.sehi.ui.activity.LanguageActivity;
import com.lordetix.sehi.ui.activity.LoginActivity;
import com.lordetix.sehi.ui.activity.ThemeActivity;
import com.lordetix.sehi.ui.activity.remoteStatModuleManager.RemoteStatModuleManagerA;

import app.common.AppManager;

import di.FragmentComponent;

import app.helper.DialogUtils;

import app.helper.SpUtils;
import app.helper.ViewClicks;

import com.bumptech.glide.Glide;

import com.orhanobut.logger.Logger;

import app.localcontrol.settings.RemoteMinePresenter;

public class RemoteMineF extends BaseFragment<RemoteMinePresenter> {

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_user_name)
    public TextView userName;
    @BindView(R.id.btn_language)
    public View btnLanguage;
    @BindView(R.id.btn_change_password)
    public View btnPwd;
    @BindView(R.id.btn_app_version)
    public View btn_app_version;
    @BindView(R.id.btn_logout)
    public View btnLayout;
    @BindView(R.id.view_theme_set)
    public View view_theme_set;
    @BindView(R.id.view_switch_module)
    public View view_switch_module;

    /**
     * A null bean leaves the name and avatar unchanged. A null or empty head image URL falls back
     * to the app logo; any other URL is loaded into ivHead by Glide, using the host activity.
     */
    public void getUserInfoSuccess(RepGetUserinfo.DataBean basicUserBean) {
        if (basicUserBean != null) {
            userName.setText(basicUserBean.getName());
            Logger.d("用户头像地址：" + basicUserBean.getHeadImg());
            if (basicUserBean.getHeadImg() != null && !basicUserBean.getHeadImg().equals("")) {
                Glide.with(activity).load(basicUserBean.getHeadImg()).into(ivHead);
            } else {
                ivHead.setImageResource(R.mipmap.logo);
            }
        }
    }

    /**
     * Static accessor for the fragment's activity field, used inside the anonymous dialog
     * listener, where this refers to the listener rather than the fragment.
     */
    public static Activity getHostActivity(RemoteMineF fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_mine;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void afterInitView() {
        presenter.getUserInfo();
    }

    @Override
    public void initListener() {
        ViewClicks.bind(btnLanguage, v -> LanguageActivity.open(activity));
        ViewClicks.bind(btnPwd, v -> ChangePasswordActivity.open(activity));
        ViewClicks.bind(btn_app_version, v -> AppVersionActivity.open(activity));
        ViewClicks.bind(view_theme_set, v -> ThemeActivity.open(activity));
        ViewClicks.bind(view_switch_module, v -> RemoteStatModuleManagerA.open(activity));
        // Logout only goes ahead after the user confirms the dialog; cancel does nothing.
        ViewClicks.bind(btnLayout, v -> {
            DialogUtils.createConfirmDialog(requireContext(), R.string.logoutDialogTip, new DialogUtils.DialogListener() {
                @Override
                public void onOk(View v) {
                    // Order: the stored login data is cleared, every tracked activity is finished,
                    // and then the login screen is started from the host activity reached through
                    // getHostActivity.
                    SpUtils.clearLoginFile();
                    AppManager.getAppManager().finishAllActivity();
                    LoginActivity.open(getHostActivity(RemoteMineF.this));
                }

                @Override
                public void OnCancel(View v) {

                }
            }).show();

        });
    }

    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
