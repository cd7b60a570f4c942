package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.app.Activity;

/**
 * Activity helpers.
 */
public class ActivityUtils {

    /** Whether the activity is gone or going (null, finishing or destroyed). */
    public static boolean isActivityDestroyed(Activity activity) {
        // null is checked first, so the activity is never dereferenced when it is absent.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
