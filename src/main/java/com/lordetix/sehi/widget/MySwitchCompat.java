/*
 * A SwitchCompat whose toggle does nothing. Its checked state can still change when setChecked is
 * called directly, because only toggle is emptied.
 */
package com.lordetix.sehi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

// toggle 置空，点击不会切换选中状态
public class MySwitchCompat extends SwitchCompat {
    public MySwitchCompat(@NonNull Context context) {
        super(context);
    }

    public MySwitchCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
    }
}
