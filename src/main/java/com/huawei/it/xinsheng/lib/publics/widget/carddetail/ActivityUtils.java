/*
 * Adds the fragment into container frameId in one transaction. commit schedules the transaction
 * rather than running it at once, and throws IllegalStateException once the activity's state is
 * saved.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment placement helpers for the screens.
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
