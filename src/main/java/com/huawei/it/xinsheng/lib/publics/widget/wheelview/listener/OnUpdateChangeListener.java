package com.huawei.it.xinsheng.lib.publics.widget.wheelview.listener;

import com.huawei.it.xinsheng.lib.publics.widget.wheelview.adapters.DataWheelAdapter;

/**
 * Gives a picker column its items, from the positions chosen in the columns before it.
 */
public interface OnUpdateChangeListener {
    /**
     * One position per earlier column; empty for the first column.
     */
    DataWheelAdapter onUpdateData(int... position);
}
