// Stand-in for MPAndroidChart's Description: the chart's description text (enabled flag kept, see ComponentBase).
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
}
