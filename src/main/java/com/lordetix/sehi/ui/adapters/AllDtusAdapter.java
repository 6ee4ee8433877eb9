/*
 * Feeds a RecyclerView with DTU rows, an add footer and an empty-state row. swipeEnabled picks the
 * shape: when on, the list is followed by one footer; when off, there is no footer and an empty
 * list shows one empty row. getItemCount sets footState, which getItemViewType then reads, so the
 * count has to be taken before types are asked for. Taps on a row, on its edit and delete items,
 * and on the footer go to OnDtuActionListener when one is set.
 */
package com.lordetix.sehi.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.RespDtu;

import java.util.List;

public class AllDtusAdapter extends RecyclerView.Adapter {
    /**
     * Null stands for no data and counts as zero rows. The list is kept as passed in.
     */
    public List<RespDtu> dtus;
    /**
     * Written by getItemCount: 1 when swipe is on, 0 when off. getItemViewType reads it to decide
     * whether the last position is the footer.
     */
    public int footState = 1;
    public final Context context;
    public OnDtuActionListener listener;
    public boolean swipeEnabled;

    /**
     * Each drawable is mutated so state changes on it do not spread to other users of the same
     * resource.
     */
    public Drawable onlineIcon;
    public Drawable offlineIcon;
    public Drawable bigOnlineIcon;
    public Drawable bigOfflineIcon;

    public AllDtusAdapter(Context context, boolean swipeEnabled) {
        this.context = context;
        this.swipeEnabled = swipeEnabled;
        onlineIcon = context.getResources().getDrawable(R.drawable.ic_dtu_default_online).mutate();
        offlineIcon = context.getResources().getDrawable(R.drawable.ic_dtu_default_offline).mutate();
        bigOnlineIcon = context.getResources().getDrawable(R.drawable.ic_dtu_20k_online_bold).mutate();
        bigOfflineIcon = context.getResources().getDrawable(R.drawable.ic_dtu_20k_offline_bold).mutate();
    }

    private void dispatchItemClick(RespDtu item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private void dispatchEdit(RespDtu item, View view) {
        if (listener != null) {
            listener.onEdit(item);
        }
    }

    /**
     * The position passed on is the one captured when the row was last bound.
     */
    private void dispatchDelete(RespDtu item, int position, View view) {
        if (listener != null) {
            listener.onDelete(item, position);
        }
    }

    private void dispatchFootClick(View v) {
        if (listener != null) {
            listener.onFootClick();
        }
    }

    /**
     * The int cast drops the fraction toward zero, so "-0.5" gives "0%". Values past the int range
     * are clamped to the int limits.
     */
    private String formatSoc(String soc) {
        try {
            return (int) Double.parseDouble(soc) + "%";
        } catch (NullPointerException | NumberFormatException e) {
            return "--";
        }
    }

    /**
     * Setting the list to null makes getDataCount report 0, so the next layout shows only the
     * footer or the empty row.
     */
    public void clear() {
        dtus = null;
        notifyDataSetChanged();
    }

    public int getDataCount() {
        if (dtus == null) {
            return 0;
        }
        return dtus.size();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * Examples: swipe on with 3 DTUs gives 4 items, 3 rows and a footer, and with none gives 1,
     * the footer. Swipe off with 3 gives 3, and with none gives 1, the empty row.
     */
    @Override
    public int getItemCount() {
        if (swipeEnabled) {
            footState = 1;
            return getDataCount() + footState;
        } else {
            footState = 0;
            return getDataCount() != 0 ? getDataCount() : 1;
        }
    }

    /**
     * Type 1 is a DTU row, 2 the footer and 3 the empty row. With swipe on and 3 DTUs, positions 0
     * to 2 are rows and 3 is the footer. With swipe on and no DTUs, position 0 is the footer, so
     * the empty row only shows with swipe off.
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

    public void setDtus(List<RespDtu> dtus) {
        this.dtus = dtus;
        notifyDataSetChanged();
    }

    public void setListener(OnDtuActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag changes both the footer's presence and each row's swiping, so every item is
     * refreshed.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        notifyDataSetChanged();
    }

    @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only DTU rows get data; the empty row is left as inflated.
        if (holder instanceof DtuViewHolder) {
            DtuViewHolder viewHolder = (DtuViewHolder) holder;
            // Set on every bind because holders are reused across rows and positions.
            viewHolder.view_root.setSwipeEnable(swipeEnabled);
            RespDtu dtu = dtus.get(position);

            // The default name and small icons stay unless the type matches a case below. Type 5
            // alone also switches to the large icons; null, 4 or any other value keeps the
            // defaults.
            int deviceName = R.string.device_type_default;

            Drawable onlineImage = onlineIcon;
            Drawable offlineImage = offlineIcon;

            if (dtu.getType() != null) {
                switch (dtu.getType()) {
                    case 0:
                        deviceName = R.string.device_type_3k;
                        break;
                    case 1:
                        deviceName = R.string.device_type_5k;
                        break;
                    case 2:
                        deviceName = R.string.device_type_6k;
                        break;
                    case 3:
                        deviceName = R.string.device_type_10k;
                        break;
                    case 5:
                        deviceName = R.string.device_type_20k;
                        onlineImage = bigOnlineIcon;
                        offlineImage = bigOfflineIcon;
                        break;
                    default:
                        break;
                }
            }
            // getLast decides online state here: false picks the offline icon and offline text,
            // true the online ones, and it drives the selected state of the icon and labels below.
            viewHolder.dtuImage.setImageDrawable(dtu.getLast() == false ? offlineImage : onlineImage);
            viewHolder.dtuName.setText(deviceName);
            viewHolder.dtuImage.setSelected(dtu.getLast());
            // The int cast drops any fractional part of the power before it is formatted.
            viewHolder.dtuPvPower.setText(String.format(context.getResources().getString(R.string.powerGeneration), (int) dtu.getPvPower()));
            viewHolder.dtuBatteryState.setText(String.format(context.getResources().getString(R.string.batState), dtu.getBatteryStatus()));
            // soc arrives as text and is parsed, truncated and given a percent sign, so "87.6"
            // becomes "87%". A null or non-numeric soc shows as "--".
            viewHolder.dtuBatterySoc.setText(String.format(context.getResources().getString(R.string.batSoc), formatSoc(dtu.getSoc())));
            if(!dtu.getLast()) {
                viewHolder.dtuOnline.setText(R.string.tip_dev_offline);
            } else {
                viewHolder.dtuOnline.setText(R.string.tip_dev_online);
            }
            viewHolder.dtuSn.setText(dtu.getSn());
            viewHolder.dtuOnline.setSelected(dtu.getLast());
            viewHolder.dtuSn.setSelected(dtu.getLast());
            viewHolder.dtuOnlineImage.setSelected(dtu.getLast());


            // Each lambda captures this bind's dtu and position, so the callbacks report the item
            // shown when the row was last bound.
            ViewClicks.bind(viewHolder.click_item, v -> dispatchItemClick(dtu, v));
            ViewClicks.bind(viewHolder.edit, v -> dispatchEdit(dtu, v));
            ViewClicks.bind(viewHolder.delete, v -> dispatchDelete(dtu, position, v));
        } else if (holder instanceof FootViewHolder) {
            ViewClicks.bind(holder.itemView, v -> dispatchFootClick(v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder ph = null;

        if (viewType == 1) {
            // View type 1 inflates the DTU row, 2 the footer and 3 the empty-state layout,
            // matching getItemViewType.
            ph = new DtuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_inverter_item, parent, false));
        } else if (viewType == 2) {
            ph = new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_inverter_foot, parent, false));
        } else if (viewType == 3) {
            ph = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_empty, parent, false));
        }
        return ph;
    }

    /**
     * Holder for one DTU row. ButterKnife.bind fills the annotated fields from the row view
     * through the matching generated binding class.
     */
    public class DtuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dtu_image)
        public ImageView dtuImage;
        @BindView(R.id.tv_dtu_name)
        public TextView dtuName;
        @BindView(R.id.tv_dtu_pv_power)
        public TextView dtuPvPower;
        @BindView(R.id.tv_dtu_battery_state)
        public TextView dtuBatteryState;
        @BindView(R.id.tv_dtu_battery_soc)
        public TextView dtuBatterySoc;
        @BindView(R.id.tv_dtu_sn)
        public TextView dtuSn;
        @BindView(R.id.tv_dtu_online)
        public TextView dtuOnline;
        @BindView(R.id.tv_dtu_online_image)
        public ImageView dtuOnlineImage;
        @BindView(R.id.click_item)
        public View click_item;
        @BindView(R.id.edit)
        public TextView edit;
        @BindView(R.id.delete)
        public TextView delete;
        @BindView(R.id.view_root)
        public SwipeMenuLayout view_root;

        public DtuViewHolder(@NonNull View itemView) {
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

    /**
     * Has no bound views; the empty layout is shown as inflated.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Callbacks the adapter makes on taps. onDelete gets the position captured at bind time.
     */
    public interface OnDtuActionListener {
        void onItemClick(RespDtu item);

        void onEdit(RespDtu item);

        void onDelete(RespDtu item, int position);

        void onFootClick();
    }
}
