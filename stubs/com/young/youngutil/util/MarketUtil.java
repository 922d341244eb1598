package com.young.youngutil.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the youngutil library's app-store helper, which no registry serves: opens the
 * store's pages with market: intents.
 */
public class MarketUtil {
    public static void openApp(Context context, String packageName) {
        open(context, "market://details?id=" + packageName);
    }

    public static void showMoreApps(Context context, String publisher) {
        open(context, "market://search?q=pub:" + publisher);
    }

    public static void rateApp(Context context) {
        openApp(context, context.getPackageName());
    }

    private static void open(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.log("no store app for " + uri);
        }
    }
}
