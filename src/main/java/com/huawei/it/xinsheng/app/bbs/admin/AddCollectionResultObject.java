/*
 * Holds the result of an add-collection request: a code, a description and a have-collection
 * value. All three are kept in a nested BaseBean object, and each getter and setter of the outer
 * class reads or writes that object.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import z.td.component.bean.base.BaseBean;

public class AddCollectionResultObject {
    /**
     * Created with the object and never reassigned, so the accessors never hit a null holder.
     */
    private Inner inner = new Inner();

    public int getCode() {
        return inner.code;
    }

    public void setCode(int code) {
        inner.code = code;
    }

    public String getDesc() {
        return inner.desc;
    }

    public void setDesc(String desc) {
        inner.desc = desc;
    }

    public int getHaveCollection() {
        return inner.haveCollection;
    }

    public void setHaveCollection(int haveCollection) {
        inner.haveCollection = haveCollection;
    }

    public class Inner extends BaseBean {
        private int code;
        private String desc;
        private int haveCollection;
    }
}
