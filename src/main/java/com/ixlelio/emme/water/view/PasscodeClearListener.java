/*
 * Clears the typed passcode once the wrong-passcode shake ends, by nulling the lock view's
 * inputPasscode and redrawing the boxes; start and repeat events are ignored.
 */
package com.ixlelio.emme.water.view;

import android.view.animation.Animation;

final class PasscodeClearListener implements Animation.AnimationListener {
	
	public PasscodeClearListener(KeypadClickListener clickListener)  {
		this.clickListener = clickListener;
	}
	
	final KeypadClickListener clickListener;

	@Override
	public void onAnimationEnd(Animation animation) {
		// clear the input digit
		clickListener.lockView.inputPasscode = null;
		clickListener.lockView.setInputPasscode(clickListener.lockView.inputPasscode);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
