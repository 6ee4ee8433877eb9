/*
 * Shows a dialog with a weekday picker and a two-value mode picker, and reports both raw values to
 * a WeekEffectListener when confirmed. onCreateDialog sets each picker's range and labels it from
 * a string array resource. Confirm calls the listener, then dismisses. Cancel only dismisses,
 * leaving the listener uncalled.
 */
package com.lordetix.sehi.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lordetix.inverter.R;

public class TimePickerDialogWrap3 extends DialogFragment {

    public WeekEffectListener listener;

    public interface WeekEffectListener {
        /**
         * @param dayPiker   位于 0-6
         * @param modePicker 位于 1-2
         */
        void onOk(int dayPiker, int modePicker);
    }

    public NumberPicker datePicker;
    public NumberPicker effectTimePicker;

    public TimePickerDialogWrap3(@NonNull WeekEffectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.time_select3, null);

        datePicker = view.findViewById(R.id.date);
        datePicker.setWrapSelectorWheel(false);
        datePicker.setMinValue(0);
        datePicker.setMaxValue(6);

        effectTimePicker = view.findViewById(R.id.effectTime);
        effectTimePicker.setWrapSelectorWheel(false);
        effectTimePicker.setMinValue(1);
        effectTimePicker.setMaxValue(2);

        String[] weeks = requireContext().getResources().getStringArray(R.array.weekdays);
        String[] effectTime = requireContext().getResources().getStringArray(R.array.effect_mode);

        // NumberPicker shows the array entry at value minus its minimum, so day 0 shows weeks[0]
        // and mode 1 shows effectTime[0]. The arrays therefore need at least seven and two
        // entries.
        datePicker.setDisplayedValues(weeks);
        effectTimePicker.setDisplayedValues(effectTime);

        TextView btn_positive = view.findViewById(R.id.positiveBtn);
        btn_positive.setClickable(true);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets raw picker values, not array indexes: the day arrives as 0 to
                // 6, while the mode arrives as 1 or 2.
                listener.onOk(datePicker.getValue(), effectTimePicker.getValue());
                dismiss();
            }
        });
        TextView btn_cancel = view.findViewById(R.id.negativeBtn);
        btn_cancel.setClickable(true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        AlertDialog dialog = builder.setView(view).create();
        // Transparent window background and no dismissal on outside taps, matching the time range
        // dialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
