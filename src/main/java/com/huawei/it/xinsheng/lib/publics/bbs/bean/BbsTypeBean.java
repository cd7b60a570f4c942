package com.huawei.it.xinsheng.lib.publics.bbs.bean;

/**
 * A thread category of a board.
 */
public class BbsTypeBean {

    private final String id;
    private final String name;

    public BbsTypeBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
