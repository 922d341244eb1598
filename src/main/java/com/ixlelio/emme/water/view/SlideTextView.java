/*
 * Draws the unlock tips text with a white highlight that moves along it. Each onDraw paints the
 * whole string in the configured tips colour, then repaints a three-character window in white. The
 * window advances one step when more than 50 ms have passed since the last step. SlideTextHandler
 * keeps frames coming with postInvalidate every 50 ms. That loop starts 100 ms after construction
 * when the text is non-empty and stops when the view is detached.
 */
package com.ixlelio.emme.water.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixlelio.emme.water.AppSettings;
import com.young.youngutil.util.DimenUtil;

public class SlideTextView extends TextView {
	private int index = 0;
	private long lastTick = 0;
	Handler handler = new SlideTextHandler(this);
	private final String text = AppSettings.getInstance().getUnlockTips();
	final int textLength = text.length();
	private final int textColor = AppSettings.getInstance().getUnlockTipsColor();
	private Paint paint = new Paint();

	public SlideTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// An empty tips string starts no loop, and onDraw then draws only the TextView's own
		// content.
		if (textLength > 0)
			handler.sendEmptyMessageDelayed(0,100);

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the self-reposting message loop so it no longer invalidates a detached view.
		handler.removeMessages(0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (textLength > 0) {
			// Wraps after the last character, so with 5 characters index runs 0 to 4 and then back
			// to 0.
			if (index == text.length())
				index = 0;
			float w = canvas.getWidth();
			float h = canvas.getHeight();
			String chr = text.substring(index, index + 1);
			// Centres the string. For example, a canvas 1080 wide with text measuring 400 gives
			// (1080-400)/2=340.
			float start = (w - paint.measureText(text)) / 2;
			// The baseline sits 90 dp (30 dp times 3) above the bottom edge, and the translate
			// below shifts it a further 80 px down.
			float offset = (int) DimenUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP,
					30) * 3;
			// Each highlighted character is placed by measuring the prefix before it, so it lines
			// up with that glyph in the full string.
			float chrStart = (paint.measureText(text.substring(0, index)) + start);
			float verticalOff = h - offset;
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setAntiAlias(true);
			canvas.translate(0.0F, 80F);
			int textSize = (int) DimenUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_SP, 30);
			paint.setTextSize(textSize);
			paint.setAlpha(255);
			paint.setColor(textColor);
			canvas.drawText(text, start, verticalOff, paint);
			// the current character and its neighbours are drawn highlighted
			paint.setColor(Color.WHITE);
			canvas.drawText(chr, chrStart, verticalOff, paint);
			// The right neighbour is drawn while index < textLength - 1. With 5 characters
			// that means index 0 to 3.
			try {
				if (index > 0) {
					// The left neighbour starts after the first index-1 characters.
					chrStart = start
							+ paint.measureText(text.substring(0, index - 1));
					canvas.drawText(text.substring(index - 1, index), chrStart,
							verticalOff, paint);
				}
				if (index < textLength - 1) {
					chrStart = start
							+ paint.measureText(text.substring(0, index + 1));
					canvas.drawText(text.substring(index + 1, index + 2),
							chrStart, verticalOff, paint);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Steps are time-gated so that extra invalidations from elsewhere do not speed up the
			// highlight.
			if (System.currentTimeMillis() - lastTick > 50) {
				lastTick = System.currentTimeMillis();
				index++;
			}
		}
	}
}
