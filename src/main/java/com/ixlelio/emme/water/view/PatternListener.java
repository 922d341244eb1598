/*
 * Compares a drawn pattern with LockView's stored pattern. A match unlocks and returns 1. A
 * mismatch shakes the tips, clears the drawing and returns 0.
 */
package com.ixlelio.emme.water.view;

class PatternListener implements PatternDrawListener {
	final LockView lockView;
	PatternListener(LockView lockView){
		this.lockView = lockView;
	}
	@Override
	public int verifyPattern(String pattern) {
		if(pattern!=null){
			if(pattern.equals(lockView.pattern)){
				lockView.onUnlocked();
				return 1;
			}else{
				lockView.patternPage.showTips();
				lockView.patternPage.resetPattern();
			}

		}
		return 0;
	}
}
