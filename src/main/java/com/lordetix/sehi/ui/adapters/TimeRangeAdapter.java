/*
 * Keeps a draggable list of up to four time ranges given in minutes, shown as HH:mm, with a delete
 * button on each row. check validates a new range against the list before a caller adds it. It
 * returns a string resource id for the first rule that fails, or 0 when the range is valid.
 */
package com.lordetix.sehi.ui.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.TimeRange;

import java.util.List;
import java.util.Locale;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;

public class TimeRangeAdapter extends BaseQuickAdapter<TimeRange, BaseViewHolder>
        implements DraggableModule {
    public TimeRangeAdapter(List<TimeRange> data) {
        super(R.layout.adapter_time_range, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TimeRange item) {
        if (item != null) {
            ((TextView) holder.getView(R.id.start_time)).setText(formatMin(item.getStartTime()));
            ((TextView) holder.getView(R.id.end_time)).setText(formatMin(item.getEndTime()));
            holder.getView(R.id.delete).setOnClickListener(v -> removeAt(holder.getBindingAdapterPosition()));
        }
    }

    public int check(int startTime, int endTime) {
        // Empty or reversed ranges are rejected, for example 600 to 600 or 700 to 600.
        if (startTime >= endTime) {
            return R.string.selectTimeError;
        }
        // The list holds at most four ranges, so a fifth is refused before any overlap test.
        if (getData().size() >= 4) {
            return R.string.timeRangeMaxError;
        }
        for (TimeRange range :
                getData()) {
            // Ranges are treated as half-open, with the start included and the end excluded.
            // Against 60 to 120, a new 120 to 180 passes all three tests, while 90 to 150 fails
            // the first and 30 to 150 fails the third.
            if ((startTime >= range.getStartTime() && startTime < range.getEndTime())
                    || (endTime > range.getStartTime() && endTime <= range.getEndTime())
                    || (startTime <= range.getStartTime() && endTime >= range.getEndTime())) {
                return R.string.timeTypeCrossError;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return DraggableModule.super.addDraggableModule(baseQuickAdapter);
    }

    private String formatMin(int min) {
        // Hours are whole minutes divided by 60, so 570 gives "09:30". Values past 1439 give hours
        // past 23, for example 1500 gives "25:00".
        return String.format(Locale.CHINA, "%02d:%02d", min / 60, min % 60);
    }
}
