package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;

/**
 * A thread of the hot board's lists.
 */
public class HeatFroumBean extends ModuleResult {

    /** One or two images: the row shows the first beside its text. */
    public boolean isSmallImgType() {
        return !getAttach().isEmpty() && getAttach().size() < 3;
    }

    private transient SetTitleGrayUtils grayUtils;

    public void setGrayUtils(SetTitleGrayUtils grayUtils) {
        this.grayUtils = grayUtils;
    }
}
