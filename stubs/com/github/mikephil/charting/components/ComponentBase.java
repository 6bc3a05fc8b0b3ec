// Stand-in for MPAndroidChart's ComponentBase: the enabled flag shared by axes, legend and description.
package com.github.mikephil.charting.components;

/** Base of the chart's components. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
