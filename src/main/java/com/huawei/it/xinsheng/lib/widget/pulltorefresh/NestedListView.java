package com.huawei.it.xinsheng.lib.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that shares its scrolling with the collapsing bars around it (nested scrolling).
 */
public class NestedListView extends ListView {

    public NestedListView(Context context) {
        this(context, null);
    }

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ListView takes no part in nested scrolling unless it is switched on here.
        setNestedScrollingEnabled(true);
    }
}
