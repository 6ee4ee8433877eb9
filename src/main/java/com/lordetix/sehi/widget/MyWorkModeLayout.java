/*
 * A LinearLayout option row that inflates custom_workmode_view into itself and looks up the mode
 * icon, checkbox and hint views. From custom_workmode_set_view it sets the hint text (index 2) and
 * the icon (index 1). Only the two-argument constructor does this; the other constructors leave
 * the child fields null.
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

// 工作模式选项布局：模式图标、勾选框和提示文字
public class MyWorkModeLayout extends LinearLayout {
    private ImageView img_checkbox,img_workmode;
    private TextView text_hint;
    public MyWorkModeLayout(Context context) {
        super(context);
    }

    public MyWorkModeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_workmode_view, this, true);
        img_workmode = findViewById(R.id.img_workmode);
        img_checkbox = findViewById(R.id.img_checkbox);
        text_hint = findViewById(R.id.text_hint);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.custom_workmode_set_view);
        // When an attribute is missing, getResourceId returns 0, and that 0 is passed on as the
        // resource id.
        text_hint.setText(typedArray.getResourceId(2, 0));
        img_workmode.setImageResource(typedArray.getResourceId(1, 0));
        typedArray.recycle();
    }

    public MyWorkModeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
