/*
 * A board record whose fid, name and category list are set once in the constructor. getSubClass
 * returns the same list object that was passed in.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import java.util.List;

/**
 * A board of the forum with its thread categories.
 */
public class BbsSectionBean {

    private final String fid;
    private final String name;
    private final List<BbsTypeBean> subClass;

    public BbsSectionBean(String fid, String name, List<BbsTypeBean> subClass) {
        this.fid = fid;
        this.name = name;
        this.subClass = subClass;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public List<BbsTypeBean> getSubClass() {
        return subClass;
    }
}
