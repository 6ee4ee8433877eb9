/*
 * Shows a list of typed time periods, each a start and end in minutes from midnight plus a type
 * number, and checks the schedule they form. Each row shows its times as HH:MM and its type as a
 * label from a string array. The row's delete button removes it, and a tap on the row content goes
 * to the adapter's item click listener. Both check methods return a string resource id naming the
 * problem, or 0 when there is none: one screens a new period before it is added, the other tests
 * whether the stored periods cover the whole day.
 */
package com.lordetix.sehi.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.TimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TimeTypeAdapter extends BaseQuickAdapter<TimeType, BaseViewHolder> {

    public TimeTypeAdapter(List<TimeType> datas) {
        super(R.layout.adapter_time_type, datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TimeType item) {
        if (item != null) {
            // The type value is 1-based: value 1 shows strings[0] of the time_type array.
            String[] strings = getContext().getResources().getStringArray(R.array.time_type);
            ((TextView) helper.getView(R.id.start_time)).setText(formatMin(item.getStartTime()));
            ((TextView) helper.getView(R.id.end_time)).setText(formatMin(item.getEndTime()));
            ((TextView) helper.getView(R.id.time_type)).setText(strings[item.getElectricityTypeValue() - 1]);
            // The position is read when the click happens, not when the row is bound, so a row
            // that shifted after earlier removals still deletes itself.
            helper.getView(R.id.delete).setOnClickListener(v -> remove(helper.getAdapterPosition()));
            View contentView = helper.getView(R.id.swipe_station);
            contentView.setClickable(true);
            contentView.setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(this, v, helper.getAdapterPosition());
                }
            });
        }
    }

    private String formatMin(int min) {
        // Turns minutes since midnight into HH:MM, e.g. 75 gives 01:15 and 1440 gives 24:00.
        return String.format(Locale.CHINA, "%02d:%02d", min / 60, min % 60);
    }

    /**
     * 增加电价类型应先检查电价类型时间轴配置是否合理
     */
    public int check(int startMin, int endMin) {
        if (startMin >= endMin) return R.string.selectTimeError;
        if (getData().size() >= 16) return R.string.timeTypeMaxError;

        for (TimeType datum : getData()) {
            // Periods are half-open, so ends may touch: with 60–120 present, 120–180 passes
            // because 120 < 120 is false, while 100–180 fails.
            if (startMin < datum.getEndTime() && endMin > datum.getStartTime()) {
                return R.string.timeTypeCrossError;
            }
        }
        return 0;
    }

    /**
     * 根据当前所有已配置的电价类型的数据检查是否合理
     */
    public int check() {
        // Sorts a copy so the displayed order is left alone; the chain below needs the periods in
        // their natural order, each start equal to the previous end.
        List<TimeType> temp = new ArrayList<>(getData());
        Collections.sort(temp);
        if (temp.size() > 0) {
            TimeType last = temp.get(0);
            if (last.getStartTime() != 0) return R.string.timeTypeLackError;
            for (int i = 1; i < temp.size(); i++) {
                if (last.getEndTime() != temp.get(i).getStartTime()) return R.string.timeTypeLackError;
                last = temp.get(i);
            }
            // E.g. 0–480 plus 480–1440 passes; a gap, an overlap, a first start above 0 or a last
            // end short of 1440 fails, and so does an empty list.
            if (last.getEndTime() != 24 * 60) return R.string.timeTypeLackError;
        } else {
            return R.string.timeTypeLackError;
        }
        return 0;
    }
}
