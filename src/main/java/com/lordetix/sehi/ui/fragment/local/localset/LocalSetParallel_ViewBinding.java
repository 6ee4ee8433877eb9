/*
 * Binds the four TextViews of LocalSetParallel, namely the parallel type, flag, address and send
 * button. The constructor lets the superclass bind its own views first, then looks up each view by
 * id in the source view and assigns it to the target. unbind clears these fields, and a second
 * call fails.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lordetix.inverter.R;

public class LocalSetParallel_ViewBinding extends AbstractlocalSet_ViewBinding {
  public LocalSetParallel target;

  @UiThread
  public LocalSetParallel_ViewBinding(LocalSetParallel target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType resolves each id and casts the view to TextView. The string names the
    // field for its error message.
    target.parallel_type = Utils.findRequiredViewAsType(source, R.id.parallel_type, "field 'parallel_type'", TextView.class);
    target.parallel_flag = Utils.findRequiredViewAsType(source, R.id.parallel_flag, "field 'parallel_flag'", TextView.class);
    target.parallel_addr = Utils.findRequiredViewAsType(source, R.id.parallel_addr, "field 'parallel_addr'", TextView.class);
    target.btn_send_parallel_config = Utils.findRequiredViewAsType(source, R.id.btn_send_parallel_config, "field 'btn_send_parallel_config'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalSetParallel target = this.target;
    // A repeated unbind is rejected, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parallel_type = null;
    target.parallel_flag = null;
    target.parallel_addr = null;
    target.btn_send_parallel_config = null;

    // The superclass unbinds after this class's fields are cleared, which mirrors the order used
    // in the constructor.
    super.unbind();
  }
}
