package com.stats.agent;

import android.content.Context;

import com.young.youngutil.util.LogUtil;

/**
 * Stand-in for the analytics agent, a service not rebuilt here: logs each event.
 */
public class EventTracker {
    public static void onEvent(Context context, String event) {
        LogUtil.log("event " + event);
    }

    public static void onEvent(Context context, String event, String value) {
        LogUtil.log("event " + event + ": " + value);
    }
}
