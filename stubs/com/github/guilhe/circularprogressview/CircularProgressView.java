/*
 * Stand-in for GuilhE's CircularProgressView (com.github.guilhe:circular-progress-view), which is not served: a View
 * that draws a ring filled from the top, clockwise, to progress/100, optionally animating to a new value.
 */
package com.github.guilhe.circularprogressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a faint full ring and, over it, a round-capped arc that starts at the top with a sweep of
 * 360 × progress / 100, so 25 gives a 90° quarter. Values are clamped to 0..100. In this stub,
 * colours and the 8 dp stroke are fixed, and attrs only reach the View superclass.
 */
public class CircularProgressView extends View {

    private static final float MAX = 100f;

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foreground = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float thickness = 8 * getResources().getDisplayMetrics().density;
        background.setStyle(Paint.Style.STROKE);
        background.setStrokeWidth(thickness);
        background.setColor(0x33000000);
        foreground.setStyle(Paint.Style.STROKE);
        foreground.setStrokeWidth(thickness);
        foreground.setStrokeCap(Paint.Cap.ROUND);
        foreground.setColor(0xFF3F51B5);
    }

    /** Sets the progress (0..100) at once. */
    public void setProgress(float progress) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    /** Sets the progress (0..100), animating from the current value over duration ms when animate is true. */
    public void setProgress(float progress, boolean animate, long duration) {
        if (!animate) {
            setProgress(progress);
            return;
        }
        float from = this.progress;
        setProgress(from);
        float to = Math.max(0f, Math.min(MAX, progress));
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = foreground.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (oval.width() <= 0 || oval.height() <= 0) {
            return;
        }
        canvas.drawOval(oval, background);
        canvas.drawArc(oval, -90f, 360f * progress / MAX, false, foreground);
    }
}
