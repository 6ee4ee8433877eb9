/*
 * Builds the app's dialogs: confirm, OK-only, tip, jump, device-kind picker and privacy notice.
 * The custom-layout builders inflate a layout, fill its text views, wire the buttons to a
 * DialogListener and finish with setDialogWindow, which sizes the window. The OK-only and jump
 * variants reuse createConfirmDialog, and the device picker is a plain AlertDialog list. Every
 * builder returns the dialog unshown, so the caller must call show().
 */
package app.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.lordetix.inverter.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DialogUtils {

    /**
     * Sizes the window to 70% of the shorter screen side in pixels, with height wrapping the
     * content, and clears the window background so only the inflated layout draws. For example, a
     * 1080 x 2340 screen gives a minimum of 1080 and a width of 756. Nothing happens when the
     * dialog has no window.
     */
    private static void setDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            int dp;
            // Below Android R the size comes from the default display's rectangle. From R on it
            // comes from the context's display metrics.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                final Rect rect = new Rect();
                window.getWindowManager().getDefaultDisplay().getRectSize(rect);
                dp = Math.min(rect.right - rect.left, rect.bottom - rect.top);
            } else {
                DisplayMetrics displayMetrics = dialog.getContext().getResources().getDisplayMetrics();
                dp = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
            // Math.round takes the result to the nearest pixel, so a side of 1081 gives 756.7,
            // which becomes 757.
            params.width = Math.round(0.7f * dp);

            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Changes to the params take effect only once they are written back here.
            window.setAttributes(params);
        }
    }

    /**
     * 弹出按钮是确定和取消的通用消息弹窗。
     *
     * @param context
     */
    public static Dialog createConfirmDialog(Context context, @StringRes int strID, DialogListener dialogListener) {
        return createConfirmDialog(context, context.getString(strID), dialogListener);
    }

    /**
     * Confirm-and-cancel message dialog. It is not cancelable, so the back key and outside taps
     * leave it open. Each button dismisses the dialog first and then passes the tapped view to
     * onOk or OnCancel. With a null listener no click handlers are set.
     */
    public static Dialog createConfirmDialog(Context context, String content, DialogListener dialogListener) {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ensure, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        TextView tv_title = view.findViewById(R.id.ensureTitle);
        tv_title.setText(content);

        if (dialogListener != null) {
            view.findViewById(R.id.positiveBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialogListener.onOk(v);
                }
            });
            view.findViewById(R.id.negativeBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialogListener.OnCancel(v);
                }
            });
        }
        setDialogWindow(dialog);
        return dialog;

    }

    /**
     * 包含标题和描述的弹窗
     *
     * @param context
     */
    public static Dialog createTipDialog(Context context, @StringRes int title, @StringRes int strId) {
        return createTipDialog(context, title, context.getString(strId));
    }

    /**
     * Title-and-message dialog with no buttons wired. It keeps Dialog's default cancelable
     * setting, so back or an outside tap closes it.
     */
    public static Dialog createTipDialog(Context context, @StringRes int title, String content) {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        dialog.setContentView(view);
        TextView tv_title = view.findViewById(R.id.tipTitle);
        // The int overload of setText looks up a string resource, so title must be a valid string
        // id.
        tv_title.setText(title);
        TextView tv_content = view.findViewById(R.id.tipMsg);
        tv_content.setText(content);
        setDialogWindow(dialog);

        return dialog;
    }

    /**
     * Callbacks for the two-button dialogs; each receives the view that was tapped.
     */
    public interface DialogListener {
        void onOk(View v);

        void OnCancel(View v);
    }

    /**
     * A message with one confirm button. It can only be closed with that button, which calls
     * onOk.
     */
    public static Dialog createOkDialog(Context context, @StringRes int strID, DialogListener dialogListener) {
        Dialog dialog = createConfirmDialog(context, strID, dialogListener);
        // This lookup works because createConfirmDialog has already set the content view. GONE
        // also frees the button's space in the layout.
        dialog.findViewById(R.id.negativeBtn).setVisibility(View.GONE);
        return dialog;
    }

    /**
     * A guide message that offers to go on to the guided steps (confirm, onOk) or to skip them
     * (cancel, OnCancel).
     */
    public static Dialog createJumpDialog(Context context, @StringRes int strID, DialogListener dialogListener) {
        return createConfirmDialog(context, strID, dialogListener);
    }

    /**
     * The kinds of device that can be added.
     */
    public interface DtuSelectDialogListener {
        void clickInverter();

        void clickCabinet215();

        void clickBigua();
    }

    /**
     * A list of the device kinds (inverter, outdoor cabinet 215, high-voltage wall unit); a tap
     * closes the dialog and tells the listener which kind was chosen.
     */
    public static Dialog createDtuSelectDialog(Context context, DtuSelectDialogListener listener) {
        // The array order fixes the mapping used below: index 0 is the inverter, 1 is cabinet 215
        // and 2 is the high-voltage wall unit.
        String[] kinds = {
                context.getString(R.string.device_type_default),
                context.getString(R.string.label_cabinet215),
                context.getString(R.string.label_highBigua)
        };
        return new AlertDialog.Builder(context)
                .setItems(kinds, (dialog, which) -> {
                    // The dialog closes on any tap, even when there is no listener.
                    dialog.dismiss();
                    if (listener == null) {
                        return;
                    }
                    if (which == 0) {
                        listener.clickInverter();
                    } else if (which == 1) {
                        listener.clickCabinet215();
                    } else {
                        // Any index other than 0 or 1 reaches clickBigua, not only 2.
                        listener.clickBigua();
                    }
                })
                .create();
    }


    /**
     * Reads the raw privacy resource as UTF-8, line by line, and appends a newline after every
     * line, the last one included, so three lines of text come back with a trailing newline. An
     * IOException while reading is printed, and the text read so far is returned.
     */
    private static String initAssets(Context context) {
        BufferedReader reader = null;
        InputStream is = null;
        StringBuffer buffer = null;
        try {
            Resources resources = context.getResources();
            is = resources.openRawResource(R.raw.privacy);
            InputStreamReader inputStreamReader = null;
            inputStreamReader = new InputStreamReader(is, "UTF-8");
            reader = new BufferedReader(inputStreamReader);
            buffer = new StringBuffer("");
            String str = null;
            while ((str = reader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the stream it wraps. The raw stream is closed
            // directly only when the reader was never created.
            try {
                if (reader != null) {
                    reader.close();
                } else if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }

    /**
     * Privacy notice dialog that cannot be cancelled. Its text is read from the raw resource on
     * every call, on the calling thread. Agree maps to onOk and refuse maps to OnCancel, each
     * after the dialog is dismissed.
     */
    public static Dialog createPrivacyDialog(Context context, DialogListener dialogListener) {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        TextView txt_msg = view.findViewById(R.id.text_msg);
        txt_msg.setText(initAssets(context));
        TextView agreeBtn = view.findViewById(R.id.btn_agree);
        TextView refuseBtn = view.findViewById(R.id.btn_refuse);

        if (dialogListener != null) {
            agreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialogListener.onOk(v);
                }
            });
            refuseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialogListener.OnCancel(v);
                }
            });
        }
        setDialogWindow(dialog);
        return dialog;

    }
}
