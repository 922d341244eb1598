/*
 * Keeps a reference to its ISixSlideTextView. Since handleMessage does nothing, only runnables
 * posted through this handler have any effect.
 */
package com.ixlelio.emme.water.view;

import android.os.Handler;
import android.os.Message;

/**
 * handleMessage ignores every message. Posted runnables still run, because Handler runs a
 * message's callback without calling handleMessage.
 */
final class ISixSlideTextHandler extends Handler {

	public ISixSlideTextHandler(ISixSlideTextView slideTextView) {
		this.slideTextView = slideTextView;
	}
	
	final ISixSlideTextView slideTextView;

	@Override
	public void handleMessage(Message msg) {
	}
}
