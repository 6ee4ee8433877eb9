/*
 * Shows a dialog with a title, one text field and confirm and cancel buttons, and passes the
 * trimmed text to a ConfirmListener on confirm. The view fields are filled by ButterKnife.bind in
 * onCreate. So setHint, setInputType, setMaxLength and both setTopTitle overloads need the dialog
 * to be created first, for example by show(). setOnClickListener only stores the listener and can
 * be called at any time. A text watcher keeps the confirm button's clickability and color in step
 * with whether the field is empty. Confirm and cancel both hide the soft keyboard before
 * dismissing.
 */
package com.lordetix.sehi.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helper.ViewClicks;

import com.lordetix.inverter.R;

public class DialogEdit extends Dialog {

    @BindView(R.id.dialog_title)
    public TextView mDialogTitle;
    @BindView(R.id.dialog_edit)
    public EditText mDialogEdit;
    @BindView(R.id.editdialog_confirm)
    public TextView editdialog_confirm;
    @BindView(R.id.editdialog_cancel)
    public TextView mDialogCancel;
    /**
     * Receives the confirmed text; while it is null, confirm does nothing and the dialog stays
     * open.
     */
    private ConfirmListener mListener;
    /**
     * Kept for reading display metrics and fetching the input method service.
     */
    private Context mContext;

    public DialogEdit(Context context) {
        // Falls back to the myDialog style as the theme.
        this(context, R.style.myDialog);
    }

    public DialogEdit(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private void onConfirmClick(View view) {
        // Trimming makes whitespace-only input count as empty, so confirming "   " leaves the
        // dialog open and calls no listener.
        String content = mDialogEdit.getText().toString().trim();
        if (mListener != null && !content.isEmpty()) {
            mListener.onConfirm(content);
            // The keyboard is hidden with this dialog's window token, and then the dialog is
            // dismissed.
            hideSoftInput();
            dismiss();
        }
    }
    private void onCancelClick(View view) {
        hideSoftInput();
        dismiss();
    }
    private void initListener() {
        ViewClicks.bind(editdialog_confirm, this::onConfirmClick);
        ViewClicks.bind(mDialogCancel, this::onCancelClick);
        mDialogEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, a space included, makes confirm clickable, although
                // onConfirmClick still ignores text that trims to nothing.
                editdialog_confirm.setClickable(s.length() != 0);
                // Dark text marks confirm as active and grey_color11 marks it as inactive,
                // following the same length test as the line above.
                editdialog_confirm.setTextColor(getContext().getResources().getColor(s.length() != 0 ? R.color.fit_text_dark : R.color.grey_color11));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // Width is 90% of the screen, truncated by the int cast; for example, 1080 px gives 972
        // px.
        lp.width = (int)(mContext.getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(lp);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initListener, which
        // uses the bound views.
        setContentView(R.layout.dialog_edit);
        ButterKnife.bind(this);
        setWindowSize();
        initListener();
    }

    public DialogEdit setHint(String hint) {
        // An empty hint changes nothing. Otherwise the hint is also put into the field as its
        // text, so it can be edited directly.
        if (!hint.isEmpty()) {
            mDialogEdit.setText(hint);
            // The visible hint is skipped only when the input type equals this exact value; the
            // text is still filled in.
            if (mDialogEdit.getInputType() != 0x0081) {
                mDialogEdit.setHint(hint);
            }
            // Puts the cursor after the text; for example, "abc" puts it at 3.
            mDialogEdit.setSelection(hint.length());

        }
        return this;
    }

    public DialogEdit setInputType(int inputType) {
        mDialogEdit.setInputType(inputType);
        return this;
    }

    /**
     * Limits the input to maxLength characters; a negative length means no limit.
     */
    public DialogEdit setMaxLength(int maxLength) {
        // Replaces any filters already on the field, so calling this again drops the earlier
        // limit. A maxLength of 0 lets nothing be typed.
        mDialogEdit.setFilters(maxLength < 0 ? new InputFilter[0]
                : new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public DialogEdit setTopTitle(String topTitle) {
        mDialogTitle.setText(topTitle);
        return this;
    }

    public DialogEdit setTopTitle(int resid) {
        mDialogTitle.setText(resid);
        return this;
    }

    /**
     * Despite its name, stores the confirm listener rather than a click listener, and returns this
     * for chaining.
     */
    public DialogEdit setOnClickListener(ConfirmListener confirmListener) {
        this.mListener = confirmListener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm(String content);
    }


}
