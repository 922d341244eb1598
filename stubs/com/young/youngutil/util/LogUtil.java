package com.young.youngutil.util;

import android.util.Log;

/**
 * Stand-in for the youngutil library's log helper, which no registry serves: writes to logcat.
 */
public class LogUtil {
    public static void log(String message) {
        Log.d("youngutil", message);
    }
}
