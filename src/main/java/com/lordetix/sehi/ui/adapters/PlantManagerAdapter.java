/*
 * Lists plants with their name, design power and type, and marks the plant whose id matches the
 * stored "plant_id" entry. Select, edit, details and delete taps go to a single listener. The user
 * role is read once when the adapter is built. Admin and super-user roles see edit and delete, and
 * other roles see only details.
 */
package com.lordetix.sehi.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;
import com.lordetix.sehi.core.menum.UserRoleType;

import app.helper.SpUtils;

public class PlantManagerAdapter extends BaseQuickAdapter<ReqPlant, BaseViewHolder> {

    public OnPlantActionListener clickListener;

    public UserRoleType userRoleType;

    public PlantManagerAdapter() {
        super(R.layout.adapter_station_manager_item);
        // The role is captured here and used for every row, so a later role change shows only in a
        // newly built adapter.
        userRoleType = App.getApp().getUserRoleType();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReqPlant item) {
        View editBtn = helper.getView(R.id.edit);
        View detailsBtn = helper.getView(R.id.details);
        View deleteBtn = helper.getView(R.id.delete);
        boolean canManager = isWriteRole(userRoleType,item.isCstUserCreate());

        // Edit and delete always show together, and details shows exactly when they are hidden.
        editBtn.setVisibility(canManager ? View.VISIBLE : View.GONE);
        detailsBtn.setVisibility(canManager ? View.GONE : View.VISIBLE);
        deleteBtn.setVisibility(canManager ? View.VISIBLE : View.GONE);


        // -1 is the fallback when no plant has been stored, so no row is marked in that case
        // unless an item's id is also -1.
        int selectedPlantId = (int)SpUtils.readLoginFile("plant_id",-1);
        String[] stationTypes = getContext().getResources().getStringArray(R.array.stationType);
        helper.setText(R.id.tv_station_name, item.getName());
        helper.setText(R.id.text_plant_power, item.getDesignPower());
        // Device type ids are 1-based, so id 1 shows stationTypes[0]. Ids outside the
        // array show an empty type.
        if (item.getDeviceTypeId() >= 1 && item.getDeviceTypeId() - 1 < stationTypes.length){
            helper.setText(R.id.text_plant_type,stationTypes[item.getDeviceTypeId()-1]);
        } else {
            helper.setText(R.id.text_plant_type, "");
        }
        
        helper.setVisible(R.id.ivSelect,selectedPlantId == item.getPlantId());
        // The divider is hidden only on the last row, found by comparing the item's index with the
        // item count minus one.
        helper.setVisible(R.id.line,getItemPosition(item) != getItemCount() - 1);

        helper.getView(R.id.swipe_station).setOnClickListener(view -> {
            // Tapping the plant that is already selected does nothing. The comparison uses the id
            // read when this row was bound.
            if (clickListener != null && selectedPlantId != item.getPlantId()) {
                clickListener.onItemSelectClick(item);
            }
        });

        helper.getView(R.id.edit).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemEditClick(item);
            }
        });

        helper.getView(R.id.details).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onDetailsClick(item);
            }
        });

        helper.getView(R.id.delete).setOnClickListener(view -> {
            if (clickListener != null) {
                // The position comes from getItemPosition below, so it is -1 if the item has left
                // the list.
                clickListener.onDeleteClick(item,getItemPosition(item));
            }
        });
    }

    /**
     * 仅管理员和超级用户有写权限
     */
    private boolean isWriteRole(UserRoleType userRoleType,boolean isCreator) {
        return userRoleType == UserRoleType.ADMIN1
                || userRoleType == UserRoleType.ADMIN2
                || userRoleType == UserRoleType.USER_SUPER;
    }

    @Override
    public int getItemPosition(@Nullable ReqPlant item) {
        // The position is found with indexOf, so the item's equals decides the match. A null item
        // or an empty list gives -1.
        return item != null && !getData().isEmpty() ? getData().indexOf(item) : -1;
    }

    public void setOnClickListener(OnPlantActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnPlantActionListener {
        void onItemSelectClick(ReqPlant item);

        void onItemEditClick(ReqPlant item);

        void onDetailsClick(ReqPlant item);

        void onDeleteClick(ReqPlant item,int position);
    }
}
