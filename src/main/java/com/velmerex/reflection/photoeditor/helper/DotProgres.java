/*
 * Draws dotCount circles in equal cells across the width and paints currentDot white. The view
 * only draws. DotProgressTicker, built with this view, is first posted 300 ms after attach. Any
 * later ticks are up to the ticker, which reaches currentDot, direction, the handler and the
 * runnable through the static accessors.
 */
package com.velmerex.reflection.photoeditor.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import dummyname.DotProgressTicker;

/** A row of dots, one highlighted; while the view is attached the highlight moves every 300 ms. */
public class DotProgres extends View {

    private int dotCount = 4;
    /**
     * Index of the white dot; a value outside 0 to dotCount - 1 leaves every dot grey.
     */
    private int currentDot = 0;
    /**
     * Stored for the ticker; this class never reads it.
     */
    private int direction = 1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view.
     */
    private Handler tickHandler = new Handler();
    private Runnable tickRunnable = new DotProgressTicker(this);

    public DotProgres(Context context) {
        super(context);
    }

    public DotProgres(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tickHandler.postDelayed(tickRunnable, 300L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, so a queued tick can't run against a view that has left its
        // window.
        tickHandler.removeCallbacks(tickRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) dotCount;
        // Example: a 400x40 view gives step 100, radius min(100, 40)/4 = 10, and centres at 50,
        // 150, 250 and 350.
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == currentDot ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }

    public static int getCurrentDot(DotProgres view) {
        return view.currentDot;
    }

    public static void setCurrentDot(DotProgres view, int currentDot) {
        view.currentDot = currentDot;
    }

    public static int getDirection(DotProgres view) {
        return view.direction;
    }

    public static void setDirection(DotProgres view, int direction) {
        view.direction = direction;
    }

    public static int getDotCount(DotProgres view) {
        return view.dotCount;
    }

    public static Handler getTickHandler(DotProgres view) {
        return view.tickHandler;
    }

    public static Runnable getTickRunnable(DotProgres view) {
        return view.tickRunnable;
    }
}
