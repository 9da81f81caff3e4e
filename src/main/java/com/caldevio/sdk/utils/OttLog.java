package com.caldevio.sdk.utils;

import android.util.Log;

/**
 * The SDK's log calls. Always written; CaldeVioSDK.debugEnabled gates only CaldeVioSDK.log().
 */
public class OttLog {

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
