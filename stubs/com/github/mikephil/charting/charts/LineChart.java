// Stand-in for MPAndroidChart's LineChart: a small view that keeps its LineData and draws each data set
// as a line scaled to the view and the entries' range, or the no-data text when there is nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** A line chart view. */
public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private float maxVisibleXRange = 0f;
    private boolean scaleEnabled = true;
    private boolean drawBorders = false;
    private float offLeft, offTop, offRight, offBottom;
    private long animStart;
    private int animDuration;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        offLeft = offTop = offRight = offBottom = 15 * getResources().getDisplayMetrics().density;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Drops any visible-range limit so the whole data fits. */
    public void fitScreen() {
        maxVisibleXRange = 0f;
        invalidate();
    }

    /** At most maxXRange of x is shown, from the smallest x on. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored in this stub.
        maxVisibleXRange = maxXRange;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offLeft = left;
        offTop = top;
        offRight = right;
        offBottom = bottom;
        invalidate();
    }

    /** Reveals the lines from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        animStart = SystemClock.uptimeMillis();
        animDuration = durationMillis;
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Only the lines and the border are drawn; axes, grid, labels, legend, description, circles
     * and values, which MPAndroidChart draws by default, never appear here, whatever their
     * settings.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        if (maxVisibleXRange > 0) maxX = Math.min(maxX, minX + maxVisibleXRange);
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;
        float left = offLeft, top = offTop, w = getWidth() - offLeft - offRight, h = getHeight() - offTop - offBottom;
        if (drawBorders) {
            linePaint.setColor(Color.BLACK);
            linePaint.setStrokeWidth(1);
            canvas.drawRect(left, top, left + w, top + h, linePaint);
        }
        float phase = 1f;
        if (animDuration > 0) {
            phase = Math.min(1f, (SystemClock.uptimeMillis() - animStart) / (float) animDuration);
            if (phase < 1f) postInvalidateOnAnimation();
        }
        float lastX = minX + (maxX - minX) * phase;
        float density = getResources().getDisplayMetrics().density;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            float px = 0, py = 0;
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (e.getX() > lastX) break;
                float x = left + (e.getX() - minX) / (maxX - minX) * w;
                float y = top + h - (e.getY() - minY) / (maxY - minY) * h;
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, py);
                    path.lineTo(x, y);
                } else {
                    // CUBIC_BEZIER and HORIZONTAL_BEZIER both take this curve, with control points
                    // at the horizontal midpoint; MPAndroidChart draws CUBIC_BEZIER using its
                    // cubic intensity instead.
                    path.cubicTo((px + x) / 2, py, (px + x) / 2, y, x, y);
                }
                px = x;
                py = y;
            }
            linePaint.setColor(set.getColor());
            // The width is kept in dp and scaled here; MPAndroidChart converts it in setLineWidth,
            // so its getter gives pixels.
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }
    }
}
