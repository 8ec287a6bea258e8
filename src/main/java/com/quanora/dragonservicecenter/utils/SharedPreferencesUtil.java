package com.quanora.dragonservicecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app. It takes its context from BaseUtils.mContext, which
 * MyApplication sets, so getInstance needs no argument.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "dragon_service_center";
    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return BaseUtils.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setPrefString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getPrefString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void setPrefInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void setPrefBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getPrefBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    /**
     * Removes every stored value, the login session included.
     */
    public void clearPreference() {
        sp().edit().clear().apply();
    }
}
