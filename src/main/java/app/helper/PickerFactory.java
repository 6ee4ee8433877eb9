/*
 * Builds Material date, date-range and 24-hour time pickers that share a title and the confirm and
 * cancel button strings. Callers attach listeners and show the returned picker.
 */
package app.helper;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.lordetix.inverter.R;

import java.util.Calendar;

public class PickerFactory {

    /**
     * 创建日期选择
     *
     */
    public static MaterialDatePicker createDatePicker() {
        // Defaults the selection to today as UTC-midnight milliseconds, the value
        // todayInUtcMilliseconds provides for MaterialDatePicker selections.
        return createDatePicker(MaterialDatePicker.todayInUtcMilliseconds());
    }

    /**
     * 创建初始默认为指定时间的日期选择框
     *
     */
    public static MaterialDatePicker createDatePicker(long time) {

        // time is passed to setSelection unchanged. It is not rounded to a day boundary here, so
        // callers supply epoch milliseconds in the form the picker expects.
        MaterialDatePicker datePicker =
                MaterialDatePicker.Builder.datePicker()
                        .setSelection(time)
                        .setTitleText(R.string.reportFormSelectDateLabel)
                        .setNegativeButtonText(R.string.btn_cancel)
                        .setPositiveButtonText(R.string.btn_confirm)
                        .build();
        return datePicker;
    }

    /**
     * 范围选择
     *
     */
    public static MaterialDatePicker createDateRangePicker(long start, long end) {

        // The builder is typed with a Pair of start and end milliseconds, but the method returns
        // an untyped MaterialDatePicker. Callers cast the selection back to Pair<Long, Long>.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder =
                MaterialDatePicker.Builder.dateRangePicker()
                        .setSelection(new Pair<>(start, end))
                        .setTitleText(R.string.reportFormSelectDateLabel)
                        .setNegativeButtonText(R.string.btn_cancel)
                        .setPositiveButtonText(R.string.btn_confirm);

        return builder
                .build();
    }

    /**
     * 创建时间选择框
     *
     */
    public static MaterialTimePicker createTimePicker() {
        // Starts the clock at the device's current local hour and minute. HOUR_OF_DAY is used, so
        // 15:40 opens as hour 15 and minute 40 on the 24-hour face.
        Calendar mCalendar = Calendar.getInstance();
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(hour)
                .setMinute(minute)
                .setNegativeButtonText(R.string.btn_cancel)
                .setPositiveButtonText(R.string.btn_confirm)
                .setTitleText(R.string.tip_selectTime)
                .build();
        return picker;
    }
}
