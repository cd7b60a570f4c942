package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.content.Context;

import z.td.component.utils.ScreenUtil;

/**
 * The screen the app runs on: its height, the side padding of the content, and whether the app
 * runs split in two panes (the "magic window" of large screens; not under this host).
 */
public class ScreenManager {

    public static boolean isInMagicWindow(Context context) {
        // This is always false, so callers take their single-pane path.
        return false;
    }

    public static int getHeight(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }

    /** The side padding of the content; on a phone screen it is the given default. */
    public static int getPadding(Context context, int defaultPadding) {
        // The context is not read; every screen gets defaultPadding.
        return defaultPadding;
    }
}
