package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import z.td.component.bean.base.BaseBean;

/**
 * A thread category of a board: its id (tclass) and name.
 */
public class TClassResult extends BaseBean {

    /**
     * The category's id, kept as a string; tclassName is its name.
     */
    private String tclass;
    private String tclassName;

    public String getTclass() {
        return tclass;
    }

    public void setTclass(String tclass) {
        this.tclass = tclass;
    }

    public String getTclassName() {
        return tclassName;
    }

    public void setTclassName(String tclassName) {
        this.tclassName = tclassName;
    }
}
