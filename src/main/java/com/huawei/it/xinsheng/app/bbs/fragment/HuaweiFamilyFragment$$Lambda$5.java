/*
 * Captures a HuaweiFamilyFragment and a ViewPager in a Runnable; running it passes both, fragment
 * first, to the fragment class's static _lambda$setCurrentFragmetn$1 helper.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.support.v4.view.ViewPager;

final class HuaweiFamilyFragment$$Lambda$5 implements Runnable {
    private final HuaweiFamilyFragment fragment;
    /**
     * The pager is only stored here and is first used when run executes, not when the Runnable is
     * built.
     */
    private final ViewPager pager;

    private HuaweiFamilyFragment$$Lambda$5(HuaweiFamilyFragment huaweiFamilyFragment, ViewPager viewPager) {
        this.fragment = huaweiFamilyFragment;
        this.pager = viewPager;
    }

    public static Runnable lambdaFactory$(HuaweiFamilyFragment huaweiFamilyFragment, ViewPager viewPager) {
        return new HuaweiFamilyFragment$$Lambda$5(huaweiFamilyFragment, viewPager);
    }

    public void run() {
        HuaweiFamilyFragment._lambda$setCurrentFragmetn$1(this.fragment, this.pager);
    }
}
