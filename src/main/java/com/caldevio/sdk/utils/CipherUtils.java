package com.caldevio.sdk.utils;

import com.caldevio.sdk.enums.TenantBuildType;

/**
 * Keeps the tenant build type and device id that init hands over. Nothing reads them back.
 */
public class CipherUtils {
    private static TenantBuildType tenantBuildType;
    private static String deviceId;

    public static void setValues(TenantBuildType buildType, String id) {
        tenantBuildType = buildType;
        deviceId = id;
    }
}
