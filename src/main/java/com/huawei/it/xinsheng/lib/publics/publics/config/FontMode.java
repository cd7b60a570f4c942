package com.huawei.it.xinsheng.lib.publics.publics.config;

import android.content.BroadcastReceiver;

import z.td.component.constant.Broadcast;

/**
 * The app's font sizes (in sp) for its menus and tabs; listeners hear when the size setting
 * changes.
 */
public class FontMode {

    public static final String ACTION_FONT_MODE = "font_mode";

    private static FontMode fontMode = new FontMode(1f);

    private final float scale;

    private FontMode(float scale) {
        this.scale = scale;
    }

    public static FontMode getFontMode() {
        return fontMode;
    }

    /** Sets the size scale (1 is standard) and tells the listeners. */
    public static void setScale(float scale) {
        // Each call makes a new instance, and a FontMode got earlier keeps the old scale, so
        // listeners must call getFontMode again.
        fontMode = new FontMode(scale);
        Broadcast.send(ACTION_FONT_MODE);
    }

    public static void listen(BroadcastReceiver receiver) {
        Broadcast.registerReceiver(receiver, ACTION_FONT_MODE);
    }

    public static void unListen(BroadcastReceiver receiver) {
        Broadcast.unregisterReceiver(receiver);
    }

    public float getTopNavFontSize() {
        // Sizes scale linearly: at scale 1.2 the top nav is 16 × 1.2 = 19.2 sp.
        return 16 * scale;
    }

    public float getMenuFontSize() {
        return 15 * scale;
    }

    public float getSortMenuTitleFontSize() {
        return 14 * scale;
    }

    public float getSortMenuItemFontSize() {
        return 14 * scale;
    }
}
