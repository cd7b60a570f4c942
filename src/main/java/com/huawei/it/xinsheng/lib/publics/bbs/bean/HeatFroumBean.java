package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;

/**
 * A thread of the hot board's lists.
 */
public class HeatFroumBean extends ModuleResult {

    /** The rows here do not grey read titles, so the greying is not kept. */
    public void setGrayUtils(SetTitleGrayUtils grayUtils) {
    }
}
