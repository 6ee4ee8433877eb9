/*
 * Shows a dialog of five number pickers, seeded from constructor values, for a type (0 to 3,
 * labelled from the time_type array) and two hour-and-minute pairs. dayPicker pairs with
 * startMinPicker the same way endHourPicker pairs with endMinPicker. An hour of 24 caps its minute
 * at 0, so the latest time allowed is 24:00. OK copies all five picker values into the fields,
 * passes them to the listener and dismisses; the cancel button only dismisses.
 */
package com.lordetix.sehi.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lordetix.inverter.R;

import java.util.Locale;

public class TimePickerDialogWrap extends DialogFragment {

    /**
     * Called only from the OK button, after the fields are refreshed from the pickers.
     */
    public OnTimeSelectListener listener;
    public int selectedType;
    public NumberPicker typePicker;
    public int selectedDay;
    public NumberPicker dayPicker;
    public int startMinute;
    public NumberPicker startMinPicker;
    public int endHour;
    public NumberPicker endHourPicker;
    public int endMinute;
    public NumberPicker endMinPicker;


    /**
     * All values stay 0, so the dialog opens at the first type with both times at 0:00.
     */
    public TimePickerDialogWrap(@NonNull OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public TimePickerDialogWrap(OnTimeSelectListener listener, int selectedType, int selectedDay, int startMinute, int endHour, int endMinute) {
        this.listener = listener;
        this.selectedType = selectedType;
        this.selectedDay = selectedDay;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // No parent is passed, so the layout is inflated without attaching and later set as the
        // dialog's view.
        View view = inflater.inflate(R.layout.time_select, null);

        typePicker = view.findViewById(R.id.view_year);
        // With wrapping off, scrolling stops at the ends instead of jumping from 3 back to 0.
        typePicker.setWrapSelectorWheel(false);
        typePicker.setMinValue(0);
        typePicker.setMaxValue(3);
        // One label per value 0 to 3, so the array needs at least four entries.
        typePicker.setDisplayedValues(requireContext().getResources().getStringArray(R.array.time_type));
        // With wrapping off, NumberPicker clamps out-of-range values, so a selectedType of 5 opens
        // at 3.
        typePicker.setValue(selectedType);

        dayPicker = view.findViewById(R.id.view_day);
        dayPicker.setWrapSelectorWheel(false);
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(24);
        dayPicker.setValue(selectedDay);

        endHourPicker = view.findViewById(R.id.endHour);
        endHourPicker.setWrapSelectorWheel(false);
        endHourPicker.setMinValue(0);
        endHourPicker.setMaxValue(24);
        endHourPicker.setValue(endHour);

        // Zero-pads minutes, so 5 shows as "05"; only the minute pickers use it, and hours show
        // plain numbers.
        NumberPicker.Formatter formatter = value -> String.format(Locale.CHINA, "%02d", value);

        startMinPicker = view.findViewById(R.id.startMin);
        startMinPicker.setWrapSelectorWheel(false);
        startMinPicker.setMinValue(0);
        startMinPicker.setMaxValue(59);
        startMinPicker.setValue(startMinute);
        startMinPicker.setFormatter(formatter);

        endMinPicker = view.findViewById(R.id.endMin);
        endMinPicker.setWrapSelectorWheel(false);
        endMinPicker.setMinValue(0);
        endMinPicker.setMaxValue(59);
        endMinPicker.setValue(endMinute);
        endMinPicker.setFormatter(formatter);

        // Only a user scroll fires the listeners, so an hour of 24 given to the constructor is
        // limited here.
        // Lowering the max to 0 also moves a nonzero minute to 0.
        if (dayPicker.getValue() == 24)
            startMinPicker.setMaxValue(0);
        if (endHourPicker.getValue() == 24)
            endMinPicker.setMaxValue(0);
        // Leaving 24, such as scrolling from 24 down to 23, restores the 0 to 59 range; the minute
        // stays at 0 until changed.
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == 24)
                startMinPicker.setMaxValue(0);
            else
                startMinPicker.setMaxValue(59);
        });
        endHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == 24)
                endMinPicker.setMaxValue(0);
            else
                endMinPicker.setMaxValue(59);
        });

        TextView positiveBtn = view.findViewById(R.id.positiveBtn);
        positiveBtn.setClickable(true);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read at click time, so the fields reflect exactly what the pickers
                // show. No check is made that the end time follows the start time.
                selectedType = typePicker.getValue();
                selectedDay = dayPicker.getValue();
                startMinute = startMinPicker.getValue();
                endHour = endHourPicker.getValue();
                endMinute = endMinPicker.getValue();

                // Picking type 1, start 8:30 and end 17:45 calls onOk(1, 8, 30, 17, 45).
                listener.onOk(selectedType, selectedDay, startMinute, endHour, endMinute);
                dismiss();
            }
        });
        TextView negativeBtn = view.findViewById(R.id.negativeBtn);
        negativeBtn.setClickable(true);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way leaves the fields unchanged and never calls the listener.
                dismiss();
            }
        });

        Dialog dialog = builder.setView(view).create();
        // A transparent window lets the inflated layout's own background and shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the dialog do not close it, so the buttons are the way to leave it by
        // touch.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Receives the type, the first hour and minute and the end hour and minute in picker order.
     */
    public interface OnTimeSelectListener {
        void onOk(int timeType, int day, int startMin, int endHour, int endMin);
    }

}
