/*
 * Lists data collectors by serial number and marks the one whose id matches the stored "dtu_id"
 * entry. Select, edit and delete taps go to the single listener set with setOnClickListener. The
 * stored selection is read again on each bind, so rows reflect a new selection only once they are
 * redrawn.
 */
package com.lordetix.sehi.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.ReqDtuInfo;

import app.helper.SpUtils;

public class CollectorManagerAdapter extends BaseQuickAdapter<ReqDtuInfo, BaseViewHolder> {
    public OnItemActionListener clickListener;

    public CollectorManagerAdapter() {
        super(R.layout.adapter_collector_manager_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReqDtuInfo item) {
        // -1 is the fallback when nothing is stored, so no row is marked unless an item's id is
        // also -1.
        int selectedDtuId = (int)SpUtils.readLoginFile("dtu_id",-1);
        helper.setText(R.id.tv_collector_type, item.getSn());
        helper.setVisible(R.id.ivSelect,selectedDtuId == item.getId());
        helper.getView(R.id.swipe_collector).setOnClickListener(view -> {
            // Tapping the collector that is already selected does nothing. The comparison uses the
            // id read when this row was bound.
            if (clickListener != null && item.getId() != selectedDtuId) {
                clickListener.onItemClick(item);
            }
        });

        helper.getView(R.id.edit).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemEditClick(item);
            }
        });

        helper.getView(R.id.delete).setOnClickListener(view -> {
            if (clickListener != null) {
                // The position comes from getItemPosition below, so the listener gets -1 if the
                // item is no longer in the list.
                clickListener.onDeleteClick(item,getItemPosition(item));
            }
        });
    }

    @Override
    public int getItemPosition(@Nullable ReqDtuInfo item) {
        // The position is found with indexOf, so the item's equals decides the match. A null item
        // or an empty list gives -1.
        return item != null && !getData().isEmpty() ? getData().indexOf(item) : -1;
    }

    public void setOnClickListener(OnItemActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemActionListener {
        void onItemClick(ReqDtuInfo item);
        void onItemEditClick(ReqDtuInfo item);
        void onDeleteClick(ReqDtuInfo item,int position);
    }
}
