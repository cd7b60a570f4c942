/*
 * Carries three string lists (name, key and size) as one bundle.
 * AdminRecommendChannel.getExtendFileds returns it from a node's must-field. Each getter and
 * setter passes its list through VOUtil.get.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.LinkedList;

import z.td.component.bean.base.BaseBean;

public class AdminRecommenExtendFields extends BaseBean {
    private LinkedList<String> name;
    private LinkedList<String> key;
    private LinkedList<String> size;

    public LinkedList<String> getName() {
        return VOUtil.get(name);
    }

    public void setName(LinkedList<String> name) {
        this.name = VOUtil.get(name);
    }

    public LinkedList<String> getKey() {
        return VOUtil.get(key);
    }

    public void setKey(LinkedList<String> key) {
        this.key = VOUtil.get(key);
    }

    public LinkedList<String> getSize() {
        return VOUtil.get(size);
    }

    public void setSize(LinkedList<String> size) {
        this.size = VOUtil.get(size);
    }
}
