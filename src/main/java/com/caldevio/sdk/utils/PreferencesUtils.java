/*
 * Reads and writes single values in a private SharedPreferences file that each call names, looking
 * the file up again through the context every time. Writes use apply, which updates memory at once
 * and disk later, so a read right after a put already sees the new value.
 */
package com.caldevio.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own SharedPreferences access, used by PreferenceManagerImp.
 */
public class PreferencesUtils {
    public static final String SDK_PREFERENCE_NAME = "caldevio_sdk_preferences";

    private static SharedPreferences preferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        preferences(context, fileName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String fileName, String key) {
        return getString(context, fileName, key, "");
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        return preferences(context, fileName).getString(key, defaultValue);
    }

    public static void putLong(Context context, String fileName, String key, Long value) {
        // A null Long is unboxed for putLong and throws NullPointerException.
        preferences(context, fileName).edit().putLong(key, value).apply();
    }

    public static Long getLong(Context context, String fileName, String key, Long defaultValue) {
        // The default is unboxed too, so a null default throws; the boxed result is never null.
        return preferences(context, fileName).getLong(key, defaultValue);
    }
}
