/*
 * Draws a single dashed line through the centre of the view, either horizontal or vertical. Dash
 * length, gap, stroke width, colour and orientation are read from XML attributes. The attribute
 * constructor builds one Paint that onDraw reuses, and setBgColor recolours it.
 */
package com.ixvalio.xcplogistics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvalio.xcplogistics.R;

public class DashLineView extends View {
    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private Paint mPaint;

    private int orientation;

    public DashLineView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any orientation value other than 0 draws vertically. The line runs from edge to edge at
        // half the cross size, so a 10-pixel-tall view draws it at y = 5.
        if (orientation == ORIENTATION_HORIZONTAL) {
            float centerY = getHeight() * 0.5f;
            canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
        } else {
            float centerX = getWidth() * 0.5f;
            canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        }
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DashLineView, 0, 0);

        int dashWidth, dashGap, lineHeight, lineColor;

        // Attribute indices: dash width, dash gap, line height, line color, orientation
        try {
            // Defaults apply when an attribute is absent: 5-pixel dashes and gaps, a 3-pixel
            // stroke, black, and horizontal.
            dashWidth = a.getDimensionPixelSize(R.styleable.DashLineView_dashWidth, 5);
            dashGap = a.getDimensionPixelSize(R.styleable.DashLineView_dashGap, 5);
            lineHeight = a.getDimensionPixelSize(R.styleable.DashLineView_lineHeight, 3);
            lineColor = a.getColor(R.styleable.DashLineView_lineColor, Color.BLACK);
            orientation = a.getInt(R.styleable.DashLineView_orientation, ORIENTATION_HORIZONTAL);
        } finally {
            // recycle runs in finally, so the TypedArray is released even if a read throws.
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineHeight);
        // The interval array alternates on and off lengths from phase 0, so the line opens with a
        // full dash.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    /**
     * Changes the line colour, not the view background, and invalidate triggers a redraw.
     */
    public void setBgColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }
}
