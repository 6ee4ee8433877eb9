package com.lordetix.sehi.ui.activity.remoteStatModuleManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetix.inverter.R;

import java.util.List;

/**
 * 全部数据模块列表适配器: every module of the plant. While editing, a module not yet applied shows
 * an add button that puts it into the applied area.
 */
public class TotalModuleAdapter extends BaseAdapter {

    public List<RemoteStatModuleManager.StatModelWrapper> items;

    public RemoteStatModuleManagerA activity;

    public boolean editing = false;

    /**
     * items is kept by reference: the manager's list, refilled when the server answers.
     */
    public TotalModuleAdapter(RemoteStatModuleManagerA activity, List<RemoteStatModuleManager.StatModelWrapper> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_remote_stat_item, parent, false);
        }
        RemoteStatModuleManager.StatModelWrapper item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(item.getIconId());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(item.getRespPlantStatModel().getValue());
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(item.getRespPlantStatModel().getDesc());
        ImageView operate = convertView.findViewById(R.id.iv_operate);
        operate.setBackgroundResource(R.drawable.ic_add);
        operate.setOnClickListener(v -> activity.addAppliedModule(item));
        // Applied modules cannot be added a second time, so only the others get the button.
        operate.setVisibility(editing && !item.isDynamicEnabled() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Rebinding makes the add buttons follow the new flag.
     */
    public void setEdit(boolean status) {
        editing = status;
        notifyDataSetChanged();
    }
}
