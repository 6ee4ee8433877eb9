/*
 * Feeds a RecyclerView with plant rows, an add footer and an empty-state row. showFooter decides
 * whether a footer follows the rows, or an empty list shows the empty row. getItemCount sets
 * footState for getItemViewType to read, so the count must be taken first. Each row is marked
 * selected when its plant id equals the one stored under "plant_id". Row and footer taps go to
 * OnPlantActionListener when one is set.
 */
package com.lordetix.sehi.ui.adapters;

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

import app.helper.ViewClicks;
import app.helper.SpUtils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.ReqPlant;

import java.util.List;

public class AllPlantsAdapter extends RecyclerView.Adapter {

    public List<ReqPlant> plants;
    public OnPlantActionListener listener;
    /**
     * Volatile, so a write from another thread is seen by the next getItemCount.
     */
    public volatile boolean showFooter;
    public int footState = 1;

    public AllPlantsAdapter(Context context, boolean showFooter) {
        this.showFooter = showFooter;
    }

    private void dispatchPlantClick(ReqPlant item, View v) {
        if (listener != null) {
            listener.onPlantClick(item);
        }
    }

    private void dispatchFootClick(View v) {
        if (listener != null) {
            listener.onFootClick();
        }
    }

    public int getDataCount() {
        if (plants == null) {
            return 0;
        }
        return plants.size();
    }

    public void setPlants(List<ReqPlant> plants) {
        this.plants = plants;
        notifyDataSetChanged();
    }

    public void setListener(OnPlantActionListener listener) {
        this.listener = listener;
    }

    /**
     * Examples: footer on with 2 plants gives 3 items, and with none gives 1, the footer. Footer
     * off with 2 gives 2, and with none gives 1, the empty row.
     */
    @Override
    public int getItemCount() {
        int dataCount;
        if (showFooter) {
            footState = 1;
            dataCount = getDataCount() + footState;
        } else {
            footState = 0;
            dataCount = getDataCount() != 0 ? getDataCount() : 1;
        }
        return dataCount;
    }

    /**
     * Type 1 is a plant row, 2 the footer and 3 the empty row. With the footer on, any position at
     * or past the data count is the footer, so the empty row appears only with the footer off.
     */
    @Override
    public int getItemViewType(int position) {
        int dataCount = getDataCount();
        if (footState != 0 && position >= dataCount) {
            return 2;
        } else if (dataCount == 0) {
            return 3;
        } else {
            return 1;
        }
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlantViewHolder) {
            ReqPlant plant = plants.get(position);
            PlantViewHolder viewHolder = (PlantViewHolder) holder;
            viewHolder.mPlantName.setText(plant.getName());
            // The line shows only under the last plant; with 4 plants only position 3 shows it.
            viewHolder.mStationLine.setVisibility(position == plants.size() - 1 ? View.VISIBLE : View.GONE);
            // Despite its name, isSelected is true when the stored id differs from this plant's,
            // and that row is then deselected. Only the matching plant is marked selected. With no
            // stored id the default -1 is compared.
            boolean isSelected = (int) SpUtils.readLoginFile("plant_id", -1) != plant.getPlantId();
            if (isSelected) {
                viewHolder.view_root_adapter.setSelected(false);
            } else {
                viewHolder.view_root_adapter.setSelected(true);
            }
            ViewClicks.bind(viewHolder.itemView, v -> dispatchPlantClick(plant, v));
        } else if (holder instanceof FootViewHolder) {
            ViewClicks.bind(holder.itemView, v -> dispatchFootClick(v));
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
            // Only this adapter's empty holder has a text view, and it is given the
            // no-power-station message.
            viewHolder.text_empty.setText(R.string.emptyNoPowerStation);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder ph = null;
        // View types 1, 2 and 3 inflate the plant row, footer and empty layouts, matching
        // getItemViewType.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_station_item, parent, false);
            ph = new PlantViewHolder(view);
        } else if (viewType == 2) {
            ph = new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_station_foot, parent, false));
        } else if (viewType == 3) {
            ph = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_empty, parent, false));
        }
        return ph;
    }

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

    public class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addPlantImage)
        public ImageView imageView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_empty)
        public TextView text_empty;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks made on a plant row tap, with its plant, or on a footer tap.
     */
    public interface OnPlantActionListener {
        void onPlantClick(ReqPlant item);

        void onFootClick();
    }
}
