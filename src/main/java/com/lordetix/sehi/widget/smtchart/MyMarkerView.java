/*
 * Builds the popup marker for a line chart, rebuilt on every touch with one coloured row per line.
 * Each row pairs the line's label with its y value at the touched x. The header date is taken from
 * a ReqPvPrediction item stored as entry data and formatted as "HH:mm MM-dd" in the plant's time
 * zone. The marker sits centred just above the point.
 */
package com.lordetix.sehi.widget.smtchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.helper.DateUtils;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.httpEntity.ReqPvPrediction;

import java.util.List;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView tvDate;
    private final Context mContext;
    private final LinearLayout llContent;

    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        mContext = context;
        //下面声明了布局中的控件
        llContent = findViewById(R.id.ll_content);
        tvDate = findViewById(R.id.tvDate);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        //e参数传递过来的就是选中的点的数据Entry
        List<ILineDataSet> dataSets = (List<ILineDataSet>) getChartView().getData().getDataSets();
        // Clearing first keeps only the rows for the current selection.
        llContent.removeAllViews();
        if (dataSets != null && dataSets.size() > 0) {
            for (int i = 0; i < dataSets.size(); i++) {
                //创建子数据View
                View mItemView = LayoutInflater.from(mContext).inflate(R.layout.marker_item, null, false);
                TextView tvContent = mItemView.findViewById(R.id.tvContent);
                View viewColor = mItemView.findViewById(R.id.action_image);

                LineDataSet dataSet = (LineDataSet) dataSets.get(i);

                // The int cast of x indexes each line's entries directly, so each line must have
                // an entry at that position; x 2.0 reads index 2.
                Entry lineEntry = (Entry) dataSet.getValues().get((int) e.getX());
                Object obj = lineEntry.getData();
                // Only ReqPvPrediction data updates the date, so any other data leaves the
                // previous date text in place.
                if (obj instanceof ReqPvPrediction) {
                    tvDate.setText(DateUtils.millis2StringByPlantTimeZone(((ReqPvPrediction) obj).getTime(), "HH:mm MM-dd"));
                }
                new StringBuilder().append("-->refreshContent: ").append(dataSet.toString());
                //内容
                tvContent.setText(dataSet.getLabel() + ":" + dataSet.getEntryForIndex((int) e.getX()).getY());
                tvContent.setTextColor(dataSet.getColor());
                viewColor.setBackgroundColor(dataSet.getColor());

                llContent.addView(mItemView);
            }
        }
        // The base call measures and lays out the marker, so the size that getOffset reads
        // includes the rows just added.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer halving of the width centres the marker horizontally, and the negative height
        // lifts it above the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
