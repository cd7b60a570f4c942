package com.huawei.it.xinsheng.lib.publics.publics.config;

/**
 * Number parsing that gives 0 for text that is not a number.
 */
public class ParseUtils {

    public static int parseInt(String text) {
        try {
            // Null, blank, decimal or out-of-int-range text gives 0; " 42 " gives 42.
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
