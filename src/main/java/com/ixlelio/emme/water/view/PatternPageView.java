/*
 * Pattern lock page. It hosts a PatternView that reports each finished path to onPathFinished as a
 * queue of point indices. That queue is joined into a string and passed to the PatternDrawListener
 * that LockView sets. On a mismatch the listener calls showTips and then resetPattern. The cancel
 * button returns the pager to the clock page.
 */
package com.ixlelio.emme.water.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlelio.emme.water.DeviceUtils;
import com.ixlelio.emme.water.R;
import com.young.youngutil.view.PatternView;
import com.young.youngutil.view.PointPathListener;

import java.util.Queue;

public class PatternPageView extends RelativeLayout implements View.OnClickListener,PointPathListener {
	int state = 0;
	PatternDrawListener patternListener;
	PatternView patternView;
	TextView tipsView;
	LockView lockView;
	public PatternPageView(Context context, LockView lockView) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ui_layout_iseven_page_pattern, this);
		this.lockView = lockView;
		initViews();
		initExtras();
		setupListeners();
	}
	private void initViews(){
		patternView = (PatternView) findViewById(R.id.page_pattern_view);
		tipsView = (TextView) findViewById(R.id.page_pattern_tips);
	}
	private void initExtras(){
	}
	private void setupListeners(){
		findViewById(R.id.page_pattern_cancel).setOnClickListener(this);
		// This page receives finished paths. setPatternDrawListener must be called before the
		// first path finishes, because onPathFinished uses patternListener without a null check.
		patternView.setPointPathListener(this);
	}
	public void showTips(){
		// The label is shown and then shaken with the same animation the passcode dots use.
		tipsView.setVisibility(View.VISIBLE);
		Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.code_index_layout_anim);
		tipsView.startAnimation(shakeAnim);
		DeviceUtils.vibrate(getContext(), 200);
	}
	// joins the indices of the touched points into the pattern string
	@Override
	public boolean onPathFinished(Queue patternQueue) {
		String pattern = "";
		// For example, points 0, 4 and 8 give "048".
		for(Integer i:(Queue<Integer>)patternQueue)
			pattern=pattern+i.toString();
		patternListener.verifyPattern(pattern);
		return false;
	}
	public void resetPattern(){
		patternView.reset(this);
		patternView.invalidate();
		patternView.clearPoints();
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.page_pattern_cancel){
			// Page 1 is the clock page in LockPagerAdapter.
			lockView.setPage(1);
		}
	}
	public void setPatternDrawListener(PatternDrawListener listener){
		patternListener = listener;
	}
	public void setTipsTitle(int resId){
		tipsView.setText(resId);
	}
}
