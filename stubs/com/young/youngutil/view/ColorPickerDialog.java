package com.young.youngutil.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the youngutil library's colour picker, which no registry serves: a palette with the
 * hue across and white, the pure hue and black down; a tap picks the colour under it.
 */
public class ColorPickerDialog extends Dialog {
    private final OnColorChangedListener listener;

    public ColorPickerDialog(Context context, OnColorChangedListener colorListener) {
        super(context);
        listener = colorListener;
        setTitle("Pick a colour");
        View palette = new PaletteView(context);
        palette.setMinimumWidth(600);
        palette.setMinimumHeight(400);
        setContentView(palette);
    }

    static int colorAt(float x, float y) {
        float down = Math.max(0, Math.min(1, y));
        return Color.HSVToColor(new float[] {360 * Math.max(0, Math.min(1, x)) % 360,
                Math.min(1, 2 * down), Math.min(1, 2 - 2 * down)});
    }

    private class PaletteView extends View {
        private final Paint paint = new Paint();

        PaletteView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / 36f, h = getHeight() / 20f;
            for (int i = 0; i < 36; i++) {
                for (int j = 0; j < 20; j++) {
                    paint.setColor(colorAt((i + 0.5f) / 36, (j + 0.5f) / 20));
                    canvas.drawRect(i * w, j * h, (i + 1) * w, (j + 1) * h, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                listener.onColorChanged(colorAt(event.getX() / getWidth(), event.getY() / getHeight()));
                dismiss();
            }
            return true;
        }
    }
}
