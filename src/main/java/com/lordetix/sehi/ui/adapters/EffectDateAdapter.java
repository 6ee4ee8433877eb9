/*
 * Shows a draggable list of weekday and effect-mode entries, each with a delete button that
 * removes its own row. check tells a caller whether a new entry is already present. It returns a
 * string resource id for the error, or 0 when the entry is new.
 */
package com.lordetix.sehi.ui.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.EffectDate;

import java.util.HashSet;
import java.util.List;

import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;

public class EffectDateAdapter extends BaseQuickAdapter<EffectDate, BaseViewHolder> implements DraggableModule {
    public EffectDateAdapter(List<EffectDate> data) {
        super(R.layout.adapter_effect_date, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, EffectDate item) {
        if (item != null) {
            String[] effectMode = getContext().getResources().getStringArray(R.array.effect_mode);
            // The weekday indexes the weekdays array from 0, while the effect mode is 1-based, so
            // mode 1 shows effectMode[0].
            String[] week = getContext().getResources().getStringArray(R.array.weekdays);
            ((TextView) holder.getView(R.id.weekday)).setText(week[item.getWeekday()]);
            ((TextView) holder.getView(R.id.effectTime)).setText(effectMode[item.getEffectMode() - 1]);
            // The binding position is read at tap time, so the right row is removed even after
            // earlier rows were moved or deleted.
            holder.getView(R.id.delete).setOnClickListener(v -> removeAt(holder.getBindingAdapterPosition()));
        }
    }

    public int check(EffectDate effectDate) {
        // Duplicates are found through a HashSet copy of the list, so EffectDate's equals and
        // hashCode decide what counts as the same entry. The list itself is not changed.
        boolean add = new HashSet<>(getData()).add(effectDate);
        if (!add) {
            return R.string.date_exists;
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return DraggableModule.super.addDraggableModule(baseQuickAdapter);
    }
}
