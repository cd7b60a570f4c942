/*
 * Captures a HuaweiFamilyFragment.OnPageChangeListenerImplementation in a Runnable whose run calls
 * that class's static _lambda$onPageSelected$0 helper with the captured listener.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

final class HuaweiFamilyFragment$OnPageChangeListenerImplementation$$Lambda$1 implements Runnable {
    private final HuaweiFamilyFragment.OnPageChangeListenerImplementation listener;

    private HuaweiFamilyFragment$OnPageChangeListenerImplementation$$Lambda$1(HuaweiFamilyFragment.OnPageChangeListenerImplementation onPageChangeListenerImplementation) {
        this.listener = onPageChangeListenerImplementation;
    }

    /**
     * A fresh Runnable is made per call, each bound to the listener passed in, so no state is
     * shared between instances.
     */
    public static Runnable lambdaFactory$(HuaweiFamilyFragment.OnPageChangeListenerImplementation onPageChangeListenerImplementation) {
        return new HuaweiFamilyFragment$OnPageChangeListenerImplementation$$Lambda$1(onPageChangeListenerImplementation);
    }

    public void run() {
        HuaweiFamilyFragment.OnPageChangeListenerImplementation._lambda$onPageSelected$0(this.listener);
    }
}
