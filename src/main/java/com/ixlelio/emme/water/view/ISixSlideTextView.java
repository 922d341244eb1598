/*
 * Text view for the unlock tips text, scrolled by a Handler that runs GradientTextRunnable.
 * startScroll and stopScroll schedule and cancel that runnable. textWidth is set from the screen
 * width, and a TextSizeFitRunnable on a new thread is started only when the tips text is
 * non-empty.
 */
package com.ixlelio.emme.water.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixlelio.emme.water.AppSettings;
import com.ixlelio.emme.water.R;

public class ISixSlideTextView extends TextView {
	int textAlpha = 255, scrollOffset = 0;
	final int textWidth;
	Handler handler = new ISixSlideTextHandler(this);
	boolean running = false;
	Runnable scrollRunnable = new GradientTextRunnable(this);
	/**
	 * text and textLength are read from AppSettings during field initialization, before the
	 * constructor body runs.
	 */
	final String text = AppSettings.getInstance().getUnlockTips();
	private final int textColor = getResources().getColor(R.color.text_default_color);
	final int textLength = text.length();
	public ISixSlideTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Width tiers: 720 px gives 720*5/8=450, 480 px gives 480*9/16=270, and 320 px gives
		// 320/3=106.
		if (getResources().getDisplayMetrics().widthPixels > 480) {
			textWidth = getResources().getDisplayMetrics().widthPixels * 5 / 8;
		} else if (getResources().getDisplayMetrics().widthPixels > 320) {
			textWidth = getResources().getDisplayMetrics().widthPixels * 9 / 16;
		} else {
			textWidth = getResources().getDisplayMetrics().widthPixels / 3;
		}
		if (textLength > 0)
			new Thread(new TextSizeFitRunnable(this)).start();
	}
	public void startScroll() {
		// Removing first leaves at most one pending run, so repeated calls restart the 100 ms
		// delay instead of stacking.
		handler.removeCallbacks(scrollRunnable);
		handler.postDelayed(scrollRunnable, 100);
	}
	public void stopScroll() {
		handler.removeCallbacks(scrollRunnable);
	}
	public void setTextAlpha(int alpha) {
		textAlpha = alpha;
	}
}
