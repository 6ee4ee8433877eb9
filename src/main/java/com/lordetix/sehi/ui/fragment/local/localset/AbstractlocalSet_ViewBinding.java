/*
 * Binds the toolbar title, connection indicator, back button and swipe-refresh layout of an
 * AbstractlocalSet from its root view, and sets them to null again on unbind.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class AbstractlocalSet_ViewBinding implements Unbinder {
    public AbstractlocalSet target;

    @UiThread
    public AbstractlocalSet_ViewBinding(AbstractlocalSet target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_connect_state = Utils.findRequiredView(source, R.id.toolbar_connect_state, "field 'toolbar_connect_state'");
        target.toolbar_left = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_left'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Subclass bindings clear their own fields first and call this last.
     */
    @Override
    @CallSuper
    public void unbind() {
        AbstractlocalSet target = this.target;
        if (target == null) {
            // A second unbind fails here, because the target was set to null on the first.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbar_title = null;
            target.toolbar_connect_state = null;
            target.toolbar_left = null;
            target.swipeRefreshLayout = null;
        }
    }
}
