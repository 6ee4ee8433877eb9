// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not
// served): shows the options as a single-choice list in a plain dialog with a confirm and a
// cancel button; confirming calls onOptionsSelect(chosen index, 0, 0, confirm button). Each option
// shows as its toString(). Written from this app's callers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions = new ArrayList<>();
    private int mSelected;
    private AlertDialog mDialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> options) {
        mOptions = options == null ? new ArrayList<>() : options;
        if (mSelected >= mOptions.size()) {
            mSelected = 0;
        }
    }

    /** The option marked when the picker next shows; an index outside the list is ignored. */
    public void setSelectOptions(int option1) {
        if (option1 >= 0 && option1 < mOptions.size()) {
            mSelected = option1;
        }
    }

    public void show() {
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(mOptions.get(i));
        }
        mDialog = new AlertDialog.Builder(mBuilder.context)
                .setTitle(mBuilder.textContentTitle)
                .setSingleChoiceItems(items, mSelected, (d, which) -> mSelected = which)
                .setNegativeButton(mBuilder.textContentCancel != null ? mBuilder.textContentCancel
                        : mBuilder.context.getString(android.R.string.cancel), null)
                .setPositiveButton(mBuilder.textContentConfirm != null ? mBuilder.textContentConfirm
                        : mBuilder.context.getString(android.R.string.ok), (d, which) -> {
                    if (mBuilder.optionsSelectListener != null && mSelected < mOptions.size()) {
                        mBuilder.optionsSelectListener.onOptionsSelect(mSelected, 0, 0,
                                mDialog.getButton(DialogInterface.BUTTON_POSITIVE));
                    }
                })
                .setCancelable(mBuilder.cancelable)
                .create();
        mDialog.setCanceledOnTouchOutside(mBuilder.cancelable);
        mDialog.show();
    }
}
