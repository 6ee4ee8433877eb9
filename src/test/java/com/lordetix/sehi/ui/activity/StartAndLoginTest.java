package com.lordetix.sehi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ScreenTest;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.localControl.protocol.ProtocolDefinition;
import com.lordetix.sehi.localControl.protocol.ProtocolManager;
import com.lordetix.sehi.localControl.protocol.ProtocolVersion;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.common.ApiConfig;
import app.helper.AppSettings;
import app.helper.SpUtils;
import app.helper.UserPrefs;

/** Jobs A1 to A8 of the app's start and login, against the cloud stand-in on loopback. */
public class StartAndLoginTest extends ScreenTest {
    LoginActivity login(String user, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** A1: night mode from its setting, the protocol table loaded, the re-login listener (A7). */
    @Test
    public void appInitialisesFromItsSettings() {
        App app = App.getApp();
        assertNotNull(((ProtocolDefinition) ProtocolManager.getProtocol("osim", ProtocolVersion.fromVersion(0))).getCommands().get("98"));
        AppSettings.setThemeMode(app, AppCompatDelegate.MODE_NIGHT_YES);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** A2: the privacy notice is read from R.raw.privacy; declining closes, agreeing is stored. */
    @Test
    public void splashAsksForConsentOnceAndDeclineCloses() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> showingDialog() != null);
        String firstLine = new BufferedReader(new InputStreamReader(splash.getResources().openRawResource(R.raw.privacy))).readLine();
        assertTrue(((TextView) showingDialog().findViewById(R.id.text_msg)).getText().toString().startsWith(firstLine));
        Dialog first = showingDialog();
        first.findViewById(R.id.btn_refuse).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(false, SpUtils.readAppFile("show_privacy", false));

        SplashActivity again = open(SplashActivity.class);
        waitFor(() -> showingDialog() != null && showingDialog() != first);
        showingDialog().findViewById(R.id.btn_agree).performClick();
        assertEquals(true, SpUtils.readAppFile("show_privacy", false));
        assertEquals(LoginActivity.class.getName(), next(again));
    }

    /** A2: on a rooted phone the warning comes first; accepting it is kept. */
    @Test
    public void rootWarningMustBeAcceptedFirst() throws Exception {
        SplashActivity.rootState = 1;
        try {
            open(SplashActivity.class);
            waitFor(() -> showingDialog() != null);
            assertNull(showingDialog().findViewById(R.id.btn_agree));
            showingDialog().findViewById(R.id.positiveBtn).performClick();
            assertEquals(true, SpUtils.readAppFile("KEY_AGREE_ROOT", false));
            waitFor(() -> showingDialog() != null && showingDialog().findViewById(R.id.btn_agree) != null);
        } finally {
            SplashActivity.rootState = -1;
        }
    }

    /** A5 then A3: a login stores the key, token and user; the next start resumes the session. */
    @Test
    public void loginStoresTheSessionAndSplashResumesIt() throws Exception {
        LoginActivity login = login("admin", "Admin@1234");
        assertEquals(RemoteMainA.class.getName(), next(login));
        assertFalse(((String) SpUtils.readLoginFile("public_key", "")).isEmpty());
        assertFalse(((String) SpUtils.readLoginFile("token", "")).isEmpty());
        assertEquals(3, SpUtils.readLoginFile("user_id", -1));
        assertEquals("admin", UserPrefs.getAccount());

        SpUtils.writeAppFile("show_privacy", true);
        SplashActivity splash = open(SplashActivity.class);
        assertEquals(RemoteMainA.class.getName(), next(splash));
    }

    /** A3: without a token, or with one the server turns away, the start leads to Login. */
    @Test
    public void tokenGateLeadsToLogin() throws Exception {
        SpUtils.writeAppFile("show_privacy", true);
        assertEquals(LoginActivity.class.getName(), next(open(SplashActivity.class)));
        SpUtils.writeLoginFile("token", "no-such-token");
        assertEquals(LoginActivity.class.getName(), next(open(SplashActivity.class)));
    }

    /** A5: an empty field and a wrong password get the app's message and no session. */
    @Test
    public void loginRejectsEmptyFieldsAndAWrongPassword() throws Exception {
        LoginActivity empty = login(" ", "Admin@1234");
        assertEquals(empty.getString(R.string.loginEmailInputHint), ShadowToast.getTextOfLatestToast());
        login("admin", "");
        assertEquals(empty.getString(R.string.loginPWDInputHint), ShadowToast.getTextOfLatestToast());

        LoginActivity wrong = login("admin", "Wrong@1234");
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("password"));
        assertNull(shadowOf(wrong).peekNextStartedActivity());
        assertEquals("", SpUtils.readLoginFile("token", ""));
    }

    /** A4: the region picked on Login is the base URL of the next calls, and it is kept. */
    @Test
    public void regionChoiceSwitchesTheApi() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        ((Spinner) login.findViewById(R.id.serverSpinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.api_url_europe), ApiConfig.getApiAccount());
        ((EditText) login.findViewById(R.id.username)).setText("super");
        ((EditText) login.findViewById(R.id.password)).setText("Super@1234");
        login.findViewById(R.id.login).performClick();
        assertEquals(RemoteMainA.class.getName(), next(login));
        assertEquals(1, ((Spinner) open(LoginActivity.class).findViewById(R.id.serverSpinner)).getSelectedItemPosition());
    }

    /** A6: local mode drops the cloud session and opens the local screen. */
    @Test
    public void localModeClearsTheSession() throws Exception {
        SpUtils.writeLoginFile("token", "t");
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.btn_local_mode).performClick();
        assertEquals(LocalActivity.class.getName(), next(login));
        assertEquals("", SpUtils.readLoginFile("token", ""));
        assertTrue(login.isFinishing());
    }

    /** A7: a call turned away for its token asks to log in again, and that leads to Login. */
    @Test
    public void expiredSessionForcesReLogin() throws Exception {
        SpUtils.writeLoginFile("token", "expired");
        RemoteMainA main = open(RemoteMainA.class);
        waitFor(() -> showingDialog() != null);
        assertEquals(main.getString(R.string.tip_relogin), ((TextView) showingDialog().findViewById(R.id.ensureTitle)).getText().toString());
        showingDialog().findViewById(R.id.positiveBtn).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    /** A8: the first back only warns; a second one within two seconds leaves. */
    @Test
    public void doubleBackExits() throws Exception {
        Activity main = loginAndOpenMain();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    Activity loginAndOpenMain() throws Exception {
        return follow(login("general", "General@123"), RemoteMainA.class);
    }
}
