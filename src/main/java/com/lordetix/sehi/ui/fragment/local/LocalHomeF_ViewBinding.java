/*
 * Binds the views of a home screen layout to the public fields of a LocalHomeF and clears them
 * again later. The constructor looks up each view by id in the given source view and assigns it to
 * the matching fragment field. unbind() detaches this binder from the fragment and sets every one
 * of those fields back to null. The constructor must run before unbind(), and unbind() succeeds
 * only once per binder.
 */
package com.lordetix.sehi.ui.fragment.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyPictureInverter;

import butterknife.internal.Utils;

public class LocalHomeF_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind(); null marks the bindings as already
   * cleared.
   */
  public LocalHomeF target;

  /**
   * Runs on the UI thread after the layout is inflated. Any of the twenty-one ids missing from
   * source makes its lookup throw, so the layout must contain every one of them.
   */
  @UiThread
  public LocalHomeF_ViewBinding(LocalHomeF target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class, so a view of another
    // type under this id fails here rather than at first use.
    target.img_connect = Utils.findRequiredViewAsType(source, R.id.img_connect, "field 'img_connect'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.btn_connect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btn_connect'", TextView.class);
    // Fields bound with findRequiredView keep the plain View type, so the fragment can only use
    // generic View methods on them, such as click handling or visibility.
    target.btn_language = Utils.findRequiredView(source, R.id.btn_language, "field 'btn_language'");
    target.btn_app_version = Utils.findRequiredView(source, R.id.btn_app_version, "field 'btn_app_version'");
    target.btn_theme = Utils.findRequiredView(source, R.id.btn_theme, "field 'btn_theme'");
    target.btn_login = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The field toolbat_set is filled from the id toolbar_set; the quoted text is only the field
    // description used in the lookup's error message.
    target.toolbat_set = Utils.findRequiredView(source, R.id.toolbar_set, "field 'toolbat_set'");
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    target.toolbar_menu = Utils.findRequiredView(source, R.id.toolbar_menu, "field 'toolbar_menu'");
    target.toolbar_warn = Utils.findRequiredView(source, R.id.toolbar_warn, "field 'toolbar_warn'");
    target.layout_drawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layout_drawer'", DrawerLayout.class);
    target.main_pacture = Utils.findRequiredViewAsType(source, R.id.main_pacture, "field 'main_pacture'", MyPictureInverter.class);
    target.btn_pv_data = Utils.findRequiredView(source, R.id.btn_pv_data, "field 'btn_pv_data'");
    target.btn_grid_data = Utils.findRequiredView(source, R.id.btn_grid_data, "field 'btn_grid_data'");
    target.btn_load_data = Utils.findRequiredView(source, R.id.btn_load_data, "field 'btn_load_data'");
    target.btn_bat_data = Utils.findRequiredView(source, R.id.btn_bat_data, "field 'btn_bat_data'");
    target.btn_sys_data = Utils.findRequiredView(source, R.id.btn_sys_data, "field 'btn_sys_data'");
    target.btn_parallel_data = Utils.findRequiredView(source, R.id.btn_parallel_data, "field 'btn_parallel_data'");
    target.text_warn_count = Utils.findRequiredViewAsType(source, R.id.text_warn_count, "field 'text_warn_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalHomeF target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder is cleared before the fields, so it stops holding the fragment.
    this.target = null;

    // Nulling each view field drops the fragment's references to the view hierarchy while the
    // fragment object itself lives on.
    target.img_connect = null;
    target.scrollView = null;
    target.btn_connect = null;
    target.btn_language = null;
    target.btn_app_version = null;
    target.btn_theme = null;
    target.btn_login = null;
    target.toolbar_title = null;
    target.toolbat_set = null;
    target.toolbar_back = null;
    target.toolbar_menu = null;
    target.toolbar_warn = null;
    target.layout_drawer = null;
    target.main_pacture = null;
    target.btn_pv_data = null;
    target.btn_grid_data = null;
    target.btn_load_data = null;
    target.btn_bat_data = null;
    target.btn_sys_data = null;
    target.btn_parallel_data = null;
    target.text_warn_count = null;
  }
}
