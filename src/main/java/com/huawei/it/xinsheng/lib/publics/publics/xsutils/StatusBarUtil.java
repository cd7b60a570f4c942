package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * The status bar's look.
 */
public class StatusBarUtil {

    /** With translucent, the screen's content runs under a see-through status bar. */
    public static void setTranslucentFullScreen(Context context, boolean translucent) {
        // Only an activity has a window to change; any other context, null included, is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        // Clearing the flag restores an opaque status bar; either call may repeat.
        if (translucent) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
