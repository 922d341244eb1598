/*
 * Stores the app's user settings in a private SharedPreferences file named "settings", with a
 * setter and a getter for each key. Each setter opens an editor, writes one key and calls
 * commit(), which writes synchronously, so the value is saved before the setter returns. Getters
 * return a fixed default when a key is absent, except the unlock-tips default, which depends on
 * the stored lock style, and the tips colour default, which comes from a resource. getInstance
 * builds one shared instance from KeyguardApplication's context on first use, so that context must
 * be available by then.
 */
package com.ixlelio.emme.water;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    /**
     * Shared instance created on the first getInstance call; the public constructor can still make
     * separate objects, but all of them read and write the same "settings" file.
     */
    private static AppSettings instance;
    private Context context;
    private SharedPreferences prefs;

    public AppSettings(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Lazy creation: the first call builds the instance and every later call returns that same
     * object.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings(KeyguardApplication.getAppContext());
        }
        return instance;
    }

    public void setLockStyle(int lockStyle) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lock_style", lockStyle);
        // commit() blocks until the write finishes, so a getter called straight after sees the new
        // value; every setter below follows the same editor-put-commit pattern.
        editor.commit();
    }

    public void setWallpaperPath(String wallpaperPath) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("wallpaper_path", wallpaperPath);
        editor.commit();
    }

    public void setLockEnable(boolean lockEnable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("lock_enable", lockEnable);
        editor.commit();
    }

    public void setTimeFormat(int timeFormat) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("time_format", timeFormat);
        editor.commit();
    }

    public void setUnlockTips(String unlockTips) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("unlock_tips", unlockTips);
        editor.commit();
    }

    public void setUnlockSound(boolean unlockSound) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("unlock_sound", unlockSound);
        editor.commit();
    }

    public boolean isLockEnabled() {
        // The lock counts as enabled until the user stores false.
        return prefs.getBoolean("lock_enable", true);
    }

    public int getLockStyle() {
        // Default style 0; LockManager builds LockPreviewView for 0 and LockView for any other
        // value.
        return prefs.getInt("lock_style", 0);
    }

    public void setWallpaperMode(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("wallpaper_mode", value);
        editor.commit();
    }

    public void setSecurityPasscode(String securityPasscode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("security_passcode", securityPasscode);
        editor.commit();
    }

    public void setUnlockVibrate(boolean unlockVibrate) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("unlock_vibrate", unlockVibrate);
        editor.commit();
    }

    public int getTimeFormat() {
        return prefs.getInt("time_format", 0);
    }

    public void setWallpaperIndex(int wallpaperIndex) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("wallpaper_index", wallpaperIndex);
        editor.commit();
    }

    public void setSecurityPattern(String securityPattern) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("security_pattern", securityPattern);
        editor.commit();
    }

    public void setFirstTime(boolean firstTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_time", firstTime);
        editor.commit();
    }

    public void setSecurityType(int securityType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("security_type", securityType);
        editor.commit();
    }

    public boolean isUnlockSound() {
        return prefs.getBoolean("unlock_sound", true);
    }

    public void setDateTimeColor(int newColor) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("date_time_color", newColor);
        editor.commit();
    }

    public boolean isUnlockVibrate() {
        return prefs.getBoolean("unlock_vibrate", true);
    }

    /**
     * The rated flag is only ever set to true here; no method stores false.
     */
    public void setRated() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rate", true);
        editor.commit();
    }

    public void setUnlockTipsColor(int pickColor) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("unlock_tips_color", pickColor);
        editor.commit();
    }

    public boolean isRated() {
        return prefs.getBoolean("rate", false);
    }

    public int getWallpaperMode() {
        return prefs.getInt("wallpaper_mode", 0);
    }

    public String getWallpaperPath() {
        // Returns null when no wallpaper path has been saved.
        return prefs.getString("wallpaper_path", null);
    }

    /**
     * The default text depends on the stored lock style: style 0 gives "slide to unlock", while
     * style 1 or any other value keeps ">slide to unlock". A saved tip always wins over either
     * default.
     */
    public String getUnlockTips() {
        String defaultText = ">slide to unlock";
        int lockStyle = prefs.getInt("lock_style", 0);
        if (lockStyle == 1) {
            defaultText = ">slide to unlock";
        } else if (lockStyle == 0) {
            defaultText = "slide to unlock";
        }
        return prefs.getString("unlock_tips", defaultText);
    }

    public int getWallpaperIndex() {
        return prefs.getInt("wallpaper_index", 0);
    }

    public boolean isFirstTime() {
        return prefs.getBoolean("first_time", true);
    }

    public String getSecurityPasscode() {
        // Returns null when no passcode has been saved; the pattern getter below behaves the same
        // way.
        return prefs.getString("security_passcode", null);
    }

    public String getSecurityPattern() {
        return prefs.getString("security_pattern", null);
    }

    public int getSecurityType() {
        return prefs.getInt("security_type", 0);
    }

    public int getDateTimeColor() {
        // Default -1 as a colour int is the same value as Color.WHITE.
        return prefs.getInt("date_time_color", -1);
    }

    public int getUnlockTipsColor() {
        // The default is resolved from the text_default_color resource through the stored context
        // on each call, and is used only when no colour has been saved.
        return prefs.getInt("unlock_tips_color", this.context.getResources().getColor(R.color.text_default_color));
    }
}
