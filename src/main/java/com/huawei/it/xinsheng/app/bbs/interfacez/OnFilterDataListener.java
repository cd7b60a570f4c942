/*
 * Supplies filter data either as nested BaseThemeResult lists or as one DoubleThemeBaseResult
 * list, alongside an int result type.
 */
package com.huawei.it.xinsheng.app.bbs.interfacez;

import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.DoubleThemeBaseResult;

import java.util.List;

public interface OnFilterDataListener {
    /**
     * Two distinct int result-type codes.
     */
    int BASE_RESULT = 0x111;

    int DOUBLE_BASE_RESULT = 0x112;

    int getResultType();

    List<List<BaseThemeResult>> getBaseThemeResult();

    List<DoubleThemeBaseResult> getDoubleThemeBaseResult();
}
