/*
 * Converts a ThemeResult into its theme name as an RxJava Function.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.ThemeResult;

import io.reactivex.functions.Function;

final class HuaweiFamilyFragment$$Lambda$1 implements Function {
    /**
     * The mapping keeps no state, so one shared instance serves every caller.
     */
    private static final HuaweiFamilyFragment$$Lambda$1 instance = new HuaweiFamilyFragment$$Lambda$1();

    private HuaweiFamilyFragment$$Lambda$1() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) {
        // Input that is not a ThemeResult fails with ClassCastException.
        return ((ThemeResult) obj).getThemeName();
    }
}
