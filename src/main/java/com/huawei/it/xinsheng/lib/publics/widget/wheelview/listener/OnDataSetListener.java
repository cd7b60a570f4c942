package com.huawei.it.xinsheng.lib.publics.widget.wheelview.listener;

import com.huawei.it.xinsheng.lib.publics.widget.wheelview.DataPickerDialog;

/**
 * Told the position chosen in each column (0 for a column the picker does not have) when the
 * picker is confirmed.
 */
public interface OnDataSetListener {
    /**
     * Always gets five positions; only those of columns the picker has can be above 0.
     */
    void onDateSet(DataPickerDialog timePickerView, int firstIndex, int secondIndex, int threeIndex,
                   int fourIndex, int fiveIndex);
}
