/*
 * Shows DTU devices in a RecyclerView, adding an add-device footer for users with the role, or an
 * empty placeholder for users without it who have no devices. getItemCount decides the row count
 * and records in footerShown whether a footer is present. getItemViewType reads that flag to pick
 * the row kind, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills each
 * device row from a RespDtuDeepInfo, picking icon, texts and alarm mark by device type and online
 * state, and routes taps to the OnDtuClickListener. setData and setHasRole replace state and
 * refresh the whole list.
 */
package com.lordetix.sehi.ui.remote.plant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helper.ViewClicks;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.RespDtuDeepInfo;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;

import java.util.List;

public class DtuListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<RespDtuDeepInfo> data;
    public OnDtuClickListener listener;

    /**
     * 1 when a footer row follows the devices, 0 otherwise. It is rewritten on every getItemCount
     * call, so it reflects hasRole as of the last count.
     */
    public int footerShown = 1;
    /**
     * With the role, rows can be swiped open for edit and delete, and an add footer is appended.
     */
    public boolean hasRole;

    public Drawable defaultOnline;
    public Drawable defaultOffline;

    public Drawable type20kOnline;
    public Drawable type20kOffline;

    public Drawable type215Online;
    public Drawable type215Offline;

    public Drawable biguaOnline;
    public Drawable biguaOffline;


    /**
     * All eight icons are loaded once here and shared by every row, so binding only chooses among
     * existing drawables.
     */
    public DtuListAdapter(Context context, boolean hasRole) {
        this.context = context;
        this.hasRole = hasRole;

        defaultOnline = ContextCompat.getDrawable(context, R.drawable.ic_dtu_default_online);
        defaultOffline = ContextCompat.getDrawable(context, R.drawable.ic_dtu_default_offline);

        type20kOnline = ContextCompat.getDrawable(context, R.drawable.ic_dtu_20k_online_bold);
        type20kOffline = ContextCompat.getDrawable(context, R.drawable.ic_dtu_20k_offline_bold);

        type215Online = ContextCompat.getDrawable(context, R.drawable.ic_dtu_cabinet215_online);
        type215Offline = ContextCompat.getDrawable(context, R.drawable.ic_dtu_cabinet215_offline);

        biguaOnline = ContextCompat.getDrawable(context, R.drawable.ic_dtu_bigua_online);
        biguaOffline = ContextCompat.getDrawable(context, R.drawable.ic_dtu_bigua_offline);
    }

    /**
     * Empties the very list object passed to setData, since no copy is kept; with no list set it
     * only refreshes.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * With the role and 3 devices this returns 4, the last row being the footer. With the role and
     * no devices it returns 1, the footer alone. Without the role and no devices it returns 1, the
     * empty placeholder. Without the role and 3 devices it returns 3.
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

    /**
     * Type 1 is a device row, 2 the footer and 3 the empty placeholder, judged from footerShown as
     * last set by getItemCount. With the role and 3 devices, position 3 is at least 3, so it is
     * the footer. Without the role and with no devices, footerShown is 0, so position 0 falls
     * through to 3.
     */
    @Override
    public int getItemViewType(int position) {
        int contentItemCount = getContentItemCount();
        if (footerShown != 0 && position >= contentItemCount) {
            return 2;
        } else if (contentItemCount == 0) {
            return 3;
        } else {
            return 1;
        }
    }

    @SuppressLint({"StringFormatMatches", "StringFormatInvalid"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DtuViewHolder) {
            DtuViewHolder datahodler = (DtuViewHolder) holder;
            // The swipe menu holding edit and delete opens only when the user has the role.
            datahodler.view_root.setSwipeEnable(hasRole);
            RespDtuDeepInfo respDtuDeepInfo = data.get(position);

            //这里是设备类型的逻辑
            DtuInnerTypeEnum dtuInnerTypeEnum = DtuInnerTypeEnum.MAP_BY_REMOTEID.get(String.valueOf(respDtuDeepInfo.getReqDtu().getType()));
            // The device's numeric type is turned into a string key for the enum map. Types
            // missing from the map fall back to TYPE_DEFAULT, so unknown devices still get a name
            // and the default icons.
            if (dtuInnerTypeEnum == null) {
                dtuInnerTypeEnum = DtuInnerTypeEnum.TYPE_DEFAULT;
            }

            String typeName = context.getString(dtuInnerTypeEnum.getNameResId());

            Drawable onlineDz;
            Drawable offlineDz;
            // TYPE_DEFAULT and any other constant without its own case use the default icon pair.
            switch (dtuInnerTypeEnum) {
                case TYPE_20K:
                    onlineDz = type20kOnline;
                    offlineDz = type20kOffline;
                    break;
                case TYPE_215:
                    onlineDz = type215Online;
                    offlineDz = type215Offline;
                    break;
                case TYPE_BIGUA:
                    onlineDz = biguaOnline;
                    offlineDz = biguaOffline;
                    break;
                default:
                    onlineDz = defaultOnline;
                    offlineDz = defaultOffline;
            }

            // When isLast() is true the row shows the online icon; the same flag drives the status
            // text and selected states below.
            datahodler.dtuImage.setImageDrawable(respDtuDeepInfo.isLast() ? onlineDz : offlineDz);
            datahodler.dtuName.setText(typeName);

            String labelUnknown = context.getString(R.string.label_unknown);

            //PV功率

            String pvPw;
            // 215 devices show PCS power as given, or the unknown label when it is absent. Other
            // types show PV power cut to an int, for example 1234.9 becomes 1234.
            if (dtuInnerTypeEnum == DtuInnerTypeEnum.TYPE_215) {
                //总功率
                pvPw = String.format(context.getString(R.string.label_pcsPower), respDtuDeepInfo.getPcsPower() != null ? respDtuDeepInfo.getPcsPower() : labelUnknown);
            } else {
                pvPw = String.format(context.getString(R.string.powerGeneration), (int) respDtuDeepInfo.getPvPower());
            }

            //电池状态
            String batteryStatus = String.format(context.getString(R.string.label_batStatusArgs), respDtuDeepInfo.getBatteryStatus() != null ? respDtuDeepInfo.getBatteryStatus() : labelUnknown);

            //电池SOC
            String soc;
            if (respDtuDeepInfo.getSoc() != null) {
                // 215 values are shown as reported. Other types are parsed, cut to an int and
                // given a percent sign, for example "87.6" becomes "87%". If parsing fails, soc
                // stays null and that null is what reaches setText.
                if (dtuInnerTypeEnum == DtuInnerTypeEnum.TYPE_215) {
                    //215直接上报的是百分比
                    soc = String.format(context.getString(R.string.batSoc), respDtuDeepInfo.getSoc());
                } else {
                    try {
                        soc = String.format(context.getString(R.string.batSoc), (int) Double.parseDouble(respDtuDeepInfo.getSoc()) + "%");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        soc = null;
                    }
                }
            } else {
                soc = String.format(context.getString(R.string.batSoc), labelUnknown);
            }

            datahodler.dtuPvPower.setText(pvPw);
            datahodler.dtuBatteryState.setText(batteryStatus);
            datahodler.dtuBatterySoc.setText(soc);
            datahodler.dtuOnline.setText(respDtuDeepInfo.isLast() ? R.string.tip_dev_online : R.string.tip_dev_offline);
            datahodler.dtuSn.setText(respDtuDeepInfo.getReqDtu().getSn());
            datahodler.dtuOnline.setSelected(respDtuDeepInfo.isLast());
            datahodler.dtuSn.setSelected(respDtuDeepInfo.isLast());

            // Alarmed rows get a freshly tinted warning drawable. Other rows get null, which
            // clears any icon a recycled view kept from an alarmed device.
            Drawable warningViewDrawable = null;
            if (respDtuDeepInfo.getReqDtu().isHasNowAlarm()) {
                warningViewDrawable = ContextCompat.getDrawable(context, R.drawable.ic_warn_remote);
                warningViewDrawable.setTint(ContextCompat.getColor(context, R.color.color_level_critical));
            }
            datahodler.view_warn.setImageDrawable(warningViewDrawable);

            // Each lambda captures this row's RespDtuDeepInfo. The listener is read at tap time,
            // so one set after binding still receives taps, and a null listener makes taps do
            // nothing.
            ViewClicks.bind(datahodler.click_item, v -> {
                if (listener != null) {
                    listener.click(respDtuDeepInfo);
                }
            });
            ViewClicks.bind(datahodler.edit, v -> {
                if (listener != null) {
                    listener.clickEdit(respDtuDeepInfo);
                }
            });
            // The position passed is the row's position at the time of the tap, which moves when
            // a row above it is removed.
            ViewClicks.bind(datahodler.delete, v -> {
                if (listener != null) {
                    listener.clickDelete(respDtuDeepInfo, datahodler.getAdapterPosition());
                }
            });
        } else if (holder instanceof FootViewHolder) {
            // Footer taps go to clickFoot. The empty placeholder gets no binding.
            ViewClicks.bind(holder.itemView, view -> {
                if (listener != null) {
                    listener.clickFoot();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types match getItemViewType: 1 is the device row, 2 the add footer, 3 the empty
        // placeholder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_remote_planthome_dtu_item, parent, false);
            DtuViewHolder viewHolder = new DtuViewHolder(view);
            return viewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_remote_planthome_dtu_foot, parent, false);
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
     * Keeps the given list itself; a null list counts as zero devices.
     */
    public void setData(List<RespDtuDeepInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The role changes both the row count (footer or placeholder) and swipe enablement, hence the
     * full refresh.
     */
    public void setHasRole(boolean hasRole) {
        this.hasRole = hasRole;
        notifyDataSetChanged();
    }

    public int getContentItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<RespDtuDeepInfo> getData() {
        return data;
    }

    public boolean isHasRule() {
        return hasRole;
    }

    public void setOnItemClickListener(OnDtuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for one device row; ButterKnife.bind fills the annotated fields from the row layout.
     */
    public class DtuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dtu_image)
        public ImageView dtuImage;
        @BindView(R.id.view_warn)
        public ImageView view_warn;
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


    /**
     * Row tap callbacks; clickDelete also gets the holder's adapter position at tap time.
     */
    public interface OnDtuClickListener {
        void click(RespDtuDeepInfo respDtuDeepInfo);

        void clickEdit(RespDtuDeepInfo respDtuDeepInfo);

        void clickDelete(RespDtuDeepInfo respDtuDeepInfo, int pos);

        /**
         * 添加电站的
         */
        void clickFoot();
    }

    /**
     * Footer holder. Only its image is bound, and taps are wired on the whole item view in
     * onBindViewHolder.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.addPlantImage)
        public ImageView imageView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Placeholder holder with no bound fields.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
