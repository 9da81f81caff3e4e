package com.caldevio.sdk.utils;

import android.os.Build;

/**
 * Device facts that sign-in and sign-up put in their request bodies.
 */
public class DeviceUtils {
    public static String deviceManufacturer = Build.MANUFACTURER;
    public static String os_version = Build.VERSION.RELEASE;
    public static String app_version = "";
}
