// Stand-in for MPAndroidChart's XAxis: the chart's x axis (settings kept, see AxisBase).
package com.github.mikephil.charting.components;

/** The chart's x axis. */
public class XAxis extends AxisBase {
}
