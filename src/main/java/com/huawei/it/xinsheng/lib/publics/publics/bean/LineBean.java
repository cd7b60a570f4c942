package com.huawei.it.xinsheng.lib.publics.publics.bean;

/**
 * A separator row of a list, heightDp high.
 */
public class LineBean {

    /**
     * The height is in dp, not pixels; convert it with the display density before use.
     */
    private final int heightDp;

    public LineBean(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeightDp() {
        return heightDp;
    }
}
