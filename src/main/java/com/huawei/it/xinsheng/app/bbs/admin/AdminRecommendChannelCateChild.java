/*
 * A child category with an id, name and link, held in AdminRecommendChannelCate.cateChild. Fields
 * start as empty strings, and the setters pass values through VOUtil.get.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendChannelCateChild extends BaseBean {
    private String id = "";
    private String name = "";
    private String link = "";

    public String getName() {
        return VOUtil.get(name);
    }

    public void setName(String name) {
        this.name = VOUtil.get(name);
    }

    public String getId() {
        return VOUtil.get(id);
    }

    public void setId(String id) {
        this.id = VOUtil.get(id);
    }

    public String getLink() {
        return VOUtil.get(link);
    }

    public void setLink(String link) {
        this.link = VOUtil.get(link);
    }

    /**
     * Equality compares names through getName, while hashCode hashes the raw name field. Two
     * children with the same name therefore count as one in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        return getName().equals(((AdminRecommendChannelCateChild) o).getName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public AdminRecommendChannelCateChild() {

    }

    public AdminRecommendChannelCateChild(String name) {
        this.name = name;
    }
}
