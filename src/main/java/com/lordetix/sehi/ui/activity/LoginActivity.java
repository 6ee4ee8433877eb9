/*
 * Signs the user in to the remote service in two steps. The login button checks both fields and
 * asks the presenter for a public key; onGetPubKeySuccess then passes the username, password,
 * language code and that key to presenter.login, and onLoginSuccess stores the account and opens
 * RemoteMainA. The server spinner chooses which API address ApiConfig uses, and the local-mode
 * button leaves for LocalActivity without signing in. The password field blocks long press, the
 * selection menu and selection handles, and the window is marked secure.
 */
package com.lordetix.sehi.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.common.ApiConfig;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;

import di.ActivityComponent;

import app.helper.LocaleHelper;
import app.helper.SpUtils;
import app.helper.TranslucentHelper;
import app.helper.UserPrefs;
import app.helper.ViewClicks;

import java.lang.reflect.Field;

import app.presenter.LoginPresenter;

public class LoginActivity extends BaseActivity<LoginPresenter> {

    public static void open(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @BindView(R.id.username)
    public EditText mUsername;
    @BindView(R.id.password)
    public EditText mPassword;
    @BindView(R.id.login)
    public TextView mLogin;
    @BindView(R.id.btn_local_mode)
    public View btn_local_mode;
    @BindView(R.id.serverSpinner)
    public Spinner mServerSpinner;

    /**
     * Reaches the platform's private TextView and Editor fields by reflection to turn off the
     * insertion and selection handle controllers; if a field is missing or inaccessible, the
     * exception is printed and the text field keeps its normal behavior.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            // if this view supports insertion handles
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            // if this view supports selection handles
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void disableCopyAndPaste(final EditText e) {
        // Passing a field that has not been bound does nothing.
        if (e == null) return;
        try {
            // Returning true consumes the long press, so it opens no selection or paste menu.
            e.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    return true;
                }
            });
            e.setLongClickable(false);
            // Runs setInsertionDisabled on each touch down and returns false, so the touch still
            // places the cursor and focuses the field.
            e.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(e);
                    }
                    return false;
                }
            });
            // Returning false from onCreateActionMode cancels the selection action mode, so its
            // copy and paste actions never appear.
            e.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action starts the same key request as the button; returning
                // false leaves the keyboard's own handling in place.
                boolean bRet = actionId == EditorInfo.IME_ACTION_DONE;
                if (bRet) {
                    try {
                        presenter.getPulicKey();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return false;
            }
        });

        // Both fields are checked after trimming, so spaces alone count as empty; the first empty
        // one shows its hint and stops the request.
        ViewClicks.bind(mLogin, view -> {
            // 校验用户名是否为空
            if (TextUtils.isEmpty(mUsername.getText().toString().trim())) {
                Toast.makeText(this, getString(R.string.loginEmailInputHint), Toast.LENGTH_LONG).show();
                return;
            }
            // 校验密码是否为空
            if (TextUtils.isEmpty(mPassword.getText().toString().trim())) {
                Toast.makeText(this, getString(R.string.loginPWDInputHint), Toast.LENGTH_LONG).show();
                return;
            }
            presenter.getPulicKey();
        });

        ViewClicks.bind(btn_local_mode, view -> {
            // Opens local mode and clears the saved login file before closing this screen.
            LocalActivity.openActivity(this);
            SpUtils.clearLoginFile();
            finish();
        });

        mServerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects the Asia address and any other position selects the Europe
                // one.
                ApiConfig.setApiAccount(position == 0 ? ApiConfig.urlAsia : ApiConfig.urlEurope);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        String[] serverList = getResources().getStringArray(R.array.serverList);
        ArrayAdapter<String> serverAdapter = new ArrayAdapter<>(this, R.layout.layout_server_spinner, serverList);
        mServerSpinner.setAdapter(serverAdapter);
        // Sets the spinner to match the address already in ApiConfig: 0 for the Asia address,
        // otherwise 1.
        if (ApiConfig.getApiAccount().equals(ApiConfig.urlAsia)) {
            mServerSpinner.setSelection(0);
        } else {
            mServerSpinner.setSelection(1);
        }
    }

    @Override
    public void afterCreate() {
        // Fills in the username saved by onLoginSuccess on an earlier sign-in.
        String account = UserPrefs.getAccount();
        if (!TextUtils.isEmpty(account)) {
            mUsername.setText(account);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceStace) {
        super.onCreate(savedInstanceStace);
        TranslucentHelper.setTranslucent(this, 0);
        // mPassword must already be bound here, or the null guard skips it; FLAG_SECURE also keeps
        // the window out of screenshots and non-secure displays.
        disableCopyAndPaste(mPassword);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    public void onGetPubKeySuccess(String value) {
        // Wrapped in runOnUiThread so the presenter may call it from any thread. The fields are
        // read when it runs, and the login language is the server code mapped from the app's
        // locale number.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int localType = LocaleHelper.getNumMapping().get(LocaleHelper.getAppLocaleNum(LoginActivity.this));
                presenter.login(mUsername.getText().toString().trim(),
                        mPassword.getText().toString().trim(), localType, value);
            }
        });
    }

    public void getPublicKeyFail() {
        // Also posted to the UI thread, since a toast must be shown from there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(LoginActivity.this, R.string.tip_network_error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void onLoginSuccess() {
        int numIndex = LocaleHelper.getAppLocaleNum(this);
        int languageType = LocaleHelper.getNumMapping().get(numIndex);

        // The trimmed username is saved so afterCreate can fill it in next time.
        UserPrefs.setAccount(mUsername.getText().toString().trim());

        Intent intent = new Intent(this, RemoteMainA.class);
        startActivity(intent);
        finish();
    }

    public void onLoginFailure(String message) {
        // The message from the presenter is shown exactly as received.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
