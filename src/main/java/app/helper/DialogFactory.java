/*
 * Builds MaterialDialog instances and builders for confirm prompts, progress spinners, text input
 * and list selection. Most show* methods return an unbuilt Builder, so callers can add callbacks
 * before showing it. The create* methods build the dialog and hand it, with a DialogConfig, to
 * initDialogConfig. That method copies the title, content, cancelability and button labels onto
 * the dialog and routes button taps, through ViewClicks.bind, to the config's ButtonClickListener.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lordetix.inverter.R;

import java.util.List;

public class DialogFactory {
    /**
     * 按钮回调
     */
    public interface ButtonClickListener {
        /**
         * Both callbacks receive the dialog. When initDialogConfig has autoDismiss true, the
         * dialog is already dismissed when the callback runs.
         */
        void clickNagative(DialogInterface dialog);

        void clickPositive(DialogInterface dialog);
    }

    /**
     * 显示对话框的信息
     */
    public static class DialogConfig {
        /**
         * The setters return this so a config can be built in one chain, for example new
         * DialogConfig("msg").setEnsureText("OK").setClickListener(listener).
         */
        public String getCancelText() {
            return cancelText;
        }

        public DialogConfig setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * isAutoDissmis and setAutoDissmis read and write the autoDismiss field.
         */
        public boolean isAutoDissmis() {
            return autoDismiss;
        }

        public DialogConfig setAutoDissmis(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public ButtonClickListener getClickListener() {
            return clickListener;
        }

        public DialogConfig setClickListener(ButtonClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public String getContent() {
            return content;
        }

        public DialogConfig setContent(String content) {
            this.content = content;
            return this;
        }

        public String getEnsureText() {
            return ensureText;
        }

        public DialogConfig setEnsureText(String ensureText) {
            this.ensureText = ensureText;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public DialogConfig setTitle(String title) {
            this.title = title;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public DialogConfig setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Title, content and button texts stay null unless set. initDialogConfig then keeps the
         * dialog's own title and button labels, but it still passes the null content on.
         */
        public DialogConfig() {
        }

        public DialogConfig(String content) {
            this.content = content;
        }

        public DialogConfig(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String title, ensureText, content, cancelText;//标题、确认按钮文本、内容、取消按钮文本
        public ButtonClickListener clickListener;
        /**
         * Both flags default to true. Buttons dismiss the dialog before notifying the listener,
         * and cancelling is allowed unless a creator overrides it, as createBasicDialog does.
         */
        public boolean autoDismiss = true, cancelable = true;//确认或取消时自动消失

        /**
         * These static accessors read the public fields directly, so a null config throws
         * NullPointerException. initDialogConfig returns early on null before any of them is
         * called.
         */
        public static String ensureTextOf(DialogConfig dialogConfig) {
            return dialogConfig.ensureText;
        }

        public static String cancelTextOf(DialogConfig dialogConfig) {
            return dialogConfig.cancelText;
        }

        public static boolean isAutoDismissOf(DialogConfig dialogConfig) {
            return dialogConfig.autoDismiss;
        }

        public static ButtonClickListener clickListenerOf(DialogConfig dialogConfig) {
            return dialogConfig.clickListener;
        }
    }

    /**
     * 显示基本信息(title,content,ensureText,cancelText)
     */
    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        // canceledOnTouchOutside(false) keeps outside taps from closing the dialog. The labels
        // come from string resources, whereas the next two builders use fixed Chinese text:
        // "复制"/"取消" and "确定"/"取消".
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .canceledOnTouchOutside(false)
                .positiveText(R.string.btn_confirm)
                .negativeText(R.string.btn_cancel);

        return builder;
    }

    public static MaterialDialog.Builder showBasicDialogPositive(Context context, String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("复制")
                .negativeText("取消");

        return builder;
    }

    public static MaterialDialog.Builder showBasicDialogNoTitle(Context context, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");

        return builder;
    }

    /**
     * 创建基础对话框-需要手动setClickListener处理确定或取消时的事件
     */
    public static MaterialDialog createBasicDialog(Context context, DialogConfig configuration) {
        // The default labels and the tip title are set at build time. initDialogConfig replaces
        // them only where the config supplies non-empty text.
        String confirmText = context.getString(R.string.btn_confirm);
        String cancelText = context.getString(R.string.btn_cancel);
        MaterialDialog dialog = new MaterialDialog.Builder(context).canceledOnTouchOutside(false).
                title(R.string.label_tip)
                .positiveText(confirmText)
                .negativeText(cancelText)
                .build();
        // Forces the config to non-cancelable before applying it, so back and outside taps cannot
        // close this dialog whatever the caller set. The caller's config object is changed as
        // well.
        configuration.setCancelable(false);
        initDialogConfig(dialog, configuration);
        return dialog;
    }

    /**
     * 根据配置信息，显示对话框。默认自动关闭对话框
     */
    public static MaterialDialog createBasicDialogNoCancel(Context context, DialogConfig configuration) {
        // Only a positive button is built here. Cancelability follows the config, which is true
        // unless the caller changed it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.label_tip)
                .positiveText(R.string.btn_confirm);
        MaterialDialog materialDialog = builder.build();
        initDialogConfig(materialDialog, configuration);
        return materialDialog;
    }

    /**
     * 无标题不可取消
     *
     */
    public static MaterialDialog createBasicDialogNoTitleNoCancel(Context context, DialogConfig configuration) {
        // Same as createBasicDialogNoCancel but without the tip title. A non-empty title in the
        // config is still applied by initDialogConfig.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .positiveText(R.string.btn_confirm);
        MaterialDialog materialDialog = builder.build();
        initDialogConfig(materialDialog, configuration);
        return materialDialog;
    }

    /**
     * 可取消的加载对话框创建
     *
     */
    public static MaterialDialog createLoadingDialogHasCancel(Context context, String title, boolean isHorizontal, final ButtonClickListener clickListener) {
        // The key listener returns true for every key, so back and other keys never reach the
        // dialog. Together with canceledOnTouchOutside(false), only the cancel button closes it.
        MaterialDialog mDialog = new MaterialDialog.Builder(context)
                .title(title)
                .negativeText(R.string.btn_cancel)
                .progress(true, 0).progressIndeterminateStyle(isHorizontal)
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.fit_bg_dialog)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true; // 对所有点击事件进行消费
                    }
                })
                .build();
        // Each handler dismisses the dialog if it is showing and then notifies the listener. With
        // a null listener, a tap just closes the dialog.
        ViewClicks.bind(mDialog.getActionButton(DialogAction.POSITIVE), v -> {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (clickListener != null) {
                clickListener.clickPositive(mDialog);
            }
        });
        ViewClicks.bind(mDialog.getActionButton(DialogAction.NEGATIVE), v -> {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (clickListener != null) {
                clickListener.clickNagative(mDialog);
            }
        });
        return mDialog;
    }

    /**
     * 获取listview对话框
     *
     */
    public static MaterialDialog.Builder getSelectDialog(Context context, String title, String[] items) {
        // Items are drawn in the fixed ARGB colour 0xFF456EA6. An empty or null title leaves the
        // dialog untitled.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).items(items).itemsColor(0xFF456EA6).negativeText("取消");
        if (!TextUtils.isEmpty(title))
            builder.title(title);

        return builder;
    }


    /**
     * Applies a config to an already built dialog and should run before show. Title and button
     * labels change only when non-empty. Both button handlers read autoDismiss and the listener
     * when the tap happens, so later changes to the config object still take effect.
     */
    @SuppressLint("CheckResult")
    public static void initDialogConfig(MaterialDialog dialog, DialogConfig configuration) {
        if (dialog == null || configuration == null) return;
        if (!TextUtils.isEmpty(configuration.getTitle())) {
            dialog.setTitle(configuration.getTitle());
        }

        // Content is set unconditionally, so a config without content clears any text the builder
        // gave.
        dialog.setContent(configuration.getContent());
        dialog.setCancelable(configuration.isCancelable());
        if (!TextUtils.isEmpty(DialogConfig.cancelTextOf(configuration))) {
            dialog.setActionButton(DialogAction.NEGATIVE, DialogConfig.cancelTextOf(configuration));
        }
        if (!TextUtils.isEmpty(DialogConfig.ensureTextOf(configuration))) {
            dialog.setActionButton(DialogAction.POSITIVE, DialogConfig.ensureTextOf(configuration));
        }

        // When autoDismiss is false the dialog stays open after the tap, and closing it is left to
        // the listener.
        ViewClicks.bind(dialog.getActionButton(DialogAction.POSITIVE), s -> {
            if (DialogConfig.isAutoDismissOf(configuration)) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            // clickListenerOf and getClickListener return the same field, so the null check covers
            // the call that follows it.
            if (DialogConfig.clickListenerOf(configuration) != null) {
                configuration.getClickListener().clickPositive(dialog);
            }
        });
        ViewClicks.bind(dialog.getActionButton(DialogAction.NEGATIVE), s -> {
            if (DialogConfig.isAutoDismissOf(configuration)) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            if (DialogConfig.clickListenerOf(configuration) != null) {
                configuration.getClickListener().clickNagative(dialog);
            }
        });

    }

    /**
     * The key listener returns false, so every key, including back, keeps its normal effect. This
     * differs from createLoadingDialogHasCancel, which consumes all keys.
     */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String title, boolean horizontal) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal)
                .canceledOnTouchOutside(false)
                .backgroundColorRes(R.color.fit_bg_dialog)
                .keyListener((dialog, keyCode, event) -> {
                    return false;
                });

        return builder;
    }

    /**
     * The input type asks for capitalised words. The callback is empty and allowEmptyInput is
     * true, so callers read the text from the dialog's input field or set their own callback on
     * the returned builder.
     */
    public static MaterialDialog.Builder showInputDialog(Context context, String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .positiveText("确定")
                .negativeText("取消")
                .input(null, null, true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                });

        return builder;
    }

    /**
     * 列表对话框
     *
     */
    public static MaterialDialog.Builder showListAdapterDialog(Context context, String title, RecyclerView.Adapter adapter) {

        // cancelable(false) means only the negative button closes the list. The items callback
        // does nothing, so row taps must be handled by the adapter or by a callback the caller
        // sets.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .cancelable(false)
                .adapter(adapter, new LinearLayoutManager(context))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                    }
                })
                .negativeText(R.string.btn_cancel);

        return builder;
    }
    //MultiChoice
    public static MaterialDialog.Builder showMultiListAdapterDialog(Context context, String title, RecyclerView.Adapter adapter) {

        // The positive and neutral buttons are labelled, and the neutral label "clear" is fixed
        // English text. No callbacks are attached, so callers add onPositive and onNeutral.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .adapter(adapter, new LinearLayoutManager(context))
                .positiveText(R.string.md_choose_label)
                .cancelable(false)
                .neutralText("clear")
                ;

        return builder;
    }
    public static MaterialDialog.Builder showSingleListDialog(Context context,String title, List items)
    {
        // Opens with no choice selected (index -1). The callback returns true, which accepts every
        // selection; the positive button confirms it.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        return true;
                    }
                })
                .positiveText("选择")
                ;

        return builder;
    }
    public static MaterialDialog.Builder showBasicListDialog(Context context,String title, List items)
    {
        // A plain item list with a cancel button. Item taps are handled by whatever callback the
        // caller adds.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .negativeText("取消")
                ;

        return builder;
    }
    public static MaterialDialog.Builder showMultiListDialog(Context context,String title, List items)
    {
        // With alwaysCallMultiChoiceCallback and a callback that returns true, every check change
        // is accepted. autoDismiss(false) keeps the dialog open after a button tap, so "clear"
        // resets the checks through clearSelectedIndices while the dialog stays up. The caller has
        // to dismiss it on positive. itemsDisabledIndices() with no arguments disables no items.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .title(title)
                    .items(items)
                    .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            return true;
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.clearSelectedIndices();
                        }
                    })
                    .alwaysCallMultiChoiceCallback() // the callback will always be called, to check if selection is still allowed
                    .positiveText(R.string.md_choose_label)
                    .autoDismiss(false)
                    .neutralText("clear")
                    .itemsDisabledIndices();
        return builder;
    }
    public static void showCustomDialog(Context context, String title, int id)
    {
        // customView(id, true) inflates the layout resource id wrapped in a scroll view.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .customView(id, true)
                .positiveText("确定").negativeText(android.R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                    }
                })
                ;
        MaterialDialog materialDialog = builder.build();
    }
}
