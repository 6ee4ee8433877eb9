/*
 * Feeds the grid of applied data modules and turns drags into reordering. It works on the very
 * list the activity passes in, so changes made by either side appear in both, and the editing flag
 * decides whether cells show a delete button that calls back into the activity.
 */
package com.lordetix.sehi.ui.activity.remoteStatModuleManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetix.inverter.R;

import java.util.List;

import drag.DragAdapter;

/**
 * 已应用的数据模块列表适配器
 */
public class AppliedModuleAdapter extends BaseAdapter implements DragAdapter {

    public List<RemoteStatModuleManager.StatModelWrapper> items;

    public RemoteStatModuleManagerA activity;

    public boolean editing = false;

    public AppliedModuleAdapter(RemoteStatModuleManagerA activity, List<RemoteStatModuleManager.StatModelWrapper> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Refills the existing list instead of replacing it, so its owner sees the new contents; no
     * redraw is requested here.
     */
    public void setDatas(List<RemoteStatModuleManager.StatModelWrapper> items) {
        this.items.clear();
        this.items.addAll(items);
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
        // Ids are positions, so after a reorder an id follows the slot, not the module.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RemoteStatModuleManager.StatModelWrapper item = items.get(position);
        ViewHolder holder = null;
        // Recycled cells reuse their ViewHolder, so findViewById runs only when a cell is first
        // inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_remote_stat_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.operate = (ImageView) convertView.findViewById(R.id.iv_operate);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.value = (TextView) convertView.findViewById(R.id.tv_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(item.getIconId());
        holder.value.setText(item.getRespPlantStatModel().getValue());
        holder.desc.setText(item.getRespPlantStatModel().getDesc());
        holder.operate.setBackgroundResource(R.mipmap.ic_module_delete);
        holder.operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read at click time from the position this cell was last bound to.
                activity.delAppliedModule(items.get(position));
            }
        });
        holder.operate.setVisibility(editing ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public void reOrder(int fromPosition, int toPosition) {
        //目标位置有效时才移动
        if(toPosition < items.size()){
            RemoteStatModuleManager.StatModelWrapper temp = items.remove(fromPosition);
            items.add(toPosition,temp);
            notifyDataSetChanged();
        }
    }



    public class ViewHolder {
        public ImageView icon;
        public ImageView operate;
        public TextView desc;
        public TextView value;
    }

    /**
     * Redraws every cell so the delete buttons follow the new flag.
     */
    public void setEdit(boolean status) {
        editing = status;
        notifyDataSetChanged();
    }

    public void getDatas(){
        for(RemoteStatModuleManager.StatModelWrapper modelWrapper :items){
        }
    }

    public boolean getEditStatue() {
        return editing;
    }
}
