/*
 * Tests the remote-mode account page and the screens it opens (password, language, theme, about,
 * statistics tiles, logout), plus the language and login buttons of the local screen. Each remote
 * test starts from mine(), which logs in through openHome, switches the bottom tab and takes the
 * account fragment; later steps tap that fragment's views and follow whichever activity is
 * started. Results are checked in toasts, in stored settings and helper values, and in the
 * server's own state, read through api() or by reflection on CloudState. Asynchronous results are
 * awaited by polling a condition with waitFor.
 */
package com.lordetix.sehi.ui.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.AppVersionActivity;
import com.lordetix.sehi.ui.activity.ChangePasswordActivity;
import com.lordetix.sehi.ui.activity.LanguageActivity;
import com.lordetix.sehi.ui.activity.LocalActivity;
import com.lordetix.sehi.ui.activity.LoginActivity;
import com.lordetix.sehi.ui.activity.RemoteMainA;
import com.lordetix.sehi.ui.activity.ThemeActivity;
import com.lordetix.sehi.ui.activity.remoteStatModuleManager.RemoteStatModuleManager;
import com.lordetix.sehi.ui.activity.remoteStatModuleManager.RemoteStatModuleManagerA;
import com.lordetix.sehi.ui.fragment.local.LocalHomeF;
import com.lordetix.sehi.ui.fragment.remote.RemoteMineF;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.helper.AppSettings;
import app.helper.LocaleHelper;
import app.helper.SpUtils;
import standin.cloud.CloudState;

/** Jobs D1 to D8: the account page and the settings it opens, and logging in from local mode. */
public class ProfileTest extends RemoteTest {

    /**
     * Opens the account tab for this user; the cast requires the navigator's page at index 2 to be
     * a RemoteMineF.
     */
    RemoteMineF mine(String user, String password) throws Exception {
        openHome(user, password);
        main.bottomNav.setSelectedItemId(R.id.mineFragment);
        // Runs the queued main-thread work so the tab switch's fragment is attached before it is
        // fetched.
        ShadowLooper.idleMainLooper();
        return (RemoteMineF) main.navigator.getFragment(2);
    }

    /** D1: the account page shows the user's name and loads the avatar from its address. */
    @Test
    public void profileShowsNameAndAvatar() throws Exception {
        RemoteMineF mine = mine("admin", "Admin@1234");
        waitFor(() -> {
            // a drawing pass, in which the image loader learns the view's size
            mine.ivHead.getViewTreeObserver().dispatchOnPreDraw();
            // Only a BitmapDrawable counts as the loaded avatar, so any other drawable type keeps
            // the wait going.
            return "Ada Admin".equals(mine.userName.getText().toString()) && mine.ivHead.getDrawable() instanceof BitmapDrawable;
        });
    }

    /**
     * D2: the new password must follow the rules and be typed twice alike; a wrong old password
     * is refused by the server; a change logs the user out, and the new password logs in.
     */
    @Test
    public void passwordIsChangedAndLogsOut() throws Exception {
        mine("general", "General@123").btnPwd.performClick();
        ChangePasswordActivity change = follow(main, ChangePasswordActivity.class);
        change.mTvOldPasswd.setText("General@123");
        // "abcd1234" fails the password rule, so the rule hint is expected even though both new
        // fields match.
        change.mTvNewPasswd.setText("abcd1234");
        change.mTvConfirmNewPasswd.setText("abcd1234");
        change.mConfirmBtn.performClick();
        assertEquals(change.getString(R.string.hint_pwdRegex), ShadowToast.getTextOfLatestToast());
        // The new password now passes the rule but the confirmation still reads "abcd1234", so the
        // next check reached is the mismatch.
        change.mTvNewPasswd.setText("Fresh#2024");
        // Lets the repeated-tap window pass so the next click on the same button is not dropped.
        waitOutClickWindow();
        change.mConfirmBtn.performClick();
        assertEquals(change.getString(R.string.pwdNoEqualsErr), ShadowToast.getTextOfLatestToast());
        change.mTvConfirmNewPasswd.setText("Fresh#2024");
        // With valid, matching new passwords, a wrong old one passes the local checks and reaches
        // the server, whose reply text is shown as the toast.
        change.mTvOldPasswd.setText("Wrong@123");
        waitOutClickWindow();
        change.mConfirmBtn.performClick();
        waitFor(() -> "old password is wrong".equals(ShadowToast.getTextOfLatestToast()));

        change.mTvOldPasswd.setText("General@123");
        waitOutClickWindow();
        change.mConfirmBtn.performClick();
        // A successful change finishes the change screen and the main screen and starts Login.
        waitFor(change::isFinishing);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new password reaching RemoteMainA shows that the server stored it.
        assertEquals(RemoteMainA.class.getName(), next(logIn("general", "Fresh#2024")));
    }

    /** D3: a language is kept, told to the cloud in its own numbering, and the app restarts. */
    @Test
    public void languageIsKeptToldAndApplied() throws Exception {
        mine("admin", "Admin@1234").btnLanguage.performClick();
        LanguageActivity language = follow(main, LanguageActivity.class);
        // Row at position 2 is kept locally as language type 3 and sent to the cloud as 4, so the
        // two numberings differ by one here.
        language.view_recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(3, LocaleHelper.getLanguageType(language));
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(RemoteMainA.class.getName(), restart.getComponent().getClassName());
        // The whole flag value is compared, so any extra flag on the restart intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // Opens the restarted screen from that intent and checks a string resolves in the newly
        // chosen language.
        assertEquals("Jazyk", open(RemoteMainA.class, restart).getString(R.string.mineLanguageTitle));
        // The users list is private, so it is read by reflection; index 2 is the admin's record.
        Field users = CloudState.class.getDeclaredField("users");
        users.setAccessible(true);
        JsonObject admin = ((JsonArray) users.get(server.state)).get(2).getAsJsonObject();
        waitFor(() -> {
            // Holds the state object's lock while reading, since the language update arrives on
            // the server's side asynchronously.
            synchronized (server.state) {
                return admin.get("language").getAsInt() == 4;
            }
        });
    }

    /** D4 and D5: the dark theme applies and is kept; the about page shows the version. */
    @Test
    public void themeAndAbout() throws Exception {
        RemoteMineF mine = mine("general", "General@123");
        mine.view_theme_set.performClick();
        ThemeActivity theme = follow(main, ThemeActivity.class);
        // Position 1 is the dark entry: it must change both the process-wide night mode and the
        // saved setting.
        theme.view_recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppSettings.getThemeMode(theme));
        // Only the saved setting is checked after choosing follow-system.
        theme.mSystemLan.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppSettings.getThemeMode(theme));

        mine.btn_app_version.performClick();
        AppVersionActivity about = follow(main, AppVersionActivity.class);
        assertEquals("V1.8.0", about.mTvVersion.getText().toString());
    }

    /** D6: the plant's tiles are changed and reordered in the manager and saved to the cloud. */
    @Test
    public void statisticTilesAreChosenAndSaved() throws Exception {
        mine("admin", "Admin@1234").view_switch_module.performClick();
        RemoteStatModuleManagerA manager = follow(main, RemoteStatModuleManagerA.class);
        assertEquals(manager.getString(R.string.title_stat_modules), manager.toolbar_title.getText().toString());
        // Four applied tiles out of eight are loaded before editing starts.
        waitFor(() -> manager.appliedModules.size() == 4 && manager.totalModuleAdapter.getCount() == 8);
        // Entering edit mode shows the finish button, which hides again after saving.
        manager.tv_manager.performClick();
        assertEquals(View.VISIBLE, manager.tv_finish.getVisibility());
        // A fresh row view is built for the first applied tile and its operate icon removes that
        // tile.
        manager.appliedModuleAdapter.getView(0, null, manager.gridView_applied).findViewById(R.id.iv_operate).performClick();
        int pvTotal = 0;
        while (!"PV_TOTAL".equals(((RemoteStatModuleManager.StatModelWrapper) manager.totalModuleAdapter.getItem(pvTotal)).getModelCode())) pvTotal++;
        View add = manager.totalModuleAdapter.getView(pvTotal, null, manager.gridView_totalModule).findViewById(R.id.iv_operate);
        // The operate icon is visible on PV_TOTAL, meaning it can still be added.
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        manager.tv_finish.performClick();
        waitFor(() -> manager.getString(R.string.label_configSuccess).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray models = api("minsys/getPlantModels?plantId=1").getAsJsonArray("data");
        // After dropping the first tile the other three move up and PV_TOTAL is appended last, all
        // enabled.
        String[] applied = {"SAVE_DAILY", "CHARGE_DAILY", "DISCHARGE_DAILY", "PV_TOTAL"};
        for (int i = 0; i < applied.length; i++) {
            assertEquals(applied[i], models.get(i).getAsJsonObject().get("code").getAsString());
            assertTrue(models.get(i).getAsJsonObject().get("enabled").getAsBoolean());
        }
        assertEquals(View.GONE, manager.tv_finish.getVisibility());
    }

    /** D7: logging out forgets the session and leaves for Login. */
    @Test
    public void logOutForgetsTheSession() throws Exception {
        mine("general", "General@123").btnLayout.performClick();
        // The logout confirmation is shown asynchronously, so the test waits for it.
        waitFor(() -> showingDialog() != null);
        assertEquals(main.getString(R.string.logoutDialogTip), ((TextView) showingDialog().findViewById(R.id.ensureTitle)).getText().toString());
        showingDialog().findViewById(R.id.positiveBtn).performClick();
        // Token reads back empty and plant_id as -1, the same as the defaults passed, so both were
        // cleared or reset.
        assertEquals("", SpUtils.readLoginFile("token", ""));
        assertEquals(-1, SpUtils.readLoginFile("plant_id", -1));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    LocalHomeF localHome(LocalActivity local) throws Exception {
        // The local home fragment is added asynchronously; waiting for its view ensures its
        // buttons exist.
        waitFor(() -> local.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LocalHomeF && f.getView() != null));
        return (LocalHomeF) local.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LocalHomeF).findFirst().get();
    }

    /** D3 in local mode: the language is kept and the local screen restarts; no cloud is told. */
    @Test
    public void languageInLocalModeRestartsTheLocalScreen() throws Exception {
        LocalActivity local = open(LocalActivity.class);
        localHome(local).btn_language.performClick();
        LanguageActivity language = follow(local, LanguageActivity.class);
        // Position 3 is kept as language type 4; unlike remote mode, the restart targets
        // LocalActivity and no server state is checked.
        language.view_recycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(4, LocaleHelper.getLanguageType(language));
        assertEquals(LocalActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    /** D8: the local screen's drawer leads to Login and closes the local screen. */
    @Test
    public void localModeLeadsToLogin() throws Exception {
        LocalActivity local = open(LocalActivity.class);
        // The login button starts LoginActivity and finishes the local screen.
        localHome(local).btn_login.performClick();
        assertEquals(LoginActivity.class.getName(), next(local));
        assertTrue(local.isFinishing());
    }
}
