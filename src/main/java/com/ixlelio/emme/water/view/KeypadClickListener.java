/*
 * Handles a press on one keypad key. Digit -1 removes the last typed digit or, with nothing typed,
 * returns to the slide block; any other digit is appended to inputPasscode. On the fourth digit
 * the entry is compared with unlockPasscode. A match vibrates, plays the unlock sound and unlocks,
 * preferring lockManager over finishing the activity; a mismatch shakes the boxes until
 * PasscodeClearListener empties them.
 */
package com.ixlelio.emme.water.view;

import android.view.View;

import com.ixlelio.emme.water.DeviceUtils;

final class KeypadClickListener implements View.OnClickListener {

	public KeypadClickListener(LockPreviewView lockView,int digit) {
		this.lockView = lockView;
		this.digit = digit;
	}
	
	final LockPreviewView lockView;
	final int digit;

	@Override
	public void onClick(View view) {

		if (digit == -1) {
			// handle remove button
			if (lockView.inputPasscode == null
					|| lockView.inputPasscode.trim().length() <= 0) {
				// show the unlock block
				lockView.showUnlockBlock();
			} else {
				lockView.inputPasscode = lockView.inputPasscode.substring(0,lockView.inputPasscode.length() - 1);
				lockView.setInputPasscode(lockView.inputPasscode);
			}

		} else {
			lockView.inputPasscode = lockView.inputPasscode == null ? "" + digit
					: ( lockView.inputPasscode + digit );
			// set the input passcode
			lockView.setInputPasscode(lockView.inputPasscode);
			if (lockView.inputPasscode.length() == 4) {
				// finish the input
				boolean found = false;
				// unlockPasscode is non-null here because the keypad is shown only by
				// onSlideUnlock when a passcode is set.
				if (lockView.unlockPasscode.equals(lockView.inputPasscode)) {
					found = true;
					// unlock successful
					DeviceUtils.vibrate(lockView.getContext(), 30);
					DeviceUtils.playUnlockSound(lockView.getContext());
					// finish the activity
					if ( lockView.lockManager != null ) {
						lockView.lockManager.unlock();
					} else if ( lockView.activity != null ) {
						lockView.activity.finish();
					}
				}
				if ( !found ) {
					
					// start shake animation
					lockView.startShakeAnimation(lockView.passcodeLayout,new PasscodeClearListener(this));
				}
			}
		}
	}
}
