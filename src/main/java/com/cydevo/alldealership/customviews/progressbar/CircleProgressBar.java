/*
 * Draws a ring centred in the view: a grey track, a blue arc over it that sweeps with the
 * progress, and the percent in white when text is enabled. The setters store a value and call
 * invalidate, and onDraw recomputes the ring from the current size on each pass.
 */
package com.cydevo.alldealership.customviews.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 100, with the percent
 * written in its middle while the progress text is shown.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;
    private boolean showProgressText = true;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setColor(Color.rgb(33, 150, 243));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    // Values outside 0..100 are held at the nearest end.
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setShowProgressText(boolean showProgressText) {
        this.showProgressText = showProgressText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the ring is pulled in by half the stroke to keep the
        // whole line inside the view.
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // With a 200 by 100 px view and a 12 px stroke, size is 100 and the ring is (56, 6, 144,
        // 94).
        ring.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawOval(ring, trackPaint);
        // -90 starts at the top and a positive sweep turns clockwise, so 25 gives 90 degrees;
        // useCenter false draws only the arc, not a wedge.
        canvas.drawArc(ring, -90, progress * 360f / 100, false, progressPaint);
        if (showProgressText) {
            // ascent is negative, so this moves the baseline down by half the text height and
            // centres the text on the ring.
            float y = ring.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(progress + "%", ring.centerX(), y, textPaint);
        }
    }
}
