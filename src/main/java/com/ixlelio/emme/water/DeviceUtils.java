/*
 * Supplies the wallpaper list that the thumbnails, the settings screen and the live renderer all
 * index. It also formats the current time, date and weekday for the lock screen. It plays the
 * unlock vibration and tone only when AppSettings enables each one. The tone is released later on
 * the application handler, so KeyguardApplication.onCreate must have run before playUnlockSound is
 * called.
 */
package com.ixlelio.emme.water;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Wallpaper list, clock texts and the unlock feedback, which follows the sound and vibrate
 * settings.
 */
public class DeviceUtils {
    /**
     * Order matters: the stored wallpaper index and each thumbnail's index select entries here, so
     * reordering changes which image a saved index means.
     */
    public static int[] wallpapers = {R.drawable.wallpaper_1, R.drawable.wallpaper_2,
            R.drawable.wallpaper_3, R.drawable.wallpaper_4, R.drawable.wallpaper_5,
            R.drawable.wallpaper_6, R.drawable.wallpaper_7, R.drawable.wallpaper_8,
            R.drawable.wallpaper_9, R.drawable.wallpaper_10};

    /**
     * Builds a new SimpleDateFormat on each call with the default locale, so month and weekday
     * names follow the device language.
     */
    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Time format 0 is 12-hour, 1 is 24-hour.
     */
    public static String getTime() {
        // Any value other than 0 gets the 24-hour "HH:mm". The 12-hour "h:mm" has no AM/PM marker
        // and no leading zero, so it gives 9:05 rather than 09:05.
        return format(AppSettings.getInstance().getTimeFormat() == 0 ? "h:mm" : "HH:mm");
    }

    public static String getDate() {
        return format("MMMM d");
    }

    public static String getWeek() {
        return format("EEEE");
    }

    public static void vibrate(Context context, long millis) {
        if (AppSettings.getInstance().isUnlockVibrate()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
        }
    }

    public static void playUnlockSound(Context context) {
        if (AppSettings.getInstance().isUnlockSound()) {
            // Uses volume 80 of ToneGenerator's 0-100 range, on the system stream.
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, 80);
            tone.startTone(ToneGenerator.TONE_PROP_ACK, 150);
            // The tone lasts 150 ms but the generator is released only after 500 ms, so the
            // release never cuts the tone short; keep this delay longer than the tone.
            KeyguardApplication.getHandler().postDelayed(new Runnable() {
                public void run() {
                    tone.release();
                }
            }, 500);
        }
    }
}
