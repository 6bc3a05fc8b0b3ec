// Stand-in for MPAndroidChart's YAxis: a y axis of the chart (settings kept, see AxisBase).
package com.github.mikephil.charting.components;

/** A y axis of the chart. */
public class YAxis extends AxisBase {
}
