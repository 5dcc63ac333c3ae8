/*
 * Stand-in for the unserved library MPAndroidChart (com.github.mikephil.charting, 3.0.x API),
 * with only the members this app calls.
 */
package com.github.mikephil.charting.components;

/**
 * Base of the chart's parts (axes, legend, description); a disabled part is not shown.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
