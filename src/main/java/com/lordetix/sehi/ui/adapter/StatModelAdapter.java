/*
 * Binds a list of StatModelWrapper rows to the shared stat item layout. setDatas swaps in a list
 * and triggers a rebind. getView then reads each wrapper's icon and stat model, and wires the row
 * tap to whichever callback is set when the tap happens.
 */
package com.lordetix.sehi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.activity.remoteStatModuleManager.RemoteStatModuleManager;
import com.lordetix.sehi.util.callback.ClickCallback;

import java.util.ArrayList;
import java.util.List;

import app.chart.FragmentHost;

/**
 * The plant home's statistic tiles: icon, value and description of each applied module. A tap on
 * a tile hands its module to the click callback.
 */
public class StatModelAdapter extends BaseAdapter {
    public FragmentHost host;
    /**
     * Starts empty, so getCount returns 0 until setDatas is called.
     */
    public List<RemoteStatModuleManager.StatModelWrapper> datas = new ArrayList<>();
    public ClickCallback<RemoteStatModuleManager.StatModelWrapper> clickCallback;

    public StatModelAdapter(FragmentHost host) {
        this.host = host;
    }

    /**
     * Shows the given list, kept by reference, so a later notifyDataSetChanged shows its changes;
     * null shows nothing.
     */
    public void setDatas(List<RemoteStatModuleManager.StatModelWrapper> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public void setClickCallback(ClickCallback<RemoteStatModuleManager.StatModelWrapper> clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_remote_stat_item, parent, false);
            // The add button is hidden once, at inflation; recycled rows keep it hidden because
            // this adapter never shows it.
            convertView.findViewById(R.id.iv_operate).setVisibility(View.GONE);
        }
        RemoteStatModuleManager.StatModelWrapper item = datas.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(item.getIconId());
        TextView value = convertView.findViewById(R.id.tv_value);
        TextView desc = convertView.findViewById(R.id.tv_desc);
        // Without a stat model, the value is blanked and the description falls back to the model
        // code.
        if (item.getRespPlantStatModel() != null) {
            value.setText(item.getRespPlantStatModel().getValue());
            desc.setText(item.getRespPlantStatModel().getDesc());
        } else {
            value.setText("");
            desc.setText(item.getModelCode());
        }
        // The listener is replaced on every bind, so a recycled row reports its current item. The
        // callback is read at tap time, so one set after binding still works.
        convertView.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.call(item);
            }
        });
        return convertView;
    }
}
