/*
 * A LinearLayout row that inflates a layout holding an icon, a value, a unit and a description. It
 * fills them from resource ids given as XML attributes, and lets code replace the value and unit
 * text later.
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lordetix.inverter.R;

public class MyLayoutSetItem extends LinearLayout {

    private ImageView custom_img;
    private TextView custom_value;
    private TextView custom_unit;
    private TextView custom_title;

    public MyLayoutSetItem(Context context) {
        super(context);
    }

    public MyLayoutSetItem(Context context, @Nullable AttributeSet attrs) {
        // Only this constructor inflates the layout and looks up the child views, so setValue and
        // setUnit need an instance built through it.
        super(context, attrs);
        //导入布局
        LayoutInflater.from(context).inflate(R.layout.my_layout_set_item, this, true);
        //图标
        custom_img = findViewById(R.id.iv_icon);
        //数值文字
        custom_value = findViewById(R.id.tv_value);
        //单位文字
        custom_unit = findViewById(R.id.tv_unit);
        //描述文字
        custom_title = findViewById(R.id.tv_desc);
        //读取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.custom_remote_main_four_view);
        // The indices are positions in the custom_remote_main_four_view styleable array: 0 icon, 1
        // description, 2 unit, 3 value. A missing attribute yields resource id 0.
        int iconId = ta.getResourceId(0, 0);
        int unitId = ta.getResourceId(2, 0);
        int valueId = ta.getResourceId(3, 0);
        int titleId = ta.getResourceId(1, 0);
        //设置自定义布局中控件的属性
        custom_img.setImageResource(iconId);
        custom_value.setText(valueId);
        custom_unit.setText(unitId);
        custom_title.setText(titleId);
        ta.recycle();
    }


    public MyLayoutSetItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(String value){
        custom_value.setText(value);
    }
    public void setUnit(String unit) {custom_unit.setText(unit);}



}
