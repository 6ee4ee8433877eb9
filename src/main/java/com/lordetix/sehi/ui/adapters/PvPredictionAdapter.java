/*
 * Shows one row per PV forecast entry, with its time as hours and minutes in the plant's time zone
 * and the start and end values as text.
 */
package com.lordetix.sehi.ui.adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.ReqPvProduce;

import app.helper.DateUtils;

public class PvPredictionAdapter extends BaseQuickAdapter<ReqPvProduce, BaseViewHolder> {

    public PvPredictionAdapter() {
        super(R.layout.adapter_pv_prediction_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReqPvProduce item) {
        helper.setText(R.id.tv_report_time, DateUtils.millis2StringByPlantTimeZone(item.getTime(),"HH:mm"));
        // Appending "" turns the values into strings, so setText shows them as text.
        helper.setText(R.id.tv_start_data, item.getPvStart()+"");
        helper.setText(R.id.tv_end_data, item.getPvEnd()+"");
    }
}
