/*
 * Four-digit passcode page with a twelve-cell GridView keypad, a row of dots that counts typed
 * digits, a tips label, and emergency and cancel buttons. PasscodeItemClickListener appends each
 * tapped key to the shared input string, redraws the dots, and hands the four-character string to
 * the PasscodeInputListener that LockView sets. On a wrong code that listener calls
 * shakeInputIndex and reset. Cancel works as backspace, and with nothing typed it returns
 * LockView's pager to the clock page.
 */
package com.ixlelio.emme.water.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelio.emme.water.DeviceUtils;
import com.ixlelio.emme.water.R;
import com.young.youngutil.util.DimenUtil;

public class ISevenPageCode extends RelativeLayout implements View.OnClickListener {
	GridView keyboard;
	TextView tipsView;
	LinearLayout inputIndexLayout;
	int inputCount=0;
	String input;
	LockView lockView;
	PasscodeInputListener passcodeListener;
	public ISevenPageCode(Context context,AttributeSet attrs) {
		super(context,attrs);
		LayoutInflater.from(context).inflate(R.layout.ui_layout_iseven_page_code, this);
		initViews();
		setupKeyboard();
		setListeners();
	}
	/**
	 * Only this constructor sets lockView, which the cancel button uses to return to the clock
	 * page.
	 */
	public ISevenPageCode(Context context, LockView lockView) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ui_layout_iseven_page_code, this);
		this.lockView=lockView;
		initViews();
		setupKeyboard();
		setListeners();
	}
	private void initViews(){
		keyboard = (GridView) findViewById(R.id.page_code_keyboard);
		tipsView = (TextView) findViewById(R.id.page_code_input_tips);
		inputIndexLayout = (LinearLayout) findViewById(R.id.page_code_input_index);
	}
	private void setupKeyboard() {
		// keys are square: the smaller of the row and column sizes is used
		int vKeySize = getResources().getDisplayMetrics().heightPixels/6;
		// On a 1080x1920 screen this gives 1920/6=320 and 1080/4=270, so keys are 270 px.
		int hKeySize = getResources().getDisplayMetrics().widthPixels/4;
		// Narrow screens use other divisors. For 480x800, hKeySize is 800/5=160 and vKeySize is
		// 800/7=114, so keys are 114 px.
		if(getResources().getDisplayMetrics().widthPixels<=480){
			hKeySize = getResources().getDisplayMetrics().heightPixels/5;
			vKeySize = getResources().getDisplayMetrics().heightPixels/7;
		}
		int keySize = vKeySize>hKeySize?hKeySize:vKeySize;
		keyboard.setAdapter(new KeyboardAdapter(this,keySize));
		// inputCount is 0 here, so all four dots start empty.
		setInputCount(inputCount);
	}
	private void setListeners(){
		findViewById(R.id.page_code_emergency).setOnClickListener(this);
		findViewById(R.id.page_code_cancel).setOnClickListener(this);
		keyboard.setOnItemClickListener(new PasscodeItemClickListener(this));
	}
	// shows four dots: filled ones for the entered digits, empty ones for the rest
	final void setInputCount(int count) {
		// Clearing first keeps the row at exactly four dots on repeated calls.
		inputIndexLayout.removeAllViews();
		// Dots are 17 dp with 30 dp gaps, given in dp units through COMPLEX_UNIT_DIP.
		int size = (int) DimenUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 17);
		int margin = (int) DimenUtil.applyDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP,
				30);
		// count drops by one for every dot added, so the first count dots are filled. With count 2
		// the row is filled, filled, empty, empty. Any count of 4 or more gives four filled dots.
		for (int i = 0; i < 4; count--) {
			if (count > 0 && i < 4) {
				ImageView point = new ImageView(getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				// Only the first three dots get a right margin, so the row has no trailing gap.
				if (i < 3)
					params.rightMargin = margin;
				point.setImageResource(R.drawable.white_point_sel);
				inputIndexLayout.addView(point, params);
				i++;
				continue;
			}
			if (i<4) {
				ImageView point = new ImageView(getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				if (i < 3)
					params.rightMargin = margin;
				point.setImageResource(R.drawable.white_point_nor);
				inputIndexLayout.addView(point, params);
			}
			i++;
		}
	}
	public void shakeInputIndex(){
		Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.code_index_layout_anim);
		inputIndexLayout.startAnimation(shakeAnim);
		DeviceUtils.vibrate(getContext(), 200);
	}
	public void reset(){
		// The empty string, rather than null, lets the click listener append to it, and cancel
		// treats it as nothing typed.
		input = "";
		setInputCount(input.length());
	}
	public void hideEmergencyButtons(){
		findViewById(R.id.page_code_emergency).setVisibility(View.GONE);
		findViewById(R.id.page_code_cancel).setVisibility(View.GONE);
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.page_code_emergency){
			Intent emergencyCall = new Intent();
			// CALL_BUTTON opens the dialer. NEW_TASK lets startActivity work when the view's
			// context is not an Activity.
			emergencyCall.setAction("android.intent.action.CALL_BUTTON");
			emergencyCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(emergencyCall);
		}else if(v.getId()==R.id.page_code_cancel){
			// For example "123" becomes "12" and two dots stay filled. With no input, page 1, the
			// clock page, is shown.
			if(input!=null&&input.trim().length()>0){
				input = input.substring(0, input.length()-1);
				setInputCount(input.length());
			}else{
				lockView.setPage(1);
			}
		}
	}
	public void setPasscodeInputListener(PasscodeInputListener listener){
		passcodeListener = listener;
	}
	public void setTipsTitle(int resId){
		tipsView.setText(resId);
	}
}
