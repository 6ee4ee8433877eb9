/*
 * Binds the server address field and the confirm button into LocalSetServer after the superclass
 * has done its part. unbind nulls them and then defers to the superclass, and it throws if it is
 * called a second time.
 */
package com.lordetix.sehi.ui.fragment.local.localset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.lordetix.inverter.R;

import butterknife.internal.Utils;

public class LocalSetServer_ViewBinding extends AbstractlocalSet_ViewBinding {
  public LocalSetServer target;

  @UiThread
  public LocalSetServer_ViewBinding(LocalSetServer target, View source) {
    super(target, source);

    this.target = target;

    target.text_server_ip = Utils.findRequiredViewAsType(source, R.id.text_server_ip, "field 'text_server_ip'", TextView.class);
    // The layout id btn_server_sure is stored in the field named serverOk.
    target.serverOk = Utils.findRequiredViewAsType(source, R.id.btn_server_sure, "field 'serverOk'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalSetServer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_server_ip = null;
    target.serverOk = null;

    super.unbind();
  }
}
