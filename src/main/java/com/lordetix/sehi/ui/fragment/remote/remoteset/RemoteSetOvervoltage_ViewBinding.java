/*
 * Butter Knife view binding for the over-voltage form. After the parent binding fills the shared
 * views, the constructor looks up the switch, the field container, the four value fields and the
 * confirm button by id. It stores them in the fragment's public fields and throws if an id is
 * missing or a view has the wrong type. unbind nulls the same fields and then hands over to the
 * parent.
 */
package com.lordetix.sehi.ui.fragment.remote.remoteset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.lordetix.inverter.R;
import com.lordetix.sehi.widget.MyUnitEditText;

import butterknife.internal.Utils;

public class RemoteSetOvervoltage_ViewBinding extends AbstractRemoteSet_ViewBinding {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public RemoteSetOvervoltage target;

    @UiThread
    public RemoteSetOvervoltage_ViewBinding(RemoteSetOvervoltage target, View source) {
        super(target, source);
        this.target = target;
        target.toolbar_connect_state = Utils.findRequiredView(source, R.id.toolbar_connect_state, "field \'toolbar_connect_state\'");
        target.btn_enable = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field \'btn_enable\'", SwitchCompat.class);
        target.view_whether_visible = Utils.findRequiredView(source, R.id.view_whether_visible, "field \'view_whether_visible\'");
        target.edit_overvol_u1 = Utils.findRequiredViewAsType(source, R.id.edit_overvol_u1, "field \'edit_overvol_u1\'", MyUnitEditText.class);
        target.edit_overvol_u2 = Utils.findRequiredViewAsType(source, R.id.edit_overvol_u2, "field \'edit_overvol_u2\'", MyUnitEditText.class);
        target.edit_overvol_u3 = Utils.findRequiredViewAsType(source, R.id.edit_overvol_u3, "field \'edit_overvol_u3\'", MyUnitEditText.class);
        target.edit_overvol_x = Utils.findRequiredViewAsType(source, R.id.edit_overvol_x, "field \'edit_overvol_x\'", MyUnitEditText.class);
        // Lookup order does not change the result, but the first missing id stops the constructor
        // with an exception.
        target.btn_sure = Utils.findRequiredView(source, R.id.btn_sure, "field \'btn_sure\'");
    }

    @Override
    public void unbind() {
        RemoteSetOvervoltage target = this.target;
        // Throwing here keeps a second unbind from running the parent release again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_connect_state = null;
        target.btn_enable = null;
        target.view_whether_visible = null;
        target.edit_overvol_u1 = null;
        target.edit_overvol_u2 = null;
        target.edit_overvol_u3 = null;
        target.edit_overvol_x = null;
        target.btn_sure = null;
        // Parent views are released last, after this form's own fields.
        super.unbind();
    }
}
