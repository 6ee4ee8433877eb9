/*
 * Binds remote alarm records into expandable rows and supports paged loading through the library's
 * load-more module. Each row shows plant, signal, device, description and start time. Tapping a
 * row opens or closes an extra block, and the open state is kept on the item itself so it survives
 * rebinding. Finished alarms show the alarm id and end time, while ongoing ones show the serial
 * number and hide the end time. The priority level sets both the label text and a color.
 */
package com.lordetix.sehi.ui.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.AlarmBean;

import java.util.List;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class AdapterRemoteAlarm extends BaseQuickAdapter<AlarmBean, BaseViewHolder> implements LoadMoreModule {
    public AdapterRemoteAlarm() {
        super(R.layout.adapter_warn_item);
    }

    public void addAll(List<AlarmBean> msg) {
        // A null or empty batch is ignored. Otherwise items are appended one by one after any rows
        // already loaded, such as earlier pages.
        if (msg == null || msg.size() == 0){
            return;
        }
        for (AlarmBean item : msg){
            addData(item);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AlarmBean item) {
        if (item != null) {
            holder.setText(R.id.text_plant_name,getContext().getString(R.string.alarm_plant_name) + item.getPlantName());
            holder.setText(R.id.tv_signal_name,getContext().getString(R.string.alarmInfoSignalLabel) + item.getSignalName());
            holder.setText(R.id.tv_device_name,getContext().getString(R.string.alarmInfoDeviceNameLabel) + item.getDeviceName());
            holder.setText(R.id.tv_desc,getContext().getString(R.string.alarmInfoDescLabel) + item.getDesc());
            holder.setText(R.id.tv_begin,getContext().getString(R.string.alarmInfoStartTimeLabel)+item.getBeginS());
            // A nonzero end marks a finished alarm. The serial label holds the alarm id here and
            // the device serial in the else branch, so both branches must set it or a recycled row
            // would keep the old text.
            if (item.getEnd() != 0) {
                holder.setText(R.id.tv_sn,getContext().getString(R.string.alarmInfoSerialLabel) + item.getAlmId());
                holder.setText(R.id.tv_end,getContext().getString(R.string.label_endTime)+item.getEndS());
                holder.getView(R.id.tv_end).setVisibility(View.VISIBLE);
            } else {
                holder.setText(R.id.tv_sn,getContext().getString(R.string.alarmInfoSerialLabel) + item.getSn());
                holder.getView(R.id.tv_end).setVisibility(View.GONE);
            }

            // The block's visibility and the arrow icon both follow the item's spread flag, so
            // they stay in step after views are recycled.
            holder.getView(R.id.sub_info).setVisibility(item.isSpread()?View.VISIBLE:View.GONE);
            holder.getView(R.id.iv_arrows).setBackgroundResource(item.isSpread()?R.mipmap.slide_up:R.mipmap.slide_down);
            holder.setText(R.id.tv_prior,String.format(getContext().getString(R.string.alarmLevelHint),item.getPrior()));

            TextView tvPrior = holder.getView(R.id.tv_prior);
            SuperTextView superTextView = holder.getView(R.id.super_left_view);
            // Only priorities 1 to 4 set a color here. Any other value sets neither the badge
            // color nor the label color.
            switch (item.getPrior()) {
                case 1:
                    superTextView.setSolid(Color.parseColor("#45D4FB"));
                    tvPrior.setTextColor(Color.parseColor("#45D4FB"));
                    break;
                case 2:
                    superTextView.setSolid(Color.parseColor("#5AE380"));
                    tvPrior.setTextColor(Color.parseColor("#5AE380"));
                    break;
                case 3:
                    superTextView.setSolid(Color.parseColor("#FFBC66"));
                    tvPrior.setTextColor(Color.parseColor("#FFBC66"));
                    break;
                case 4:
                    superTextView.setSolid(Color.parseColor("#FF669A"));
                    tvPrior.setTextColor(Color.parseColor("#FF669A"));
                    break;
            }

            // Tapping flips the item's spread flag and rebinds just this row, which runs convert
            // again to show or hide the extra block and swap the arrow.
            holder.itemView.setOnClickListener(view -> {
                item.setSpread(!item.isSpread());
                notifyItemChanged(holder.getAdapterPosition());
            });
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
