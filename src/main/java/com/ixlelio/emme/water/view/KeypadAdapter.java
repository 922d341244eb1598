/*
 * Supplies the twelve keys of the passcode keypad grid. Each key is a fresh TextView sized from
 * the screen and wired to a KeypadClickListener carrying the key's digit.
 */
package com.ixlelio.emme.water.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlelio.emme.water.R;

final class KeypadAdapter extends BaseAdapter {
	
	public KeypadAdapter(LockPreviewView parent) {
		this.lockView = parent;
		screenHeight = lockView.getResources().getDisplayMetrics().heightPixels;
		screenWidth = lockView.getResources().getDisplayMetrics().widthPixels;
		// Keys take a third of the screen width and a twelfth of its height, so on a 1080 by 1920
		// screen each key is 360 by 160 pixels.
		keyWidth = screenWidth/3;
		keyHeight = screenHeight/12;
		keyTextColor = lockView.getResources().getColor(R.color.white);
	}

	final int screenHeight;
	final int screenWidth;
	int keyWidth;
	int keyHeight;
	int keyTextColor;
	final LockPreviewView lockView;
	

	@Override
	public int getCount() {
		return 12;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = new TextView(lockView.getContext());
		text.setGravity(Gravity.CENTER);
		text.setTextSize(20);
		text.setTextColor(keyTextColor);
		text.setBackgroundResource(R.drawable.isix_keyboard_btn_selector);
		text.setLayoutParams(new AbsListView.LayoutParams(keyWidth, keyHeight));
		// Positions map to a phone layout: 0 to 8 give digits 1 to 9, 9 is blank with no listener,
		// 10 gives 0 and 11 gives the Cancel key. The Cancel key's digit -1 means delete or go
		// back, and setInputPasscode later relabels child 11.
		if (position < 9) {
			text.setText(String.valueOf(position + 1));
			text.setOnClickListener(new KeypadClickListener(lockView,position + 1));
		} else if (position == 9) {
			// this key stays blank
		} else if (position == 11) {
			text.setText("Cancel");
			text.setOnClickListener(new KeypadClickListener(lockView,-1));
		} else {
			text.setText(String.valueOf(0));
			text.setOnClickListener(new KeypadClickListener(lockView,0));
		}
		return text;
	}
}
