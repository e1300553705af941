/*
 * Stand-in for the loading-balls library's BallView (com.github.glomadrian:loadingballs), which is not served for
 * the support library: a View that bounces a row of balls while started.
 */
package com.github.glomadrian.loadingballs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class BallView extends View {

    private static final int BALLS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public BallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFF4CAF50);
    }

    /** Starts the bouncing animation (again from the start if it runs). */
    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops the animation and leaves the balls at rest. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float radius = Math.min(w / (BALLS * 3f), h / 4f);
        float step = w / (float) (BALLS + 1);
        for (int i = 0; i < BALLS; i++) {
            float t = (phase + i / (float) BALLS) % 1f;
            float lift = animator == null ? 0f : (float) Math.abs(Math.sin(Math.PI * t));
            float cy = h - radius - lift * (h - 2 * radius);
            canvas.drawCircle(step * (i + 1), cy, radius, paint);
        }
    }
}
