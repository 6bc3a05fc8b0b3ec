// Stand-in for MPAndroidChart's Legend: the chart's legend (enabled flag kept, see ComponentBase).
package com.github.mikephil.charting.components;

/** The chart's legend. */
public class Legend extends ComponentBase {
}
