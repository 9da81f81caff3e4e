/*
 * Maps each tenant build kind to a fixed three-digit string code that getValue returns.
 */
package com.caldevio.sdk.enums;

public enum TenantBuildType {
    EDUCATIONAL_LIVE("007"), EDUCATIONAL_BETA("009"), PELNOVIA_LIVE("010"), PELNOVIA_BETA("011"), PELNOVIA_TEST("012");

    String value = "";

    TenantBuildType(String value)
    {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
