/*
 * Holds an id and a display name, both fixed at construction; either is null if passed as null.
 */
package com.huawei.it.xinsheng.lib.publics.publics.bean.base;

import z.td.component.bean.base.BaseBean;

/**
 * An id with a display name.
 */
public class BaseDataBean extends BaseBean {

    private final String id;
    private final String name;

    public BaseDataBean(String id, String name) {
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
