/*
 * Captures the application context and a Handler at process start so static helpers can reach
 * resources and post delayed work; both stay null until onCreate runs.
 */
package com.ixlelio.emme.water;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

/**
 * Keeps the application context and a main-thread handler for code that has neither.
 */
public class KeyguardApplication extends Application {
    private static Context appContext;
    private static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Created on the main thread in onCreate, so the handler is bound to the main looper and
        // everything posted to it runs there.
        handler = new Handler();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getHandler() {
        return handler;
    }
}
