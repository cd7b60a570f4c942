package com.huawei.it.xinsheng.stub;

import java.util.Locale;

/**
 * The app's build settings.
 */
public class AppConfigs {

    /** Whether the app runs in English (the device language, read at start). */
    public static boolean isEnglish = "en".equals(Locale.getDefault().getLanguage());
}
