package com.huawei.it.xinsheng.lib.publics.widget.picselect;

import z.td.component.bean.base.BaseBean;

/**
 * A picture chosen in the gallery: its file path.
 */
public class PhotoBean extends BaseBean {

    public String path;

    /**
     * path is a file path as the gallery lists it.
     */
    public PhotoBean(String path) {
        this.path = path;
    }
}
