/*
 * Picks the largest text size from 32 down to 11 at which the slide text measures narrower than
 * textWidth, and posts it through TextSizeUpdater on the application handler. If none fits,
 * nothing is posted. A throwaway TextView's paint does the measuring, and setTextSize uses scaled
 * pixels, so the result depends on screen density.
 */
package com.ixlelio.emme.water.view;

import android.text.TextPaint;
import android.widget.TextView;

import com.ixlelio.emme.water.KeyguardApplication;
import com.young.youngutil.util.LogUtil;

final class TextSizeFitRunnable implements Runnable {
	
	public TextSizeFitRunnable(ISixSlideTextView slideTextView) {
		this.slideTextView = slideTextView;
	}

	final ISixSlideTextView slideTextView;

	@Override
	public void run() {
		// compute the text show Size
		TextView newTextView = new TextView(slideTextView.getContext());
		TextPaint paint = newTextView.getPaint();
		int minSize = 10;
		int showSize = 32;
		for (int size = showSize; size > minSize; size--) {
			newTextView.setTextSize(size);
			int realShowDistance = (int) paint.measureText(slideTextView.text);
			if (realShowDistance < slideTextView.textWidth) {
				showSize = size;
				KeyguardApplication.getHandler().post(new TextSizeUpdater(this,showSize));
				LogUtil.log("target text size : "+ showSize+"; targetWidth: "+ slideTextView.textWidth+"; realWiddth: "+ realShowDistance);
				break;
			}
		}
	}
}
