package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.os.SystemClock;

/**
 * View helpers.
 */
public class XsViewUtil {

    private static final long DOUBLE_CLICK_MS = 500;
    /**
     * Starts one interval back so that the first tap is never counted as fast.
     */
    private static long lastClick = -DOUBLE_CLICK_MS;

    /** True for a tap that comes less than half a second after the one before. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // Taps at 1000 and 1400 ms: the second is fast; a third at 1950 ms is not, being 550 ms
        // after the one before.
        boolean fast = now >= lastClick && now - lastClick < DOUBLE_CLICK_MS;
        // Every tap moves the mark, fast ones too, so a steady stream of quick taps stays fast.
        lastClick = now;
        return fast;
    }
}
