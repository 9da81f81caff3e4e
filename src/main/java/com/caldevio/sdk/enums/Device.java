package com.caldevio.sdk.enums;

import java.util.HashMap;
import java.util.Map;

public enum Device {
    /**
     * Each constant carries its code as a String, so reordering constants leaves the codes from
     * getValue unchanged.
     */
    MOBILE("11"), ANDROIDTV("43"), SCOPE("57"), FIRETV("40"), YMP("37"), LEBARA("69"), JIOANDROIDTV("78");

    String value = "";

    // The constructor must be private (and placed after the values)
    Device(String value)
    {
        this.value = value;
    }

    private static Map<String, Device> map = new HashMap<>();

    public String getValue() {
        return value;
    }
}
