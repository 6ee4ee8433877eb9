/*
 * Shows the user's plants in a RecyclerView using the same row scheme as the DTU list. There are
 * plant rows, an add footer when the user has the role, and an empty placeholder with a no-plant
 * message when the user lacks the role and has no plants. getItemCount sets footerShown, which
 * getItemViewType then reads to choose the row kind. Each plant row shows its name and marks
 * itself selected when its id matches the plant id saved in the login preferences. Taps go to the
 * OnPlantClickListener.
 */
package com.lordetix.sehi.ui.remote.plant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;

import app.helper.SpUtils;
import app.helper.ViewClicks;

import java.util.List;

public class PlantListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<ReqPlant> plants;
    public OnPlantClickListener listener;

    public int footerShown = 1;

    public volatile boolean hasRole;

    public PlantListAdapter(Context context, boolean hasRole) {
        this.context = context;
        this.hasRole = hasRole;
    }

    /**
     * Empties the list object passed to setData, since no copy is kept.
     */
    public void clear() {
        if (plants != null) {
            plants.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * With the role and 2 plants this gives 3 rows, with the role and none it gives 1 footer, and
     * without the role and none it gives 1 placeholder.
     */
    @Override
    public int getItemCount() {
        if (hasRole) {
            footerShown = 1;
            return getContentItemCount() + footerShown;
        } else {
            footerShown = 0;
            if (getContentItemCount() == 0) return 1;
            else return getContentItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        //[电站][电站][电站][电站][添加]
        //[    ][   空空空空空  ][权限外]
        int contentItemCount = getContentItemCount();
        // footerShown comes from the latest getItemCount call. With the role and 2 plants,
        // position 2 lands on the footer.
        if (footerShown != 0 && position >= contentItemCount) {
            return 2;
        } else if (contentItemCount == 0) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlantViewHolder) {
            ReqPlant reqPlant = plants.get(position);
            PlantViewHolder plantViewHolder = (PlantViewHolder) holder;
            plantViewHolder.mPlantName.setText(reqPlant.getName());
            // Only the last plant row shows the line; with 4 plants, only position 3.
            plantViewHolder.mStationLine.setVisibility(position == plants.size() - 1 ? View.VISIBLE : View.GONE);
            //判断选中的plant id是否有该
            int plantId = (int) SpUtils.readLoginFile("plant_id", -1);
            // The saved plant id is read on every bind, with -1 when none is saved. Both branches
            // set the state explicitly so a recycled view drops a selection left from its previous
            // plant.
            if (plantId != reqPlant.getPlantId()) {
                plantViewHolder.view_root_adapter.setSelected(false);
            } else {
                plantViewHolder.view_root_adapter.setSelected(true);
            }
            // The listener is read at tap time, so setting it after binding still works; each
            // lambda holds this row's plant.
            ViewClicks.bind(holder.itemView, view -> {
                if (listener != null) {
                    listener.click(reqPlant);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            ViewClicks.bind(holder.itemView, view -> {
                if (listener != null) {
                    listener.clickFoot();
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            // The placeholder always shows the no-plant message.
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.text_empty.setText(R.string.emptyNoPowerStation);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types follow getItemViewType: 1 is a plant row, 2 the add footer, 3 the empty
        // placeholder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_station_item, parent, false);
            PlantViewHolder viewHolder = new PlantViewHolder(view);
            return viewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_station_foot, parent, false);
            FootViewHolder footViewHolder = new FootViewHolder(view);
            return footViewHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_empty, parent, false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
            return emptyViewHolder;
        }
        return null;
    }

    /**
     * Keeps the given list without copying; null is allowed and counts as zero plants.
     */
    public void setData(List<ReqPlant> list) {
        this.plants = list;
        notifyDataSetChanged();
    }

    /**
     * The role decides between footer and placeholder, so the whole list is refreshed.
     */
    public void setHasRole(boolean hasRole) {
        this.hasRole = hasRole;
        notifyDataSetChanged();
    }

    public int getContentItemCount() {
        return plants == null ? 0 : plants.size();
    }

    public void setOnItemClickListener(OnPlantClickListener listener) {
        this.listener = listener;
    }

    /**
     * Plant row holder; ButterKnife.bind fills the four annotated fields from the row layout.
     */
    public class PlantViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.station_line)
        public View mStationLine;
        @BindView(R.id.plant_name)
        public TextView mPlantName;
        @BindView(R.id.view_online)
        public View mOnline;
        @BindView(R.id.view_root_adapter)
        public View view_root_adapter;

        public PlantViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPlantClickListener {
        void click(ReqPlant reqPlant);

        /**
         * 添加电站的
         */
        void clickFoot();
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.addPlantImage)
        public ImageView imageView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Placeholder holder; its text_empty is bound so onBindViewHolder can set the message.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_empty)
        public TextView text_empty;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
