/*
 * Touch events fill a shared queue of point indices, adding each point once when the finger comes
 * within an eighth of the shorter side, and a down event falls through to the move case. onDraw
 * enlarges those points and joins them in queue order, with a trailing line to the finger while
 * touchX is non-negative.
 */
package com.young.youngutil.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Stand-in for the youngutil library's pattern pad, which no registry serves: a 3x3 grid of points
 * numbered 0-8 row by row. A touch path collects the points it passes, draws them joined, and
 * hands them to the listener on release.
 */
public class PatternView extends View {
    private final Queue<Integer> points = new LinkedList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointPathListener listener;
    private float touchX = -1, touchY;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
    }

    public void setPointPathListener(PointPathListener pathListener) {
        listener = pathListener;
    }

    public void reset(PointPathListener pathListener) {
        setPointPathListener(pathListener);
        clearPoints();
    }

    public void clearPoints() {
        points.clear();
        touchX = -1;
        invalidate();
    }

    private float pointX(int i) {
        return getWidth() * (i % 3 * 2 + 1) / 6f;
    }

    private float pointY(int i) {
        return getHeight() * (i / 3 * 2 + 1) / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(pointX(i), pointY(i), points.contains(i) ? size / 12 : size / 30, paint);
        }
        Integer last = null;
        for (Integer i : points) {
            if (last != null) {
                canvas.drawLine(pointX(last), pointY(last), pointX(i), pointY(i), paint);
            }
            last = i;
        }
        if (last != null && touchX >= 0) {
            canvas.drawLine(pointX(last), pointY(last), touchX, touchY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                float reach = Math.min(getWidth(), getHeight()) / 8f;
                for (int i = 0; i < 9; i++) {
                    if (!points.contains(i) && Math.hypot(touchX - pointX(i), touchY - pointY(i)) < reach) {
                        points.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                if (!points.isEmpty() && listener != null && !listener.onPathFinished(points)) {
                    clearPoints();
                }
                break;
        }
        invalidate();
        return true;
    }
}
