package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.util.Log;

/**
 * The app's error log; here it goes to the system log.
 */
public class DiskLogUtils {

    public static void write(Throwable e) {
        // This logs at warn level under the tag "xinsheng", with the full stack trace.
        Log.w("xinsheng", Log.getStackTraceString(e));
    }
}
