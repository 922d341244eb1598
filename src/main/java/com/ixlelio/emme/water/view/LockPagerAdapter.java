/*
 * Two-page ViewPager adapter that hands out LockView's prebuilt page views rather than creating
 * pages. The one exception is an empty View when no lock is set. Any position other than 0 gets
 * the clock page.
 */
package com.ixlelio.emme.water.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelio.emme.water.AppSettings;

class LockPagerAdapter extends PagerAdapter{
	final LockView lockView;
	public LockPagerAdapter(LockView lockView) {
		super();
		this.lockView = lockView;
	}

	@Override
	public int getCount() {
		return 2;
	}
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager re-create every page when notifyDataSetChanged is called.
		return POSITION_NONE;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = null;
		// page 0 is the security page, or an empty page when no lock is set
		if(position==0){
			// A stored passcode wins even when a pattern is also stored.
			if(AppSettings.getInstance().getSecurityPasscode()!=null)
				page = lockView.pageCode;
			else if(AppSettings.getInstance().getSecurityPattern()!=null)
				page = lockView.patternPage;
			else
				page = new View(lockView.getContext());
		}else{
			page = lockView.clockPage;
		}
		if(container!=null)
			container.addView(page);
		return page;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}
}
