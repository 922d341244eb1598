/*
 * Page-change listener for LockView's pager that acts only on page selection. Scroll progress and
 * scroll-state changes are ignored.
 */
package com.ixlelio.emme.water.view;

import android.support.v4.view.ViewPager;

import com.ixlelio.emme.water.AppSettings;

class PageChangeListener implements ViewPager.OnPageChangeListener{
	final LockView lockView;

	PageChangeListener(final LockView lockView)
	{
		this.lockView = lockView;
	}

	// without a passcode or pattern, leaving the clock page unlocks directly
	@Override
	public void onPageSelected(int position) {
		// AppSettings is read on every selection, so this check follows the current settings
		// rather than LockView's cached copies.
		if(AppSettings.getInstance().getSecurityPasscode()==null&&AppSettings.getInstance().getSecurityPattern()==null)
			lockView.onUnlocked();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
