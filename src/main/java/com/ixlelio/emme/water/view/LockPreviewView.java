/*
 * Builds the lock screen: a clock, a charging indicator, a slide-to-unlock block, and a pattern
 * pad or four-digit keypad. The constructor inflates the layout, looks up the child views, loads
 * the battery icons, reads the saved pattern and passcode, and registers time and battery
 * receivers, which onFinish unregisters. Battery data enters through updateBattery and drives
 * BatteryHandler and BatteryAnimRunnable through package-shared fields. Sliding the block to its
 * end calls onSlideUnlock.
 */
package com.ixlelio.emme.water.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelio.emme.water.AppSettings;
import com.ixlelio.emme.water.DeviceUtils;
import com.ixlelio.emme.water.R;
import com.young.youngutil.util.DimenUtil;
import com.young.youngutil.util.LogUtil;
import com.young.youngutil.view.PatternView;
import com.young.youngutil.view.PointPathListener;

import java.util.Iterator;
import java.util.Queue;

public class LockPreviewView extends BaseLockView 
																				implements View.OnClickListener, PointPathListener{
	TextView timeText = null;
	TextView dateText = null;
	TextView weekText = null;
	TextView batteryText =  null;
	ImageView energyImage = null;
	WallpaperImageView wallpaperPreview = null;
	ISixSlideTextView tipsText = null;
	ImageView unlockBlockImage = null;
	GridView keyboardGrid = null;
	PatternView patternView = null;
	View unlockMainLayout = null;
	View patternLayout = null;
	View cancelButton = null;
	RelativeLayout unlockBlockLayout = null;
	View unlockBlockShadowLayout = null;
	LinearLayout passcodeLayout = null;
	
	/**
	 * Null means no pattern or passcode is set. onSlideUnlock checks lockPattern first, so a
	 * pattern wins when both exist.
	 */
	String lockPattern = null;
	String unlockPasscode = null;
	
	/**
	 * batteryIcons holds 17 drawable ids and batteryLevelTarget is the icon index for the real
	 * level. batteryLevelCurrent is the index being animated, and batteryLevelMax is the last
	 * valid index.
	 */
	int[] batteryIcons = null;
	boolean charging = false;
	int batteryLevelTarget = 0;
	int batteryLevelCurrent = 0;
	int batteryLevelMax = 0;
	
	/**
	 * Receivers and the slide listener are created during field initialisation, before the
	 * constructor body runs initViews, which registers and attaches them.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	private final BroadcastReceiver timeReceiver = new TimeTickReceiver(this);
	private View.OnTouchListener slideTouchListener =  new SlideTouchListener(this);
	
	@Override
	public void onShow() {
		wallpaperPreview.startFrames();
		tipsText.startScroll();
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onFinish() {
		// Unregisters the receivers registered once per construction; a second call would make
		// unregisterReceiver throw IllegalArgumentException.
		getContext().unregisterReceiver(batteryReceiver);
		getContext().unregisterReceiver(timeReceiver);
		wallpaperPreview.stopFrames();
		tipsText.stopScroll();
		batteryHandler.removeCallbacks(batteryRunnable);
	}
	
	public LockPreviewView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * deal with battery status
	 */
	private int batteryStatus = -1;
	/**
	 * Last raw level and scale given to updateBattery, -1 until a real reading arrives;
	 * BatteryAnimRunnable reads them for its percentage label.
	 */
	int batteryLevel = -1;
	int batteryScale = -1;
	
	public static boolean isChargingStatus(int status) {
		boolean charge = false;
		switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
            case BatteryManager.BATTERY_STATUS_FULL:
            	charge = true;
            	break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
            default:
        }
		return charge;
	}

	public void updateBattery(int status,int level,int scale) {
		this.batteryStatus = status;
		this.batteryLevel = level;
		this.batteryScale = scale;

		// All three values must be known, and the call from initViews passes -1 for each, so the
		// battery views start hidden. For example, level 45 of scale 100 gives uiLevel 45 and icon
		// index 7, and a charging status then sends message 100.
		if ( level != -1 && scale!=-1 &&status != -1) {
			// The division is in double, so a scale of 0 yields Infinity or NaN instead of
			// throwing; the int cast turns those into Integer.MAX_VALUE or 0.
			int uiLevel = (int)(level*100.0/scale);
			batteryLevelTarget = levelToIcon(uiLevel);
			if ( isChargingStatus(status) ) {
				batteryHandler.sendEmptyMessage(100);
			} else {
				batteryHandler.sendEmptyMessage(200);
			}
			
		}else {
			// hide the energy resource
			energyImage.setVisibility(View.GONE);
			batteryText.setVisibility(View.GONE);
		}
	}

	public void initViews(Context context) {
		LayoutInflater.from(getContext()).inflate(R.layout.ui_layout_isix_lock_view, this);
		timeText = (TextView) findViewById(R.id.keyguard_time);
		
		dateText = (TextView) findViewById(R.id.keyguard_date);
		weekText = (TextView) findViewById(R.id.keyguard_week);
		tipsText = (ISixSlideTextView) findViewById(R.id.isix_unlock_tips);
		batteryText = (TextView) findViewById(R.id.battery_value);
		energyImage = (ImageView) findViewById(R.id.energy_display);
		
		unlockBlockImage  = (ImageView) findViewById(R.id.unlock_block);
		patternLayout = findViewById(R.id.isix_pattern_layout);
		unlockBlockLayout = (RelativeLayout) findViewById(R.id.unlock_block_layout);
		unlockBlockShadowLayout = findViewById(R.id.unlock_block_shodow_layout);
		unlockMainLayout = findViewById(R.id.unlock_main_layout);
		cancelButton = findViewById(R.id.isix_btn_cancel);
		passcodeLayout = (LinearLayout) findViewById(R.id.isix_passcode_layout);
		wallpaperPreview = (WallpaperImageView) findViewById(R.id.wallpaper_preview);
		patternView = (PatternView) findViewById(R.id.isix_pattern_view);
		keyboardGrid = (GridView) findViewById(R.id.isix_keyboard);
		
		// read the battery energy resources
		batteryLevelMax = 16;
		// Entry i holds the drawable named battery_ followed by i+1, and getIdentifier yields 0
		// for a name with no drawable.
		batteryIcons = new int[17];
		for(int i=0;i<17;i++) {
			batteryIcons[i] =  getResources().getIdentifier("battery_"+(i+1), "drawable", getContext().getPackageName());
		}
		
		// update the style for small width device
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		if ( screenWidth <= 480 ) {
			int marginSize = (int) DimenUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 20);
			((LinearLayout.LayoutParams) patternView.getLayoutParams()).leftMargin = marginSize;
			((LinearLayout.LayoutParams) patternView.getLayoutParams()).rightMargin = marginSize;
		}

		unlockBlockImage.setOnTouchListener(slideTouchListener);
		updateBattery(batteryStatus, batteryLevel, batteryScale);
		updateTimeViews();
		keyboardGrid.setAdapter(new KeypadAdapter(this));
		lockPattern = AppSettings.getInstance().getSecurityPattern();
		unlockPasscode = AppSettings.getInstance().getSecurityPasscode();
		
		cancelButton.setOnClickListener(this);
		patternView.setPointPathListener(this);
		registerReceivers(context);
	}
	
	/**
	 * register the battery and time change receivers
	 * @param context
	 */
	private void registerReceivers(Context context) {
		// time change receiver
		IntentFilter infilter = new IntentFilter();
		infilter.addAction(Intent.ACTION_TIME_TICK);
		infilter.addAction(Intent.ACTION_TIME_CHANGED);
		infilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		infilter.addAction(Intent.ACTION_LOCALE_CHANGED);
		context.registerReceiver(timeReceiver, infilter);
		
		// battery change receiver
		IntentFilter inBatteryFilter = new IntentFilter();
		inBatteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		context.registerReceiver(batteryReceiver, inBatteryFilter);
	}

	/**
	 * Shakes the given view and vibrates for 200 ms. The listener may be null, as the pattern path
	 * passes; otherwise it is told when the shake ends.
	 */
	public void startShakeAnimation(View v,Animation.AnimationListener listener) {
		Animation translate = AnimationUtils.loadAnimation(getContext(), R.anim.code_index_layout_anim);
		translate.setAnimationListener(listener);
		v.startAnimation(translate);
		DeviceUtils.vibrate(getContext(), 200);
	}

	final void updateTimeViews() {
		timeText.setText(DeviceUtils.getTime());
		dateText.setText(DeviceUtils.getDate());
		weekText.setText(DeviceUtils.getWeek());
	}
	
	/**
	 * Both are built during field initialisation, before initViews runs in the constructor, so
	 * updateBattery can already use them. BatteryHandler and BatteryAnimRunnable read and write
	 * this view's battery fields.
	 */
	Handler batteryHandler = new BatteryHandler(this);
	Runnable batteryRunnable = new BatteryAnimRunnable(this);
	
	/**
	 * convert the battery level to an icon index
	 * @param level
	 */
	private int levelToIcon(int level) {
		// Maps a percentage to an index from -1 to 16 by returning one less than the bracket
		// number. For example, 45 falls in bracket 8 and returns 7, and 100 or more returns 16,
		// the last icon. Below 5 it returns -1, which BatteryAnimRunnable clamps to 0.
		int iconIndex  = -1;
		if ( level >= 100 ) {
			iconIndex = 17;
		}else if(level >= 96 ){
			iconIndex = 16;
		}else if(level >= 90){
			iconIndex = 15;
		}else if(level >= 85){
			iconIndex = 14;
		}else if(level >= 80){
			iconIndex = 13;
		}else if(level >= 75){
			iconIndex = 12;
		}else if(level >= 70){
			iconIndex = 11;
		}else if ( level >= 60 ) {
			iconIndex = 10;
		}else if ( level >=50 ) {
			iconIndex = 9;
		}else if ( level >=45 ) {
			iconIndex = 8;
		}else if ( level >=40 ) {
			iconIndex = 7;
		}else if ( level >=30 ) {
			iconIndex = 6;
		}else if ( level >=25 ) {
			iconIndex = 5;
		}else if ( level >=20 ) {
			iconIndex = 4;
		}else if ( level >=15 ) {
			iconIndex = 3;
		}else if ( level >=10 ) {
			iconIndex = 2;
		}else if ( level >=5 ) {
			iconIndex = 1;
		}
		return iconIndex-1;
	}
	
	/**
	 * called when the unlock block has been slid to the end
	 */
	public void onSlideUnlock() {
		// lockManager is preferred over the activity, and when neither is set the slide does
		// nothing. A saved pattern takes precedence over a passcode, and with neither the device
		// unlocks at once.
		if ( lockManager != null ) {
			if (lockPattern != null) {
				showPatternLayout();
			} else if (unlockPasscode != null) {
				showKeyboard();
			} else {
				lockManager.unlock();
				DeviceUtils.vibrate(getContext(), 30);
				DeviceUtils.playUnlockSound(getContext());
			}
		}else if ( activity != null ) {
			if (lockPattern != null) {
				showPatternLayout();
			} else if (unlockPasscode != null) {
				showKeyboard();
			} else {
				activity.finish();
				DeviceUtils.vibrate(getContext(), 30);
				DeviceUtils.playUnlockSound(getContext());
			}
		}
	}

	@Override
	public boolean onPathFinished(Queue points) {
		// Joins each point's toString in path order: points printing as 1, 5 and 9 give "159",
		// which must equal the saved pattern exactly.
		String computePwd = "";
		// get the input code
		Iterator iter = points.iterator();
		while (iter.hasNext()) {
			computePwd += iter.next().toString();
		}
		if (lockPattern.equals(computePwd)) {
			// unlock successful
			DeviceUtils.vibrate(getContext(), 30);
			DeviceUtils.playUnlockSound(getContext());
			// finish the activity
			if (lockManager != null) {
				lockManager.unlock();
			} else if (activity != null) {
				activity.finish();
			}
		} else {
			// input failed
			startShakeAnimation(patternView, null);
		}
		return false;
	}
	
	/**
	 * Digits typed so far, or null when cleared. KeypadClickListener appends to and shortens it,
	 * and PasscodeClearListener resets it after a wrong entry.
	 */
	String inputPasscode = null;
	private int passcodeBoxWidth = 0;
	
	final void setInputPasscode(String code) {
		
		// Null and empty both count as zero digits. The first min(count, 4) boxes show a dot and
		// the rest are blanked, which needs the four boxes made by buildPasscodeBoxes.
		int count = code == null ? 0 : code.trim().length();
		for (int i = 0; i < count && i < 4; i++) {
			((TextView) passcodeLayout.getChildAt(i)).setText("●");
		}
		for (int i = count; i < 4; i++) {
			((TextView) passcodeLayout.getChildAt(i)).setText("");
		}
		
		LogUtil.log("child count: " + keyboardGrid.getChildCount());
		// change the cancel button text
		TextView cancelBtn = (TextView) keyboardGrid.getChildAt(11);
		if ( cancelBtn != null ) {
			if ( count == 0 ) {
				cancelBtn.setText("Cancel");
			}else {
				cancelBtn.setText("Del");
			}
		}
	}
	
	private void buildPasscodeBoxes() {
		// initialize the passcode boxes
		if ( passcodeBoxWidth == 0 ) {
			int boxWidth = unlockBlockLayout.getMeasuredWidth()/5;
			int boxHeight = boxWidth*4/5;
			passcodeBoxWidth = boxWidth;
			for(int i=0;i<4;i++) {
				TextView textView = new TextView(getContext());
				textView.setTextSize(30);
				textView.setTextColor(getResources().getColor(R.color.black));
				textView.setGravity(Gravity.CENTER);
				textView.setBackgroundResource(R.drawable.bg_isix_code);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxWidth,boxHeight);
				if ( i != 3 ) {
					params.rightMargin = boxWidth/8;
				}
				passcodeLayout.addView(textView,params);
			}
		}
	}
	
	/**
	 * show the keyboard
	 */
	private void showKeyboard() {
		patternView.setVisibility(View.GONE);
		keyboardGrid.setVisibility(View.VISIBLE);
		// The boxes must exist before setInputPasscode, which casts the first four children of
		// passcodeLayout.
		buildPasscodeBoxes();
		setInputPasscode("");
		passcodeLayout.setVisibility(View.VISIBLE);
		unlockBlockLayout.setVisibility(View.INVISIBLE);
		unlockBlockShadowLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * show the unlock block
	 */
	final void showUnlockBlock() {
		patternView.setVisibility(View.GONE);
		keyboardGrid.setVisibility(View.GONE);
		passcodeLayout.setVisibility(View.INVISIBLE);
		
		unlockBlockLayout.setVisibility(View.VISIBLE);
		unlockBlockShadowLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * The pattern pad replaces the whole main layout, and the cancel button brings it back through
	 * onClick and showMainLayout.
	 */
	private void showPatternLayout() {
		patternLayout.setVisibility(View.VISIBLE);
		keyboardGrid.setVisibility(View.GONE);
		unlockMainLayout.setVisibility(View.GONE);
	}
	
	private void showMainLayout() {
		patternLayout.setVisibility(View.GONE);
		keyboardGrid.setVisibility(View.GONE);
		unlockMainLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		if ( v == cancelButton ) {
			showMainLayout();
		}
	}
}
