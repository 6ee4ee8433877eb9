/*
 * Binds ThemeActivity's toolbar title, its right-hand and back views, the follow-system row, its
 * tick image and the recycler view through ButterKnife. The two toolbar views are bound as plain
 * View; the others are cast to their declared types. unbind nulls the same six fields and the
 * target, so a second call throws.
 */
package com.lordetix.sehi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class ThemeActivity_ViewBinding implements Unbinder {
  public ThemeActivity target;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    // Looks up ids from the window's decor view, so a missing id fails here with the field name in
    // the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbat_right = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_right'");
    target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
    target.mSystemLan = Utils.findRequiredViewAsType(source, R.id.rl_system_lan, "field 'mSystemLan'", RelativeLayout.class);
    target.item_img_select = Utils.findRequiredViewAsType(source, R.id.item_img_select, "field 'item_img_select'", ImageView.class);
    target.view_recycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'view_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbat_right = null;
    target.toolbar_left = null;
    target.mSystemLan = null;
    target.item_img_select = null;
    target.view_recycler = null;
  }
}
