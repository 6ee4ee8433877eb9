/*
 * Shows a dialog of four number pickers for a time range and hands the chosen values to a listener
 * on confirm. onCreateDialog inflates the layout and gives each picker its range. It also wires
 * dayPicker and endHourPicker so that reaching 24 caps their paired minute picker at 0, making
 * 24:00 the latest time on either side. The confirm button copies the four values into the public
 * fields, calls TimeRangeListener.onOk and dismisses. Cancel zeroes the fields and dismisses
 * without calling the listener.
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

import java.util.Locale;

/**
 * 时间段输入框
 */
public class TimePickerDialogWrap2 extends DialogFragment {

    public TimeRangeListener listener;

    /**
     * Receives the values in picker order: first picker, start minute, end hour, end minute.
     * Minutes are 0 to 59, or only 0 when their paired hour picker shows 24.
     */
    public interface TimeRangeListener{
        void onOk(int day, int startMin, int endHour, int endMin);
    }

    public TimePickerDialogWrap2(@NonNull TimeRangeListener listener){
        this.listener = listener;
    }

    /**
     * view_day 小时
     * endHour 小时
     * startMin 分钟
     * endMin 分钟
     */
    public NumberPicker dayPicker, startMinPicker, endHourPicker, endMinPicker;

    /**
     * Last values seen by the dialog; confirm sets them from the pickers before calling the
     * listener, and cancel resets all four to 0.
     */
    public int day, startMin, endHour, endMin;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder viewDialog = new AlertDialog.Builder(requireContext());
        View rootView = requireActivity().getLayoutInflater().inflate(R.layout.time_select2, null);
        dayPicker = rootView.findViewById(R.id.view_day);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(24);


        endHourPicker = rootView.findViewById(R.id.endHour);
        endHourPicker.setWrapSelectorWheel(false);
        endHourPicker.setMinValue(0);
        endHourPicker.setMaxValue(24);

        // Pads minutes to two digits, so 5 shows as 05; the two hour pickers get no formatter and
        // show plain numbers.
        NumberPicker.Formatter formatter = value -> String.format(Locale.CHINA, "%02d", value);
        startMinPicker = rootView.findViewById(R.id.startMin);
        startMinPicker.setWrapSelectorWheel(false);
        startMinPicker.setMinValue(0);
        startMinPicker.setMaxValue(59);
        startMinPicker.setFormatter(formatter);

        endMinPicker = rootView.findViewById(R.id.endMin);

        endMinPicker.setWrapSelectorWheel(false);
        endMinPicker.setMinValue(0);
        endMinPicker.setMaxValue(59);
        endMinPicker.setFormatter(formatter);

        // Lowering the max to 0 also clamps the current minute, so 23 with 30 minutes moved to 24
        // becomes 24:00. Going back below 24 restores 59 as the max but leaves the minute at 0.
        dayPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if(newValue==24){
                startMinPicker.setMaxValue(0);
            }else{
                startMinPicker.setMaxValue(59);
            }
        });
        endHourPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if(newValue==24){
                endMinPicker.setMaxValue(0);
            }else{
                endMinPicker.setMaxValue(59);
            }
        });
        TextView btn_positive = rootView.findViewById(R.id.positiveBtn);
        btn_positive.setClickable(true);
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at click time, so they already include any clamping done by the
                // hour listeners.
                day = dayPicker.getValue();
                startMin = startMinPicker.getValue();
                endHour = endHourPicker.getValue();
                endMin = endMinPicker.getValue();
                listener.onOk(day, startMin, endHour, endMin);
                dismiss();
            }
        });
        TextView btn_cancel = rootView.findViewById(R.id.negativeBtn);
        btn_cancel.setClickable(true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                day = 0;
                startMin = 0;
                endHour = 0;
                endMin = 0;
                dismiss();
            }
        });

        AlertDialog dialog = viewDialog.setView(rootView).create();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame, and taps outside the dialog do not close it.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
