/*
 * Static checks for whether the device has a connected network and whether the stored config
 * request time is more than a day old.
 */
package com.caldevio.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;

public class ValidatorUtils {

    public static boolean hasInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True once a day has passed since the stored config request time, or when none is stored.
     */
    public static boolean isConfigRequestCacheExpired(Context context, PreferenceManager preferenceManager) {
        Long requestTime = preferenceManager.getConigRequestTimeinMillis();
        // The comparison is strict, so exactly one day elapsed still counts as fresh; a stored
        // time in the future gives a negative difference and stays fresh until a day past it.
        return requestTime == null || System.currentTimeMillis() - requestTime > Constants.DAY_TIME_IN_MILLIS;
    }
}
