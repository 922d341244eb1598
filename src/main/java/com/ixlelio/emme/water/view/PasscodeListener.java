/*
 * Checks a four-character code against LockView's stored passcode. A match unlocks and returns 1.
 * A mismatch shakes the dots, clears the input and returns 0.
 */
package com.ixlelio.emme.water.view;

class PasscodeListener implements PasscodeInputListener {
	final LockView lockView;
	PasscodeListener(LockView lockView){
		this.lockView = lockView;
	}
	@Override
	public int verify(String code) {
		if(code!=null&&code.length()==4){
			if(code.equals(lockView.passcode)){
				lockView.onUnlocked();
				return 1;
			}else{
				lockView.pageCode.shakeInputIndex();
				lockView.pageCode.reset();
			}

		}
		return 0;
	}
}
