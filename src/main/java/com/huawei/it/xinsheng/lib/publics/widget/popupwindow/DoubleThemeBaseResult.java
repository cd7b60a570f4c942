package com.huawei.it.xinsheng.lib.publics.widget.popupwindow;

import z.td.component.bean.base.BaseBean;

/**
 * A choice of a two-level filter popup.
 */
public class DoubleThemeBaseResult extends BaseBean {
}
