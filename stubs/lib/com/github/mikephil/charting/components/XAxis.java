// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart, not served): the
// horizontal axis and where its labels go. Written from this app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class XAxis extends AxisBase {
    public enum XAxisPosition {TOP, BOTTOM, BOTTOM_INSIDE}

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;

    public XAxis() {
        mYOffset = Utils.convertDpToPixel(4f);
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }
}
