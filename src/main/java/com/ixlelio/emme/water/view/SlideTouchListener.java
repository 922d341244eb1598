/*
 * Drags the unlock block sideways by scrolling unlockBlockLayout to a negative scrollX and fades
 * the tips text as it moves. On release it calls onSlideUnlock if the block ended within 30 pixels
 * of the far side, then snaps the block back and restores full opacity.
 */
package com.ixlelio.emme.water.view;

import android.view.MotionEvent;
import android.view.View;

import com.ixlelio.emme.water.DeviceUtils;

class SlideTouchListener implements View.OnTouchListener {
	
	public SlideTouchListener(LockPreviewView lockView) {
		this.lockView = lockView;
		slideThreshold = 30;
	}

	final int slideThreshold;
	final LockPreviewView lockView;
	float touchX;
	float touchStartX;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		touchX = event.getX();
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touchStartX = event.getX();
			DeviceUtils.vibrate(lockView.getContext(), 30);
			break;
		}
		case MotionEvent.ACTION_UP :
		case MotionEvent.ACTION_CANCEL : {
			// This is the remaining distance to the end: with a 600-pixel layout, a 100-pixel
			// block and scrollX -480, it is 20, under the threshold, so the slide counts.
			int maxslideDis = lockView.unlockBlockLayout.getWidth() - lockView.unlockBlockImage.getWidth()
					+ lockView.unlockBlockLayout.getScrollX();
			if ( maxslideDis < slideThreshold){
				lockView.onSlideUnlock();
					
			}
			lockView.unlockBlockLayout.scrollTo(0, 0);
			lockView.tipsText.setTextAlpha(255);
			lockView.tipsText.clearAnimation();
			touchX = 0;
			touchStartX = 0;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// compute the move delta
			int dis = (int) (touchX - touchStartX);
			int unlockPaddingWidth = lockView.unlockBlockLayout.getWidth();
			unlockPaddingWidth -= lockView.unlockBlockLayout.getPaddingLeft();
			unlockPaddingWidth -= lockView.unlockBlockLayout.getPaddingRight();
			int deltaMax = unlockPaddingWidth - lockView.unlockBlockImage.getWidth();
			int scrollDest = lockView.unlockBlockLayout.getScrollX() - dis;
			if (scrollDest > 0) {
				lockView.unlockBlockLayout.scrollTo(0, 0);
			} else if (scrollDest < (-deltaMax)) {
				lockView.unlockBlockLayout.scrollTo((-deltaMax), 0);
			} else {
				lockView.unlockBlockLayout.scrollBy(-dis, 0);
			}
			
			int alpha = 0;
			// Alpha falls linearly over the first block width of travel: with a 100-pixel block,
			// scrollX -40 gives 255 × 0.6 = 153, and it is 0 beyond 100.
			if (-lockView.unlockBlockLayout.getScrollX() < lockView.unlockBlockImage.getWidth()) {
				alpha = (int) (255 * (1 - ((float) lockView.unlockBlockLayout
						.getScrollX() / (-lockView.unlockBlockImage.getWidth()))));
			}
			lockView.tipsText.setTextAlpha(alpha);
			break;
		}
		}

		// Returning true for every event keeps the move and up events coming to this listener.
		return true;
	}
}
