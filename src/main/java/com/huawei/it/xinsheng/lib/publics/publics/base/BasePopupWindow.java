/*
 * Gives the app's popups a context for inflating and a transparent background, so only the popup's
 * own layout is drawn.
 */
package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the app's popups.
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Inflates with no parent, so the layout parameters written on the layout's root are not
     * applied.
     */
    protected View inflate(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }
}
