package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * The app's day or night display mode; the app shows day mode unless switched.
 */
public class ModeInfo {

    /**
     * The mode is not saved, so each start of the app begins in day mode.
     */
    private static boolean day = true;

    public static boolean isDay() {
        return day;
    }

    public static void setDay(boolean isDay) {
        day = isDay;
    }
}
