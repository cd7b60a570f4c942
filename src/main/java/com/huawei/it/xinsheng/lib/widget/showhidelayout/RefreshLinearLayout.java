package com.huawei.it.xinsheng.lib.widget.showhidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column whose first child is a header that can be shown or hidden, above a scrolling target
 * view.
 */
public class RefreshLinearLayout extends LinearLayout {

    public RefreshLinearLayout(Context context) {
        super(context);
    }

    public RefreshLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibilityHeader(boolean visible) {
        // With no children this does nothing; the header must be added first.
        if (getChildCount() > 0) {
            // GONE, not INVISIBLE, so the views below take the freed height.
            getChildAt(0).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** The scrolling view under the header; the header is shown and hidden by its owner alone. */
    public void setTargetView(View targetView) {
    }
}
