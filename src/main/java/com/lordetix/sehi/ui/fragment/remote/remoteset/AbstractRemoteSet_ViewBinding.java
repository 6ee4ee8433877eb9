/*
 * Binds the title, back button and refresh layout that the remote settings fragments share, and
 * clears them on unbind. The advanced settings binding calls this constructor first and this
 * unbind last.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class AbstractRemoteSet_ViewBinding implements Unbinder {
  public AbstractRemoteSet target;

  @UiThread
  public AbstractRemoteSet_ViewBinding(AbstractRemoteSet target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
    // The view is cast to SwipeRefreshLayout; a missing view or one of another type throws.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractRemoteSet target = this.target;
    // Unbinding twice throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_back = null;
    target.swipeRefreshLayout = null;
  }
}
