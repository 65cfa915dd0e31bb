/*
 * Draws a fixed crop guide over whatever lies beneath it. On every pass, onDraw recomputes a
 * rectangle inset 24dp from each edge, strokes it thinly, then adds a thick L-shaped mark at each
 * corner. Both paints are set up once in the constructor, with widths scaled by screen density, so
 * sizes stay the same in dp on every screen.
 */
package com.vellatra.zhangshangwordwendang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 裁剪框：a thin rectangle inset from the view's edges, with a thick mark at each corner.
 */
public class CropFrameView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, read once; every size below is a dp value times this.
     */
    private final float density;

    public CropFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xB3FFFFFF);
        framePaint.setStrokeWidth(1.5f * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4f * density);
        cornerPaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = 24f * density;
        float left = inset, top = inset;
        float right = getWidth() - inset, bottom = getHeight() - inset;
        // In a view narrower or shorter than 48dp the inset rectangle would be empty or inverted,
        // so nothing is drawn at all.
        if (right <= left || bottom <= top) return;
        canvas.drawRect(left, top, right, bottom, framePaint);

        // Corner arms are 24dp but never longer than half the frame's shorter side, so the two
        // arms along one edge can't overlap; e.g. a frame 30dp wide gets 15dp arms.
        float len = Math.min(24f * density, Math.min(right - left, bottom - top) / 2);
        // Each pair draws the horizontal arm, then the vertical arm, from the same corner point;
        // the square caps fill the corner where the two meet.
        canvas.drawLine(left, top, left + len, top, cornerPaint);
        canvas.drawLine(left, top, left, top + len, cornerPaint);
        canvas.drawLine(right, top, right - len, top, cornerPaint);
        canvas.drawLine(right, top, right, top + len, cornerPaint);
        canvas.drawLine(left, bottom, left + len, bottom, cornerPaint);
        canvas.drawLine(left, bottom, left, bottom - len, cornerPaint);
        canvas.drawLine(right, bottom, right - len, bottom, cornerPaint);
        canvas.drawLine(right, bottom, right, bottom - len, cornerPaint);
    }
}
