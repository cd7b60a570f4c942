/*
 * Wraps a HuaweiFamilyFragment in a Runnable that, when run, calls the fragment class's static
 * _lambda$initContentView$0 helper with that fragment.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

final class HuaweiFamilyFragment$$Lambda$4 implements Runnable {
    private final HuaweiFamilyFragment fragment;

    private HuaweiFamilyFragment$$Lambda$4(HuaweiFamilyFragment huaweiFamilyFragment) {
        this.fragment = huaweiFamilyFragment;
    }

    /**
     * Each call builds a new Runnable bound to the given fragment.
     */
    public static Runnable lambdaFactory$(HuaweiFamilyFragment huaweiFamilyFragment) {
        return new HuaweiFamilyFragment$$Lambda$4(huaweiFamilyFragment);
    }

    public void run() {
        HuaweiFamilyFragment._lambda$initContentView$0(this.fragment);
    }
}
