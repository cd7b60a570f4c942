package com.huawei.it.xinsheng.lib.widget.interfaces;

import android.view.View;

/**
 * Told which tab was tapped.
 */
public interface TabItemClickListener {
    /**
     * Gets the tapped tab's position and its view.
     */
    void onTabClick(int position, View view);
}
