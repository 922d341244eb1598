package com.young.youngutil.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for the youngutil library's dimension helper, which no registry serves: converts a
 * value in the given TypedValue unit to pixels.
 */
public class DimenUtil {
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
