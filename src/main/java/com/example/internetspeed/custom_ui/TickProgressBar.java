/*
 * Draws a speed gauge as radial ticks on an arc. The constructor reads styled attributes with
 * fallbacks (a 270 degree arc, a tick every 5 degrees, 16dp tick length, 3dp tick width). The
 * setters store a value and call invalidate, and onDraw recomputes everything from the fields on
 * each pass.
 */
package com.example.internetspeed.custom_ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.internetspeed.R;

import java.text.DecimalFormat;

/**
 * Speed gauge: ticks around an arc of tick_degree degrees, those up to progress/max in the progress
 * colour and the rest in the unprogress colour, with the value (progress / 100) and its unit in the
 * centre.
 */
public class TickProgressBar extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("0.##");
    private int progressColor;
    private int unprogressColor;
    /**
     * Read from tick_borderWidth but used as each tick's radial length, drawn inward from the
     * radius.
     */
    private float borderWidth;
    private float degree;
    private float tickDensity;
    private boolean centerText;
    private String mPUnit;
    private int max = 100;
    private int progress = 0;

    public TickProgressBar(Context context) {
        this(context, null);
    }

    public TickProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickProgressBar);
        progressColor = a.getColor(R.styleable.TickProgressBar_tick_progressColor, context.getColor(R.color.aqua_color));
        unprogressColor = a.getColor(R.styleable.TickProgressBar_tick_unprogresColor, context.getColor(R.color.circle_color));
        borderWidth = a.getDimension(R.styleable.TickProgressBar_tick_borderWidth, 16 * dp);
        degree = a.getInt(R.styleable.TickProgressBar_tick_degree, 270);
        // Kept at least 1 so the tick loop always advances; with the defaults it steps 0, 5, ...,
        // 270, giving 55 ticks.
        tickDensity = Math.max(1, a.getInt(R.styleable.TickProgressBar_tick_tickDensity, 5));
        tickPaint.setStrokeWidth(a.getDimension(R.styleable.TickProgressBar_tick_tickWidth, 3 * dp));
        centerText = a.getBoolean(R.styleable.TickProgressBar_tick_centertext, true);
        mPUnit = a.getString(R.styleable.TickProgressBar_tick_unit);
        a.recycle();
        if (mPUnit == null) mPUnit = "";
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(context.getColor(R.color.white));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setmPUnit(String unit) {
        mPUnit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Reduced by the stroke width so the round caps stay inside the view.
        float radius = Math.min(cx, cy) - tickPaint.getStrokeWidth();
        // A view this small skips both the ticks and the centre text.
        if (radius <= borderWidth) return;
        // Fill fraction held within 0..1, and zero when max is not positive; progress 2500 with
        // max 10000 gives 0.25.
        float filled = max > 0 ? Math.min(1f, Math.max(0f, progress / (float) max)) : 0f;
        // Centres the gap at the bottom: a 270 degree arc starts at 135 degrees and runs clockwise
        // to 405 (that is 45), with 90 pointing down.
        float startAngle = 90 + (360 - degree) / 2;
        for (float d = 0; d <= degree; d += tickDensity) {
            double angle = Math.toRadians(startAngle + d);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // A tick is coloured when its share of the arc is within the fill; at 0.25 of 270
            // degrees, ticks up to 67.5 degrees, i.e. 0 to 65, light up. The filled > 0 test keeps
            // the first tick unlit at zero progress.
            tickPaint.setColor(degree > 0 && d / degree <= filled && filled > 0 ? progressColor : unprogressColor);
            canvas.drawLine(cx + cos * (radius - borderWidth), cy + sin * (radius - borderWidth),
                    cx + cos * radius, cy + sin * radius, tickPaint);
        }
        if (centerText) {
            textPaint.setTextSize(radius / 3);
            // The number is progress divided by 100, not by max, with up to two decimals: 1234
            // prints 12.34.
            canvas.drawText(format.format(progress / 100.0), cx, cy, textPaint);
            textPaint.setTextSize(radius / 6);
            canvas.drawText(mPUnit, cx, cy + radius / 4, textPaint);
        }
    }
}
