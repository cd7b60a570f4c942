/*
 * Keeps the user's chosen city in the app-private preferences file "setting_info", which is
 * fetched again through the app context on each call.
 */
package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.Context;
import android.content.SharedPreferences;

import z.td.component.manager.ContextManager;

/**
 * The user's saved settings (the city picked for the city lists).
 */
public class SettingInfo {

    private static SharedPreferences prefs() {
        return ContextManager.getAppContext().getSharedPreferences("setting_info", Context.MODE_PRIVATE);
    }

    public static String getUserCityName() {
        // Gives an empty string when no city name has been saved.
        return prefs().getString("userCityName", "");
    }

    public static void putUserCityName(String cityName) {
        // apply() writes to disk in the background, but a read right after already sees the new
        // value.
        prefs().edit().putString("userCityName", cityName).apply();
    }

    public static void putUserCityId(String cityId) {
        prefs().edit().putString("userCityId", cityId).apply();
    }
}
