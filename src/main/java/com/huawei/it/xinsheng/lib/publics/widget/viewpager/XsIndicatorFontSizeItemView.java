package com.huawei.it.xinsheng.lib.publics.widget.viewpager;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab of the pager indicator: its title in the app's tab font size.
 */
public class XsIndicatorFontSizeItemView extends TextView {

    /**
     * Must stay public with this one Context parameter: XsViewpagerIndicator builds tabs through
     * that constructor by reflection.
     */
    public XsIndicatorFontSizeItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}
