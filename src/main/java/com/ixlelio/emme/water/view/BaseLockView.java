/*
 * Base layout for lock screens. It holds the LockManager or Activity that a subclass uses to
 * dismiss itself, and it has empty show, hide and finish hooks for subclasses to override.
 */
package com.ixlelio.emme.water.view;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.ixlelio.emme.water.LockManager;

public class BaseLockView extends RelativeLayout {
	LockManager lockManager;
	Activity activity;
	public BaseLockView(Context context) {
		super(context);
	}
	public void onShow(){

	}

	public void onHide(){

	}

	public void onFinish(){

	}
	public void setActivityInstance(Activity act){
		activity = act;
	}
	public void setLockMgr(LockManager mgr){
		lockManager = mgr;
	}

}
