/*
 * An unchangeable pair of a city id and its display name. The city picker builds one from each
 * "id:name" entry of its list.
 */
package com.huawei.it.xinsheng.lib.publics.widget.selectcity.bean;

import z.td.component.bean.base.BaseBean;

/**
 * A city of the city list.
 */
public class City extends BaseBean {

    private final long id;
    private final String name;

    public City(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
