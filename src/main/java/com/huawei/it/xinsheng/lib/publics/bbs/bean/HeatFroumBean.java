package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;

/**
 * A thread as the hot lists (Forum/getBoardTopic) give it.
 */
public class HeatFroumBean extends ModuleResult {

    private transient SetTitleGrayUtils grayUtils;

    public void setGrayUtils(SetTitleGrayUtils grayUtils) {
        this.grayUtils = grayUtils;
    }

    /** Fewer than three images: the row shows the first one small beside the text. */
    public boolean isSmallImgType() {
        return getAttach().size() < 3;
    }
}
