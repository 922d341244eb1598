/*
 * Draws a moving highlight across the slide text. Each run paints every character grey, the one at
 * scrollOffset white and its neighbours a lighter grey, all at textAlpha. It then advances the
 * offset and reposts itself after 100 ms, and stops reposting only when textLength is zero.
 */
package com.ixlelio.emme.water.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

final class GradientTextRunnable implements Runnable {
	
	public GradientTextRunnable(ISixSlideTextView slideTextView) {
		this.slideTextView = slideTextView;
	}

	final ISixSlideTextView slideTextView;

	@Override
	public void run() {
		// prepare the new spin and draw it
		ISixSlideTextView textView = this.slideTextView;
		if (textView.textLength > 0) {
			// Wraps the highlight to the first character after the last, so with five characters
			// the offset cycles 0 to 4.
			if (textView.scrollOffset >= textView.textLength) {
				textView.scrollOffset = 0;
			}
			// create the spannable string
			try {
				SpannableString string = new SpannableString(textView.text);
				// The base grey covers the whole text first, so the white and lighter spans set
				// after it are laid over it for their single characters.
				string.setSpan(new ForegroundColorSpan(Color.argb(
						textView.textAlpha, 190, 190, 190)), 0,
						textView.textLength,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				string.setSpan(new ForegroundColorSpan(Color.argb(
						textView.textAlpha, 255, 255, 255)),
						textView.scrollOffset, textView.scrollOffset + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The first character has no left-hand neighbour. At offset 2 of five, characters
				// 1 and 3 get the lighter grey, and 0 and 4 keep the base grey.
				if (textView.scrollOffset > 0) {
					string.setSpan(
							new ForegroundColorSpan(Color.argb(
									textView.textAlpha, 206, 206, 206)),
							textView.scrollOffset - 1, textView.scrollOffset,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// The last character has no right-hand neighbour.
				if (textView.scrollOffset < textView.textLength - 1) {
					string.setSpan(
							new ForegroundColorSpan(Color.argb(
									textView.textAlpha, 206, 206, 206)),
							textView.scrollOffset + 1,
							textView.scrollOffset + 2,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				textView.setText(string);
			} catch (Exception e) {
				e.printStackTrace();
			}
			textView.scrollOffset++;
			textView.handler.postDelayed(this, 100L);
		}
	}
}
