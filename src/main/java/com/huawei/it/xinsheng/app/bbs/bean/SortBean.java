/*
 * Bean pairing a sort type string with a checked flag. Each getter and setter passes its value
 * through VOUtil.get before returning or storing it.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class SortBean extends BaseBean{
    private String sortType;
    private boolean isCheck;

    /**
     * The constructor stores both values directly, without VOUtil.get.
     */
    public SortBean(String sortType,boolean isCheck){
        this.sortType = sortType;
        this.isCheck = isCheck;
    }

    public String getSortType() {
        return VOUtil.get(sortType);
    }

    public void setSortType(String sortType) {
        this.sortType = VOUtil.get(sortType);
    }

    public boolean isCheck() {
        return VOUtil.get(isCheck);
    }

    public void setCheck(boolean check) {
        isCheck = VOUtil.get(check);
    }
}
