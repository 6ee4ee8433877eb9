/*
 * Lets the user change the password. The confirm button reads the old, new and repeat fields. It
 * checks the new password against passwordPattern and then against the repeat, and only if both
 * pass does it hand old and new to the injected PasswordPresenter. A failed check only shows a
 * toast and leaves the fields as typed. changePasswdonSuccess closes the tracked activities, opens
 * the login screen and blanks the stored login value under "passwpord".
 */
package com.lordetix.sehi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;

import app.common.AppManager;

import di.ActivityComponent;

import app.helper.SpUtils;
import app.helper.ViewClicks;

import java.util.regex.Pattern;

import app.presenter.PasswordPresenter;

/**
 * 修改密码界面
 */


public class ChangePasswordActivity extends BaseActivity<PasswordPresenter> {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.toolbar_set)
    public View toolbat_right;

    @BindView(R.id.toolbar_back)
    public View toolbar_left;

    @BindView(R.id.tv_old_passwd)
    public TextView mTvOldPasswd;
    @BindView(R.id.tv_new_passwd)
    public TextView mTvNewPasswd;
    @BindView(R.id.tv_confirm_new_passwd)
    public TextView mTvConfirmNewPasswd;
    @BindView(R.id.confirm_btn)
    public TextView mConfirmBtn;

    public String oldPassword = "";
    public String newPassword = "";
    public String confirmPassword = "";
    /**
     * Accepts 8 to 16 characters, each a letter, a digit, or a character outside letters, digits
     * and underscore. The lookaheads reject strings made of only one or two of those kinds, so all
     * three are needed. For example, abcd1234 fails because it has only letters and digits, while
     * abcd123! passes. An underscore fits no allowed kind, so it always fails.
     */
    public Pattern passwordPattern = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![0-9a-zA-Z]+$)(?![0-9\\W]+$)(?![a-zA-Z\\W]+$)[0-9A-Za-z\\W]{8,16}$");

    public static void open(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_pwd_change;
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, view -> onBackPressedSupport());

        ViewClicks.bind(mConfirmBtn, view -> {
            // The old password is passed on as typed; this screen checks only the new one and its
            // repeat.
            oldPassword = mTvOldPasswd.getText().toString();
            newPassword = mTvNewPasswd.getText().toString();
            confirmPassword = mTvConfirmNewPasswd.getText().toString();

            if (!passwordPattern.matcher(newPassword).matches()) {
                Toast.makeText(context, getString(R.string.hint_pwdRegex), Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs only after the pattern check, so a weak entry that also differs from its repeat
            // shows the pattern hint first.
            if (!confirmPassword.equals(newPassword)) {
                Toast.makeText(context, getString(R.string.pwdNoEqualsErr), Toast.LENGTH_SHORT).show();
                return;
            }
                presenter.updatePwd(oldPassword, newPassword);

        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText(R.string.mine_updatePwd);
        toolbat_right.setVisibility(View.INVISIBLE);

    }

    /**
     * Other activities are finished before the login screen opens. The stored value under key
     * passwpord is then overwritten with an empty string rather than removed.
     */
    public void changePasswdonSuccess() {
        AppManager.getAppManager().finishAllActivity();
        LoginActivity.open(this);
        SpUtils.writeLoginFile("passwpord", "");
    }
}
