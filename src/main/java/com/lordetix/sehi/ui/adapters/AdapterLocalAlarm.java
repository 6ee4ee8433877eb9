/*
 * Shows local warnings as a list where each row has the warning text and a device and signal line.
 * Callers append batches with addAll and empty the list with clearAll.
 */
package com.lordetix.sehi.ui.adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.LocalWarn;

import java.util.List;

public class AdapterLocalAlarm extends BaseQuickAdapter<LocalWarn, BaseViewHolder> {
    public AdapterLocalAlarm() {
        super(R.layout.adapter_co_local_warn_item);
    }

    public void addAll(List<LocalWarn> msg) {
        // A null or empty batch leaves the list untouched. Otherwise each item is appended on its
        // own, in the order given.
        if (msg == null || msg.size() == 0){
            return;
        }
        for (LocalWarn item : msg){
            addData(item);
        }
    }

    public void clearAll(){
        // The backing list is cleared in place, so a full refresh is needed to drop the rows on
        // screen.
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LocalWarn item) {
        if (item != null) {
            holder.setText(R.id.desc,item.getDesc());
            holder.setText(R.id.detail,getDetail(item));
        }
    }

    private String getDetail(LocalWarn item) {
        // For example, device "INV1" and signal "Temp" give "INV1 | Temp".
        return item.getDeviceName() + " | " + item.getSignalName();
    }
}
