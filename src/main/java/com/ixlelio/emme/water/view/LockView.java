/*
 * Root lock-screen view. It inflates a ViewPager over an animated wallpaper, builds the passcode,
 * pattern and clock pages that LockPagerAdapter returns, and wires listeners that check input
 * against the passcode and pattern read from AppSettings. A correct entry, or any page selection
 * when no lock is set, ends in onUnlocked. onShow starts the wallpaper frames, and onFinish stops
 * them and unregisters the clock's time receiver.
 */
package com.ixlelio.emme.water.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixlelio.emme.water.AppSettings;
import com.ixlelio.emme.water.DeviceUtils;
import com.ixlelio.emme.water.R;
import com.young.youngutil.view.PointPathListener;

import java.util.Queue;

public class LockView extends BaseLockView implements PointPathListener{

    ViewPager pager;
    ClockPageView clockPage;
    PatternPageView patternPage;
    ISevenPageCode pageCode;
    WallpaperImageView wallpaperPreview;
    String passcode;
    String pattern;
	public LockView(Context context) {
		super(context);
		initViews(null);
	}
	private void initViews(AttributeSet attrs){
		LayoutInflater.from(getContext()).inflate(R.layout.ui_layout_iseven_lock_view, this);
		pager = (ViewPager) findViewById(R.id.lock_viewpager);
		// PageTouchListener forwards the pager's touches to the wallpaper behind the pages.
		pager.setOnTouchListener(new PageTouchListener(this));
		wallpaperPreview = (WallpaperImageView) findViewById(R.id.wallpaper_preview);
		pager.setAdapter(new LockPagerAdapter(this));
		pageCode = new ISevenPageCode(getContext(),this);
		patternPage = new PatternPageView(getContext(),this);
		clockPage = new ClockPageView(getContext(), this);
		// These copies are read once, and PasscodeListener and PatternListener compare against
		// them.
		passcode = AppSettings.getInstance().getSecurityPasscode();
		pattern = AppSettings.getInstance().getSecurityPattern();
		// The pager opens on page 1, the clock page, and swiping to page 0 reaches the lock page.
		pager.setCurrentItem(1);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		pageCode.setPasscodeInputListener(new PasscodeListener(this));
		patternPage.setPatternDrawListener(new PatternListener(this));
	}
	@Override
	public void onShow(){
		wallpaperPreview.startFrames();
	}
	public void setPage(int page){
		pager.setCurrentItem(page);
	}

	@Override
	public boolean onPathFinished(Queue patternQueue) {
		return false;
	}
	@Override
	public void onHide(){

	}

	@Override
	public void onFinish(){
		clockPage.unregisterTimeReceiver();
		wallpaperPreview.stopFrames();
	}
	/**
	 * The LockManager is preferred when set. With neither a LockManager nor an Activity, only the
	 * sound and vibration happen.
	 */
	public void onUnlocked(){
		if(lockManager!=null)
			lockManager.unlock();
		else if(activity!=null)
			activity.finish();
		DeviceUtils.playUnlockSound(getContext());
		DeviceUtils.vibrate(getContext(),30);
	}
}
