/*
 * A key-value pair for one recommendation source. IRecommendArticleView.handleSourceResult
 * receives a list of these.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendSource extends BaseBean {
    private String key;
    private String value;

    public String getKey() {
        return VOUtil.get(this.key);
    }

    public void setKey(String key) {
        this.key = VOUtil.get(key);
    }

    public String getValue() {
        return VOUtil.get(this.value);
    }

    public void setValue(String value) {
        this.value = VOUtil.get(value);
    }

    /**
     * Assigns both fields directly, without VOUtil.get.
     */
    public AdminRecommendSource(String key, String value) {
        this.key = key;
        this.value = value;
    }
    /**
     * Equality uses only value, so two sources with different keys but the same value are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof AdminRecommendSource))
            return false;
        else return ((AdminRecommendSource) o).getValue().equals(getValue());

    }
}
