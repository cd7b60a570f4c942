package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * Text helpers that accept null.
 */
public class TextUtils {

    /** Whether text holds part; false when either is null. */
    public static boolean contains(String text, String part) {
        // The check is case-sensitive: contains("Abc", "abc") is false.
        return text != null && part != null && text.contains(part);
    }
}
