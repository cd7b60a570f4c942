/*
 * Callback invoked with a clicked label item's view and its position.
 */
package com.huawei.it.xinsheng.app.bbs.interfacez;

import android.view.View;

public interface LabelItemClick {
    /***
     * Item点击事件（标签）
     */
    void itemClick(View view, int position);
}
