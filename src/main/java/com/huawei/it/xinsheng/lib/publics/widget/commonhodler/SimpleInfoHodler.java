package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import z.td.component.bean.base.BaseBean;

/**
 * The short info line of a list item.
 */
public class SimpleInfoHodler {

    /** One entry of the info line. */
    public static class SimpleInfobean extends BaseBean {
    }
}
