/*
 * Draws a wheel of equal sectors, one per text, in two alternating colours, with each text near
 * the rim and its bitmap, if any, halfway in, both placed along the sector's middle. The whole
 * wheel is drawn rotated by angle, which startRotate animates with deceleration over 3000 ms to
 * five turns plus the offset that brings the chosen sector's middle to the top. The listener hears
 * of a stop only when a spin ends without being cancelled, so a new spin or stopRotate suppresses
 * the old callback.
 */
package com.valvavo.android.answer_db.widget.turntableview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The luck-draw wheel: one sector per item with its text and picture. startRotate turns the wheel
 * a few rounds and stops with the given item under the pointer at the top, then tells the listener.
 */
public class LuckyPlateView extends View {
    public interface OnRotatingStopListener {
        void onRotatingStop(int selectPosition);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] sectorColours = {Color.parseColor("#FFFFE0B2"), Color.parseColor("#FFFF8A65")};
    private List<String> texts = new ArrayList<>();
    private List<Bitmap> bitmaps = new ArrayList<>();
    private OnRotatingStopListener listener;
    private ValueAnimator animator;
    private float angle;

    public LuckyPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32);
    }

    public void setItemTextStrList(List<String> texts) {
        this.texts = texts;
        invalidate();
    }

    public void setItemBitmapList(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        invalidate();
    }

    public void setOnRotatingStopListener(OnRotatingStopListener listener) {
        this.listener = listener;
    }

    public void startRotate(final int position) {
        // With no texts the count is taken as 1, so the division stays finite; onDraw then draws
        // nothing.
        int count = Math.max(1, texts.size());
        float sweep = 360f / count;
        // sector i spans [i * sweep, (i + 1) * sweep) from the top; its middle comes under the pointer
        float target = 360f * 5 + (360f - (position * sweep + sweep / 2));
        stopRotate();
        // Starting from angle mod 360 keeps the start below one turn, so every spin covers at
        // least four full rounds. The jump in angle is not visible, because a rotation by whole
        // turns looks the same.
        animator = ValueAnimator.ofFloat(angle % 360, target);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each spin has its own flag, since onAnimationEnd also runs after cancel.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onRotatingStop(position);
                }
            }
        });
        animator.start();
    }

    public void stopRotate() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = texts.size();
        if (count == 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        float sweep = 360f / count;
        canvas.save();
        canvas.rotate(angle, getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < count; i++) {
            // The -90 puts sector 0's start at the top, because drawArc counts 0 degrees from
            // three o'clock, going clockwise.
            float start = -90 + i * sweep;
            paint.setColor(sectorColours[i % 2]);
            canvas.drawArc(oval, start, sweep, true, paint);
            canvas.save();
            // Turning by the sector's middle plus 90 makes the vertical line above the centre run
            // through that middle, so text and bitmap drawn on that line sit inside the sector.
            canvas.rotate(start + sweep / 2 + 90, getWidth() / 2f, getHeight() / 2f);
            paint.setColor(Color.parseColor("#FF1C1C1C"));
            // The text baseline sits three quarters of the radius out from the centre. The bitmap
            // below is a square of side 0.3 radius, centred at half the radius.
            canvas.drawText(texts.get(i), getWidth() / 2f, getHeight() / 2f - radius * 0.75f, paint);
            if (i < bitmaps.size() && bitmaps.get(i) != null) {
                int half = (int) (radius * 0.15f);
                int cx = getWidth() / 2;
                int cy = (int) (getHeight() / 2f - radius * 0.5f);
                canvas.drawBitmap(bitmaps.get(i), null, new Rect(cx - half, cy - half, cx + half, cy + half), null);
            }
            canvas.restore();
        }
        canvas.restore();
    }
}
