package com.ixlelio.emme.water.view;

import android.os.Handler;
import android.os.Message;

class SlideTextHandler extends Handler {
    final SlideTextView view;

    SlideTextHandler(final SlideTextView view){
    	super();
    	this.view = view;
    }
    @Override
    public void handleMessage(Message msg)
    {
    	// postInvalidate works from any thread. The message reposts itself every 50 ms while the
    	// text is non-empty, until the view is detached.
    	view.postInvalidate();
        if(view.textLength>0)
        	view.handler.sendEmptyMessageDelayed(0, 50);
    }
}
