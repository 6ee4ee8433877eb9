/*
 * Builds a tile from an image, a value, a unit and a title, filled from XML attributes, and lets
 * setValue and setUnit change the value and unit text later. Only the two-argument constructor
 * inflates the layout and finds the child views. setValue and setUnit therefore need an instance
 * built through that constructor.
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

import core.lib.app.Styleable;

import com.lordetix.inverter.R;

public class MyRemoteStatLayout extends LinearLayout {

    private ImageView custom_img;
    private TextView custom_value;
    private TextView custom_unit;
    private TextView custom_title;

    public MyRemoteStatLayout(Context context) {
        super(context);
    }

    public void setUnit(String unit) {
        custom_unit.setText(unit);
    }
    public void setValue(String value) {
        custom_value.setText(value);
    }

    public MyRemoteStatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated children go straight into this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.my_layout_remote_stat, this, true);
        custom_img = findViewById(R.id.custom_img);
        custom_value = findViewById(R.id.custom_value);
        custom_unit = findViewById(R.id.custom_unit);
        custom_title = findViewById(R.id.custom_title);

        // Indices into Styleable.REMOTE_STAT are read as follows: 0 is the image resource (0 when
        // unset), 3 is the value, 2 is the unit and 1 is the title.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.REMOTE_STAT);
        custom_img.setImageResource(typedArray.getResourceId(0, 0));
        custom_value.setText(typedArray.getText(3));
        custom_unit.setText(typedArray.getText(2));
        custom_title.setText(typedArray.getText(1));

        // The TypedArray is recycled only after all four reads, because it must not be touched
        // once it is recycled.
        typedArray.recycle();
    }

    public MyRemoteStatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
