package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

/**
 * The beans' accessors pass each value through here on the way in and out; it is handed on as it
 * is.
 */
public class VOUtil {

    /**
     * Returns value unchanged, null included.
     */
    public static <T> T get(T value) {
        return value;
    }
}
