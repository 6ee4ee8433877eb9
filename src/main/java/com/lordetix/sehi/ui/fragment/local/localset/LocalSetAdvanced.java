/*
 * Shows the inverter's advanced settings over a local connection and sends changes back as
 * deferred command lists. onPrepareQuery shows or hides groups by pcuVersion (259, 500, 603) and
 * DTU type. doQueryParams then reads work mode and, from 259 up, a second parameter block; from
 * 603 up it chains the voltage-sag read and then the 0x4053 read through QueryHandlers passed to
 * callback.onSuccess1. For a PCU or DSP upgrade, a click builds an UpgradeTask and opens a file
 * picker with request code 2. onActivityResult copies the chosen file to upgrade.bin, runs the
 * task and shows its progress on the button.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.WorkParam2;
import com.lordetix.sehi.core.entity.WorkParamMode;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.localControl.InverterDataHandler;
import com.lordetix.sehi.localControl.PickerPair;
import com.lordetix.sehi.ui.fragment.AbstractBaseSet;

import app.helper.DialogUtils;
import app.helper.ViewClicks;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 高级设置
 */

public class LocalSetAdvanced extends AbstractlocalSet {


    @BindView(R.id.btn_influx)
    public SwitchCompat mBtnInfluxOpen;

    //三相输出开关
    @BindView(R.id.view_259_three_phrase)
    public View mBtnThreePhraseOut;

    @BindView(R.id.btn_update_pcu)
    public TextView btn_update_pcu;

    @BindView(R.id.btn_update_dsp)
    public TextView updateDspOk;

    @BindView(R.id.view_change_wifi_pwd)
    public View view_change_wifi_pwd;

    @BindView(R.id.text_vol_sag)
    public TextView text_vol_sag;

    @BindView(R.id.view_reactive_scheduling)
    public View view_reactive_power_set;

    @BindView(R.id.view_overvol_power_set)
    public View view_overvol_power_set;

    @BindView(R.id.view_overfrequency_power_set)
    public View view_overfrequency_power_set;

    @BindView(R.id.view_vol_sag_set)
    public View view_vol_sag_set;

    @BindView(R.id.view_grid_protect_set)
    public View view_grid_protect_set;

    @BindView(R.id.btn_three_phrase_out)
    public SwitchCompat three_phrase_out;

    @BindView(R.id.view_grid_reconnect_set)
    public View view_grid_reconnect_set;

    @BindView(R.id.view_500_parallel_config)
    public View view_500_parallel_config;

    @BindView(R.id.view_500_force_charge)
    public View view_500_force_charge;

    @BindView(R.id.btn_shadow_scan)
    public SwitchCompat shadow_scan;

    @BindView(R.id.btn_backup_out)
    public SwitchCompat backup_out;

    @BindView(R.id.view_bat_active)
    public View view_bat_active;

    @BindView(R.id.view_bat_active_line)
    public View view_bat_active_line;

    @BindView(R.id.btn_bat_active)
    public TextView bat_active;

    @BindView(R.id.text_backup_order)
    public TextView backUpOrder;

    @BindView(R.id.view_500_settings)
    public View view_500_settings;

    @BindView(R.id.btn_reset)
    public TextView btn_reset;


    @BindView(R.id.view_603_poland_settings)
    public View view_603_poland_settings;

    @BindView(R.id.view_603_Italy_localRemoteControl)
    public View view_603_Italy_localRemoteControl;

    @BindView(R.id.btn_italy_localControl)
    public SwitchCompat btn_italy_localControl;

    @BindView(R.id.btn_italy_remoteControl)
    public SwitchCompat btn_italy_remoteControl;

    /**
     * Whole value last read from key 0x4053 in comm4053Handler; the Italy local/remote commands
     * send it as the base to change, so it reflects the most recent read, not later toggles.
     */
    public int controlFlags;

    public OptionsPickerView<String> volSagPicker;
    /**
     * Kept as a field so volSagHandler can move the picker to the value read from the device.
     */
    public OptionsPickerListener volSagSelector;

    public OptionsPickerView<String> backupOrderPicker;
    /**
     * Kept as a field so the workParam2 subscription can set the backup-order picker to the
     * device's current index.
     */
    public OptionsPickerListener backupOrderSelector;

    /**
     * Cleared in onActivityResult so the next onSupportVisible, fired when the file picker closes,
     * skips the base restore; onSupportVisible sets it back to true afterwards.
     */
    public boolean restoreOnVisible = true;

    /**
     * Absolute path of the copied upgrade.bin, set only after a full copy succeeds; the
     * UpgradeTask run() bodies pass it to the presenter.
     */
    public String upgradeFilePath;

    /**
     * Shared between the upgrade click handlers, upgrade0 and onActivityResult; it must be
     * assigned before the picker opens, because the result handler reads its titleRes and calls
     * its methods.
     */
    public UpgradeTask upgradeTask;


    /**
     * Puts the screen back into its not-connected look: hides every version-gated group and
     * unchecks four switches, so stale device states are not shown after the link drops. The
     * battery-activation row and the Italy switches' checked state are not touched here.
     */
    private void ViewGoneAndSetBtnOff() {
        setViewsVisible(false
                ,mBtnThreePhraseOut
                ,view_500_settings
                ,view_500_force_charge
                ,view_500_parallel_config
                ,view_603_poland_settings
                ,view_603_Italy_localRemoteControl


        );

        mBtnInfluxOpen.setChecked(false);
        three_phrase_out.setChecked(false);
        shadow_scan.setChecked(false);
        backup_out.setChecked(false);

    }


    /**
     * With null args the fragment keeps no arguments bundle.
     */
    public static LocalSetAdvanced newInstance(Bundle args) {
        LocalSetAdvanced fragment = new LocalSetAdvanced();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_set_advanced;
    }


    /**
     * The base handling runs first, then version-dependent views are hidden until the next query
     * shows them again.
     */
    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        ViewGoneAndSetBtnOff();
    }

    /**
     * Only enables or disables clicks; visibility is left to onPrepareQuery. For example code 26
     * makes all three clickable, 22 only the voltage-sag row, and 5 only the two Italy switches.
     */
    @Override
    public void onElecCodeChanged(int elecCode) {
        text_vol_sag.setClickable(elecCode == 26 || elecCode == 22);
        btn_italy_localControl.setClickable(elecCode == 26 || elecCode == 5);
        btn_italy_remoteControl.setClickable(elecCode == 26 || elecCode == 5);
    }

    /**
     * Runs before each query so hidden groups match the connected PCU. Example: pcuVersion 520
     * shows the 259 and 500 groups and hides both 603 groups.
     */
    @Override
    public void onPrepareQuery() {

        setViewsVisible(pcuVersion >= 259, mBtnThreePhraseOut);
        setViewsVisible(pcuVersion >= 500, view_500_settings, view_500_force_charge, view_500_parallel_config);

        //只在 pcu 版本不低于 603 的时候可见
        setViewsVisible(pcuVersion >= 603, view_603_poland_settings);

        setViewsVisible(pcuVersion >= 603,  view_603_Italy_localRemoteControl);

        // The battery activation row and its divider line are shown only when the DTU type is
        // TYPE_5K.
        setViewsVisible(getDtuType() == DtuInnerTypeEnum.TYPE_5K, view_bat_active, view_bat_active_line);
    }

    /**
     * Completion is reported exactly once through callback.onSuccess1: from the work-mode consumer
     * when pcuVersion is below 259, otherwise from the workParam2 consumer, which waits for the
     * second block.
     */
    @Override
    public void doQueryParams(QueryListener callback) {

        presenter.query("95");
        InverterDataHandler.workModeSubject.compose(bindUntilNextQuery())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<WorkParamMode>() {
                    @Override
                    public void accept(WorkParamMode workParamMode) throws Exception {
                        // Stored on the presenter so the later workParam2 callback can hand both
                        // blocks to the listener together.
                        presenter.workMode = workParamMode;
                        mBtnInfluxOpen.setChecked(workParamMode.getRefluxs() == 1);
                        // elecCode is updated before onElecCodeChanged so the clickable state
                        // follows the value just read.
                        elecCode = workParamMode.getElecCode();
                        onElecCodeChanged(elecCode);

                        // Below 259 no second block is requested, so this is the last step of the
                        // query.
                        if (pcuVersion < 259) {
                            callback.onSuccess1(null, null, presenter.workMode);
                        }
                    }
                });

        // Each subscription lives until the next query or DESTROY_VIEW. Results are handled on the
        // main thread because they touch views.
        if (pcuVersion >= 259) {
            InverterDataHandler.workParam2Subject.compose(bindUntilNextQuery())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Consumer<WorkParam2>() {
                        @Override
                        public void accept(WorkParam2 workParam2) throws Exception {
                            presenter.workParam2 = workParam2;
                            three_phrase_out.setChecked(workParam2.getThreePhase() == 1);

                            // These three fields are only applied from 500 up, matching the
                            // visibility of the 500 group.
                            if (pcuVersion >= 500) {
                                shadow_scan.setChecked(workParam2.getShadowScan() == 1);
                                backup_out.setChecked(workParam2.getBackUpOutEnable() == 1);
                                // getBackUpOrder is used directly as the picker's option index.
                                backupOrderSelector.setSelectOptions(workParam2.getBackUpOrder());
                            }

                            // From 603 up, volSagHandler is passed as the next step, so the chain
                            // is volSagHandler, then comm4053Handler, then end (null handler).
                            // Below 603 the query finishes here.
                            if (pcuVersion >= 603) {

                                callback.onSuccess1(volSagHandler, null,
                                        presenter.workMode,
                                        presenter.workParam2);
                            } else {

                                callback.onSuccess1(null, null,
                                        presenter.workMode,
                                        presenter.workParam2);
                            }
                        }
                    });
        }


    }

    @Override
    public void initListener() {
        super.initListener();
        // Each sub-page below opens with newInstance(null), so it starts with no arguments.
        ViewClicks.bind(view_change_wifi_pwd, view -> {
            start(LocalSetWifiPwd.newInstance(null), 2);
        });

        ViewClicks.bind(view_reactive_power_set, view -> {
            start(LocalSetReactiveScheduling.newInstance(null), 2);
        });
        ViewClicks.bind(view_overvol_power_set, view -> {

            start(LocalSetOvervoltage.newInstance(null), 2);
        });
        ViewClicks.bind(view_overfrequency_power_set, view -> {

            start(LocalSetOverfrequency.newInstance(null), 2);
        });
        ViewClicks.bind(view_grid_protect_set, view -> {

            start(LocalSetGridProtectionValue.newInstance(null), 2);
        });
        ViewClicks.bind(view_grid_reconnect_set, view -> {
            start(LocalSetGridReconnection.newInstance(null), 2);
        });
        // Opens the voltage-sag picker; the command is sent from the picker listener built in
        // initView, not here, and no connection check is made at this point.
        ViewClicks.bind(text_vol_sag, view -> {

            volSagPicker.show();
        });

        // Pattern shared by the switch handlers below: if not connected, only the connect dialog
        // is shown. Otherwise the switch's checked state is inverted, and the inverted state is
        // what the supplier reads when the command list is built.
        ViewClicks.bind(mBtnInfluxOpen, view -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            mBtnInfluxOpen.setChecked(!mBtnInfluxOpen.isChecked());
            sendCommands(() -> getInfluxSetCommand(mBtnInfluxOpen.isChecked()),
                    false, null);
        });

        ViewClicks.bind(btn_italy_localControl, view -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            btn_italy_localControl.setChecked(!btn_italy_localControl.isChecked());
            sendCommands(() -> getItalyLocalControl(btn_italy_localControl.isChecked())
                    ,false, null);
        });

        ViewClicks.bind(btn_italy_remoteControl, view -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            btn_italy_remoteControl.setChecked(!btn_italy_remoteControl.isChecked());
            sendCommands(() -> getItalyRemoteControl(btn_italy_remoteControl.isChecked())
                    ,false, null);
        });

        //三相输出
        ViewClicks.bind(three_phrase_out, (view) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            three_phrase_out.setChecked(!three_phrase_out.isChecked());

            sendCommands(() -> getThreeOutCommand(three_phrase_out.isChecked())
                    , false, null);
        });

        ViewClicks.bind(shadow_scan, (view) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            shadow_scan.setChecked(!shadow_scan.isChecked());

            sendCommands(() -> getShadowScanCommand(shadow_scan.isChecked())
                    , false, null);
        });

        // Carries no on/off state: every tap sends the same fixed activation value, and the view
        // is not toggled.
        ViewClicks.bind(bat_active, (view) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }


            sendCommands(() -> getBatActiveCommand()
                    , false, null);
        });

        ViewClicks.bind(backup_out, (view) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            backup_out.setChecked(!backup_out.isChecked());

            sendCommands(() -> getBackupOutEnableCommand(backup_out.isChecked())
                    , false, null);
        });

        // Only opens the picker; the backup-order command is sent from its onOptionsSelect.
        ViewClicks.bind(backUpOrder, (view) -> {
            backupOrderPicker.show();
        });


        ViewClicks.bind(view_500_force_charge, (view) -> {
            start(LocalSetForceCharge.newInstance(null), 2);
        });
        ViewClicks.bind(view_500_parallel_config, (view) -> {
            start(LocalSetParallel.newInstance(null), 2);
        });

        // The button is disabled before the picker opens, so a second tap cannot start another
        // upgrade while one is pending. It is re-enabled by resetButton or by one of the show*
        // methods.
        ViewClicks.bind(btn_update_pcu, (view) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }

            // run() is not called here; onActivityResult calls it after the file copy, or upgrade0
            // calls it when no picker activity exists.
            upgradeTask = new UpgradeTask(btn_update_pcu, R.string.upgradePCU, requireContext()) {
                @Override
                public void run() {
                    PickerPair<String, Observable<Integer>> rtn = presenter.updatePcu(upgradeFilePath);
                    // A null first element means no error text, and the second element is the
                    // progress stream; any other result is shown as an error dialog.
                    if (rtn != null && rtn.getA() == null) {
                        Observable<Integer> observable2 = rtn.getB();
                        updateUpgradeProcess(observable2);
                    } else {
                        showError(rtn.getA());
                    }
                }
            };
            upgradeTask.disable();
            upgrade();

        });

        ViewClicks.bind(updateDspOk, view -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }

            upgradeTask = new UpgradeTask(updateDspOk, R.string.upgradeDSP, requireContext()) {
                @Override
                public void run() {
                    // Same contract as the PCU path: an error string in getA wins, otherwise getB
                    // streams progress.
                    PickerPair<String, Observable<Integer>> result = presenter.updateDsp(upgradeFilePath);
                    String errorRtn = result.getA();
                    if (errorRtn != null) {
                        showError(errorRtn);
                    } else {
                        updateUpgradeProcess(result.getB());
                    }
                }
            };

            upgradeTask.disable();
            upgrade();

        });

        ViewClicks.bind(btn_reset, (view) -> {
            if (!connectionManager.isConnected()) {
                showConnectDialog();
                return;
            }
            // Recovery is sent through sendCheckedCommands with its first flag true, unlike the
            // other commands here, which use sendCommands.
            this.sendCheckedCommands(() -> {
                return getRecoveryCommand();
            }, true, false, null);
        });


    }


    @Override
    public void initView() {
        super.initView();

        toolbar_title.setText(R.string.title_set_advanced);


        // Option labels come from the backUpOrder string array; the listener starts at index 0
        // until the device value is read.
        ArrayList<String> orderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.backUpOrder)));
        backupOrderPicker = createOptionsPicker(orderList, R.string.backUpOrder, backupOrderSelector = new AbstractBaseSet.OptionsPickerListener(backUpOrder, orderList, 0) {

            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                super.onOptionsSelect(options1, option2, option3, v);
                // The command is built after the base listener has handled the selection, and
                // getBackupOrderCommand takes its value from backUpOrder's tag at that moment.
                sendCommands(() -> getBackupOrderCommand(), false, null);
            }

        });

        ArrayList<String> volSagList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.option_vol_sag)));
        // The voltage-sag picker starts at index 1; its selectedValue is what getGridVolSagCommand
        // sends.
        volSagPicker = createOptionsPicker(volSagList, R.string.title_vol_sag_set, volSagSelector = new AbstractBaseSet.OptionsPickerListener(text_vol_sag, volSagList, 1) {

            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                super.onOptionsSelect(options1, option2, option3, v);
                sendCommands(() -> getGridVolSagCommand(selectedValue), false, null);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Set for every result, even a non-matching request code, so the onSupportVisible that
        // follows the picker never reruns the base restore.
        restoreOnVisible = false;
        // Request code 2 matches the one upgrade0 passes to startActivityForResult.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Context context = requireContext();
                    String fileName = null;
                    String scheme = uri.getScheme();
                    // The display name found here only labels the confirmation dialog. The bytes
                    // are always read from the Uri itself, so a file Uri uses its last path
                    // segment and a content Uri queries DISPLAY_NAME.
                    if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) //如果是file类型的Uri，直接取最后一段作为文件名
                    {
                        fileName = uri.getLastPathSegment();
                    } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) // 如果是content类型的Uri
                    {
                        String[] columns = {MediaStore.Images.Media.DISPLAY_NAME};
                        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
                        // An empty or null cursor leaves fileName null, which leads to resetButton
                        // instead of a dialog.
                        if (cursor != null && cursor.getCount() != 0) {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                            cursor.moveToFirst();
                            fileName = cursor.getString(columnIndex);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // Confirming starts the copy, and cancelling re-enables the upgrade button;
                    // without a name the button is reset at once.
                    if (fileName != null) {
                        DialogUtils.createConfirmDialog(requireContext(),
                                context.getString(R.string.upgrade_file_ensure, fileName,
                                        context.getString(upgradeTask.titleRes
                                        )), new DialogUtils.DialogListener() {

                                    @Override
                                    public void onOk(View view) {
                                        // The copy runs on a new thread because it does file and
                                        // content-resolver I/O. The result is delivered on the
                                        // main thread since it changes the button and may start
                                        // the upgrade.
                                        Observable.<Boolean>create(e -> {
                                            boolean rtn = false;
                                            try {
                                                File upgrade = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "upgrade.bin");
                                                boolean created;
                                                // Makes sure upgrade.bin starts empty: a new file is
                                                // created, or an existing one is deleted and
                                                // recreated. If either step returns false, nothing
                                                // is copied and the result stays false.
                                                if (!upgrade.exists()) {
                                                    created = upgrade.createNewFile();
                                                } else {
                                                    created = upgrade.delete();
                                                    if (created) {
                                                        created = upgrade.createNewFile();
                                                    }
                                                }
                                                if (created) {
                                                    try (InputStream inputStream = requireContext().getContentResolver().openInputStream(data.getData())) {
                                                        if (inputStream != null) {
                                                            try (FileOutputStream fileOutputStream = new FileOutputStream(upgrade)) {
                                                                int c = 0;
                                                                // Copies one byte per read until end of stream; the
                                                                // try-with-resources blocks close both streams.
                                                                while ((c = inputStream.read()) != -1) {
                                                                    fileOutputStream.write(c);
                                                                }
                                                            }
                                                            // The path is published only after the whole stream
                                                            // is copied, so a failed copy leaves the earlier
                                                            // value.
                                                            upgradeFilePath = upgrade.getAbsolutePath();
                                                            rtn = true;
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex) {
                                            }
                                            // Any exception during the copy leaves rtn false, and
                                            // the main-thread subscriber turns that into the
                                            // upgrade_fail dialog.
                                            e.onNext(rtn);
                                            e.onComplete();
                                        }).subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(rtn -> {

                                                    if (rtn) {
                                                        // A successful copy starts the presenter upgrade
                                                        // through the task's run(), using the path set just
                                                        // above.
                                                        upgradeTask.run();
                                                    } else {
                                                        upgradeTask.showErrorRes(R.string.upgrade_fail);
                                                    }
                                                });


                                    }

                                    @Override
                                    public void OnCancel(View view) {
                                        upgradeTask.resetButton();
                                    }
                                }
                        ).show();
                    } else {
                        upgradeTask.resetButton();
                    }
                    // Returning here keeps a handled Uri from falling through to the reset below.
                    return;
                }
            }
            // Reached when the picker was cancelled or returned no data or no Uri, so the disabled
            // button is made usable again.
            upgradeTask.resetButton();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An upgrade still running when the view is destroyed is cancelled through the presenter.
        if (presenter.isUpgrading()) {
            presenter.cancelUpgrade();
        }
    }

    @Override
    public void onSupportVisible() {
        // Scheduled work on a live connection is cancelled whenever this page becomes visible.
        if (connectionManager.isConnected()) {
            connectionManager.cancelAllSchedule();
        }
        // The base visible handling is skipped while an upgrade runs or right after the file
        // picker returns. The flag is then re-armed so the next ordinary return restores normally.
        if (!presenter.isUpgrading() && restoreOnVisible) {
            super.onSupportVisible();
        }
        restoreOnVisible = true;
    }

    private void upgrade() {
        upgrade0();
    }

    /**
     * Asks for any openable file through a chooser. If no activity can handle it, the task runs at
     * once with whatever upgradeFilePath holds from an earlier copy.
     */
    private void upgrade0() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_upgrade_file)), 2);
        } catch (ActivityNotFoundException e) {
            upgradeTask.run();
        }
    }

    /**
     * Subclasses supply run() to start the presenter upgrade; the base class keeps the button's
     * look and text in step with progress and outcome. Every result path (reset, error, success)
     * restores the same cyan background, the upgrade label and clickability.
     */
    public abstract static class UpgradeTask implements Runnable {

        public int titleRes;

        public Context context;

        public TextView button;


        public UpgradeTask(TextView button, int titleRes, Context context) {
            this.button = button;
            this.titleRes = titleRes;
            this.context = context;
        }

        /**
         * Greys the button with the border colour and blocks clicks; only resetButton or a show*
         * method undoes this.
         */
        public void disable() {

            button.setClickable(false);

            int dark = ContextCompat.getColor(context, R.color.color_border);
            button.setBackgroundColor(dark);
        }

        public void resetButton() {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sel_btn_cyan_radius8);

            button.setText(R.string.btn_upgrade);
            button.setBackground(drawable);
            button.setClickable(true);
        }

        /**
         * Uses titleRes, the same title used in the confirmation dialog, so the tip dialog names
         * the PCU or DSP upgrade.
         */
        public void showErrorRes(int msgRes) {


            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sel_btn_cyan_radius8);

            button.setText(R.string.btn_upgrade);
            button.setBackground(drawable);
            button.setClickable(true);

            DialogUtils.createTipDialog(context, titleRes, msgRes).show();
        }

        public void showError(String errorMsg) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sel_btn_cyan_radius8);

            button.setText(R.string.btn_upgrade);
            button.setBackground(drawable);
            button.setClickable(true);

            DialogUtils.createTipDialog(context, titleRes, errorMsg).show();
        }

        public void showSuccess() {

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sel_btn_cyan_radius8);

            button.setText(R.string.btn_upgrade);
            button.setBackground(drawable);
            button.setClickable(true);
            DialogUtils.createTipDialog(context, titleRes, R.string.upgrade_success).show();
        }

        /**
         * Each emitted value is formatted into the upgrading string, for example 42 gives that
         * string with 42. An error shows its message through showError, and completion shows
         * success; all callbacks run on the main thread.
         */
        public void updateUpgradeProcess(Observable<Integer> observable2) {
            observable2.observeOn(AndroidSchedulers.mainThread()).subscribe(rtn -> {

                        button.setText(context.getString(R.string.upgrading, rtn));
                    }
                    , error -> {

                        showError(error.getMessage());
                    }
                    , () -> {

                        showSuccess();

                    });
        }


    }

    /**
     * Builders return lists of suppliers so presenter calls run only when sendCommands executes
     * them. On maps to "1" and off to "2". From 500 up the value is the second of 23 arguments to
     * workModeSet2_500; from 259 to 499 it goes through workModeSet2; below 259 the list is empty.
     */
    public List<Command> getThreeOutCommand(Boolean isChecked) {
        List<Command> suppliers = new ArrayList<>();
        if (pcuVersion >= 500) {
            String s = isChecked ? "1" : "2";
            suppliers.add(() -> {
                return presenter.workModeSet2_500(null, s, null, null, null, null, null, null, null, null, null, null
                        , null, null, null, null, null, null, null, null, null, null, null);
            });

        } else if (pcuVersion >= 259) {
            String s = isChecked ? "1" : "2";
            suppliers.add(() -> {
                return presenter.workModeSet2(null, s, null);
            });
        }

        return suppliers;
    }

    /**
     * The state is the 14th of 23 arguments; every other argument is null.
     */
    public List<Command> getShadowScanCommand(Boolean isChecked) {
        List<Command> suppliers = new ArrayList<>();
        String s = isChecked ? "1" : "2";
        suppliers.add(() -> {
            return presenter.workModeSet2_500(null, null
                    , null, null, null, null, null, null, null, null, null, null
                    , null, s, null, null, null, null, null, null, null, null, null);
        });

        return suppliers;
    }

    /**
     * Sends the fixed value "1" as the 15th of 23 arguments, with all others null.
     */
    public List<Command> getBatActiveCommand() {
        List<Command> suppliers = new ArrayList<>();
        suppliers.add(() -> {
            return presenter.workModeSet2_500(null, null
                    , null, null, null, null, null, null, null, null, null, null
                    , null, null, "1", null, null, null, null, null, null, null, null);
        });

        return suppliers;
    }


    /**
     * A single supplier that calls presenter.recovery when the command list runs.
     */
    public List<Command> getRecoveryCommand() {
        List<Command> suppliers = new ArrayList<>();
        suppliers.add(() -> {
            return presenter.recovery();
        });

        return suppliers;

    }

    /**
     * The 1/2 state is passed as the 8th of 23 arguments.
     */
    public List<Command> getBackupOutEnableCommand(Boolean isChecked) {
        List<Command> suppliers = new ArrayList<>();
        String s = isChecked ? "1" : "2";
        suppliers.add(() -> {
            return presenter.workModeSet2_500(null, null
                    , null, null, null, null, null, s, null, null
                    , null, null, null, null, null, null, null, null, null, null, null, null, null);
        });

        return suppliers;
    }

    /**
     * The tag is read when the list is built, not when the supplier runs; the value goes in the
     * 6th of 23 arguments.
     */
    public List<Command> getBackupOrderCommand() {
        List<Command> suppliers = new ArrayList<>();
        String value = trimToString(backUpOrder.getTag());
        suppliers.add(() -> {
            return presenter.workModeSet2_500(null, null
                    , null, null, null, value, null, null, null, null
                    , null, null, null, null, null, null, null, null, null, null, null, null, null);
        });

        return suppliers;
    }

    /**
     * value is the voltage-sag picker's selectedValue at the time of selection.
     */
    public List<Command> getGridVolSagCommand(int value) {
        List<Command> suppliers = new ArrayList<>();

        suppliers.add(() -> {
            return presenter.gridVolSagRegulationSetting(value);
        });

        return suppliers;

    }

    /**
     * Uses the 13-argument workModeSet, with the 1/2 state in the 6th position.
     */
    public List<Command> getInfluxSetCommand(Boolean isChecked) {
        List<Command> suppliers = new ArrayList<>();
        String s = isChecked ? "1" : "2";
        suppliers.add(() -> {
            return presenter.workModeSet(null, null, null, null, null, s, null, null, null, null, null, null, null);
        });

        return suppliers;
    }


    /**
     * Second step of the 603 query chain: requests the voltage-sag setting, then handles the map
     * from mapSubject7 on the main thread until the next query.
     */
    public QueryHandler volSagHandler = new QueryHandler() {

        @Override
        public void onQuery(QueryListener callback, OnDone context) {
            presenter.readGridVolSagRegulationSetting();

            channelHandler.mapSubject7
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilNextQuery())
                    .subscribe(new Consumer<Map<Integer, Integer>>() {
                        @Override
                        public void accept(Map<Integer, Integer> objectObjectHashMap) throws Exception {
                            // Only values 1 to 3 move the picker; for example 2 selects option 2,
                            // while 0 or 4 leaves the current selection as it is.
                            if (objectObjectHashMap.get(0x4054) > 0 && objectObjectHashMap.get(0x4054) <= 3) {
                                volSagSelector.setSelectOptions(objectObjectHashMap.get(0x4054));
                            }
                            // Hands the map on and names comm4053Handler as the next step, so the
                            // Italy control flags are read after the voltage-sag value.
                            callback.onSuccess1(comm4053Handler, context, objectObjectHashMap);
                        }
                    });

        }
    };


    //意大利

    public QueryHandler comm4053Handler = new QueryHandler() {
        @Override
        public void onQuery(QueryListener callback, OnDone context) {

            presenter.readComm4053();
            channelHandler.mapSubject8
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilNextQuery())
                    .subscribe(new Consumer<Map<Integer, Integer>>() {

                        @Override
                        public void accept(Map<Integer, Integer> map) throws Exception {
                            // Example: 192 (binary 11000000) checks both switches, while 64 checks
                            // only local control.
                            controlFlags = map.get(0x4053);

                            // 第6位为本地控制，第7位为远程控制
                            int localCtrl = (controlFlags>>6) & 1 ;

                            int remoteCtrl = (controlFlags>>7) & 1 ;

                            btn_italy_localControl.setChecked(localCtrl == 1);
                            btn_italy_remoteControl.setChecked(remoteCtrl == 1);

                            callback.onSuccess1(null, context, map
                            );

                        }
                    });
        }
    };

    /**
     * The presenter gets the last-read controlFlags plus the wanted state. Below 603 the list is
     * empty, matching the hidden Italy group.
     */
    public List<Command> getItalyLocalControl(boolean checked) {
        List<Command> suppliers = new ArrayList<>();

        if (pcuVersion >= 603) {

            suppliers.add(() -> {
                return presenter.setItalyLocalControl(controlFlags,checked);
            });

        }
        return suppliers;
    }

    /**
     * Same as the local-control builder, but for the remote-control switch.
     */
    public List<Command> getItalyRemoteControl(boolean checked) {
        List<Command> suppliers = new ArrayList<>();
        if (pcuVersion >= 603) {

            suppliers.add(() -> {
                return presenter.setItalyRemoteControl(controlFlags,checked);
            });

        }
        return suppliers;
    }


}
