/*
 * A horizontal strip of report titles in which one position is highlighted. setClickPosition
 * stores the highlighted index and redraws every row. Taps only report the tapped position to the
 * listener, so the caller decides whether to move the highlight.
 */
package com.lordetix.sehi.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;

public class ReportHorizontalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    /**
     * Defaults to 0, so the first title starts out highlighted.
     */
    public int clickPosition = 0;

    public OnItemClickListener itemClickListener;

    public ReportHorizontalAdapter(Context context) {
        super(R.layout.adapter_chart_title_item);
        this.context = context;
    }

    public void setClickPosition(int clickPosition){
        this.clickPosition = clickPosition;
        // The whole list is redrawn because both the old and the new highlighted rows change look.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.report_id,s);
        TextView titleView = holder.getView(R.id.report_id);
        // The selected index is compared with the layout position, so only the row currently shown
        // at that index gets a colored shape.
        if (clickPosition == holder.getLayoutPosition()){
            // Each of the first four positions has its own highlight shape. A selected position of
            // 4 or more gets no background set by this switch.
            switch (clickPosition){
                case 0:
                    titleView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_pink_radius4));
                    break;
                case 1:
                    titleView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_blue_radius));
                    break;
                case 2:
                    titleView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_cyan_radius4));
                    break;
                case 3:
                    titleView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_yellow_radius4));
                    break;
            }
        } else {
            // Every row that is not selected gets the gray shape, which resets rows recycled from
            // a highlighted one.
            titleView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_gray_radius4));
        }

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                   // The binding position is read at tap time, so it matches the current data even
                   // after changes.
                   itemClickListener.click(holder.getBindingAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void click(int position);
    }
}
