/*
 * Supplies the chart title tabs in a RecyclerView, binding each string to one text view. One
 * position at a time is marked as selected. A selected tab at positions 0 to 3 gets a pink, blue,
 * cyan or yellow rounded background; every other tab gets grey.
 */
package com.lordetix.sehi.widget.mpChart.recycler;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;

public class ChartTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * click position
     */
    public int clickPosition = 0;

    /**
     * context
     */
    public Context context;

    /**
     * constructor
     *
     * @param context
     */
    public ChartTitleAdapter(Context context) {
        // Every row inflates the same title item layout.
        super(R.layout.adapter_chart_title_item);
        this.context = context;
    }

    /**
     * set click position
     *
     * @param clickPosition position
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        // Rebinds all rows, so the row that was selected before is turned back to grey.
        notifyDataSetChanged();
    }

    /**
     * to set the data
     *
     * @param helper
     * @param item
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The text is set first; the background is then chosen from the row's live layout
        // position, not from the item string.
        helper.setText(R.id.report_id, item);
        TextView textView = (TextView) helper.getView(R.id.report_id);
        // Only positions 0 to 3 have a selected colour. A higher selected position is shown grey.
        if (clickPosition == helper.getLayoutPosition()) {
            switch (clickPosition) {
                case 0:
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_pink_radius4));
                    break;
                case 1:
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_blue_radius));
                    break;
                case 2:
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_cyan_radius4));
                    break;
                case 3:
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_yellow_radius4));
                    break;
                default:
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gray_radius4));
                    break;
            }
        } else {
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gray_radius4));

        }
    }
}
