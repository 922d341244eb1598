/*
 * Clock page of the lock screen. It inflates the time, date and weekday labels, styles them with a
 * bundled font and the configured clock colour, and fills them from DeviceUtils. It also registers
 * a receiver for time, time zone and locale broadcasts. The receiver is registered in the
 * constructor, so unregisterTimeReceiver has to be called once when the page is discarded;
 * LockView.onFinish does this.
 */
package com.ixlelio.emme.water.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelio.emme.water.AppSettings;
import com.ixlelio.emme.water.DeviceUtils;
import com.ixlelio.emme.water.R;

import java.util.Calendar;

public class ClockPageView extends RelativeLayout{
    /**
     * The field initializer runs before the constructor body, so the receiver already exists when
     * registerTimeReceiver uses it.
     */
    private final BroadcastReceiver timeReceiver = new TimeTickReceiver(this);
    Calendar calendar;
    LockView lockView;
    TextView timeView,dateView,weekView;

	public ClockPageView(Context context,LockView lock) {
		super(context);
		lockView = lock;
		LayoutInflater.from(context).inflate(R.layout.ui_layout_iseven_page_slide, this);
		// initViews must run before updateTime, because updateTime writes into the views that
		// initViews looks up.
		initViews();
		updateTime();
		registerTimeReceiver();
	}
	private void applyFont(TextView view){
		// The font asset is loaded again for each of the three labels.
		Typeface typeFace = Typeface.createFromAsset(getResources().getAssets(), "font2.ttf");
		view.setTypeface(typeFace);
	}
	private void initViews(){
		timeView = (TextView) findViewById(R.id.keyguard_time);
		dateView = (TextView) findViewById(R.id.keyguard_date);
		weekView = (TextView) findViewById(R.id.keyguard_week);
		applyFont(timeView);
		applyFont(dateView);
		applyFont(weekView);
		int clockcolor = AppSettings.getInstance().getDateTimeColor();
		timeView.setTextColor(clockcolor);
		dateView.setTextColor(clockcolor);
		weekView.setTextColor(clockcolor);
	}
    final void updateTime()
    {
		timeView.setText(DeviceUtils.getTime());
		dateView.setText(DeviceUtils.getDate());
		weekView.setText(DeviceUtils.getWeek());
    }
	private void registerTimeReceiver(){
		IntentFilter filter = new IntentFilter();
		// The system sends TIME_TICK once a minute, and only receivers registered in code get it,
		// which is why registration happens here.
		filter.addAction("android.intent.action.TIME_TICK");
		filter.addAction("android.intent.action.TIME_SET");
		filter.addAction("android.intent.action.TIMEZONE_CHANGED");
		filter.addAction("android.intent.action.LOCALE_CHANGED");
		getContext().registerReceiver(timeReceiver, filter);
	}
	public void unregisterTimeReceiver(){
		 // Unregistering a receiver that is not registered throws IllegalArgumentException, so
		 // call this once for each registration.
		 getContext().unregisterReceiver(timeReceiver);
	}
}
