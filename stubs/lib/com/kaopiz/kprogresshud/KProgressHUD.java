// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served): a small dialog with a spinning
// progress bar (or the custom view given), a label and a details label. Written from this app's
// callers.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The dialog and its views are built only on the first show(); setters called before that just
 * store their values, show() applies them, and a label that is null or empty is hidden rather than
 * shown blank.
 */
public class KProgressHUD {
    public enum Style {SPIN_INDETERMINATE}

    private final Context mContext;
    private Dialog mDialog;
    private View mCustomView;
    private String mLabel;
    private String mDetailsLabel;
    private boolean mCancellable = true;
    private TextView mLabelText;
    private TextView mDetailsText;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The one style is a spinning progress bar. */
    public KProgressHUD setStyle(Style style) {
        // The argument is ignored in this stub: the spinner is always shown unless a custom view
        // was set.
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        updateTexts();
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        mDetailsLabel = detailsLabel;
        updateTexts();
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        if (mDialog != null) {
            mDialog.setCancelable(cancellable);
        }
        return this;
    }

    /** Shown instead of the progress bar. */
    public KProgressHUD setCustomView(View view) {
        mCustomView = view;
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(buildContent());
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mDialog.setCancelable(mCancellable);
        updateTexts();
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private View buildContent() {
        float dp = mContext.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(204, 0, 0, 0));
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        if (mCustomView != null) {
            if (mCustomView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            }
            box.addView(mCustomView);
        } else {
            box.addView(new ProgressBar(mContext));
        }
        mLabelText = new TextView(mContext);
        mLabelText.setTextColor(Color.WHITE);
        mLabelText.setGravity(Gravity.CENTER);
        box.addView(mLabelText);
        mDetailsText = new TextView(mContext);
        mDetailsText.setTextColor(Color.LTGRAY);
        mDetailsText.setGravity(Gravity.CENTER);
        box.addView(mDetailsText);
        return box;
    }

    private void updateTexts() {
        if (mLabelText != null) {
            mLabelText.setText(mLabel);
            mLabelText.setVisibility(mLabel == null || mLabel.isEmpty() ? View.GONE : View.VISIBLE);
            mDetailsText.setText(mDetailsLabel);
            mDetailsText.setVisibility(mDetailsLabel == null || mDetailsLabel.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
