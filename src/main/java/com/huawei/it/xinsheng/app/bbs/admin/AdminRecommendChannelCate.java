/*
 * Describes one category inside a node's must-field, with an id, name, link and a list of child
 * categories. AdminRecommendChannel.getCateList returns a list of these. The string fields start
 * as empty strings.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.List;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendChannelCate extends BaseBean {
    private String id = "";
    private String name = "";
    private String link = "";
    private List<AdminRecommendChannelCateChild> cateChild;

    public String getId() {
        return VOUtil.get(this.id);
    }

    public String getLink() {
        return VOUtil.get(this.link);
    }

    public void setId(String id) {
        this.id = VOUtil.get(id);
    }

    public void setLink(String link) {
        this.link = VOUtil.get(link);
    }

    public String getName() {
        return VOUtil.get(this.name);
    }

    public void setName(String name) {
        this.name = VOUtil.get(name);
    }

    public List<AdminRecommendChannelCateChild> getCateChild() {
        return VOUtil.get(this.cateChild);
    }

    public void setCateChild(List<AdminRecommendChannelCateChild> cateChild) {
        this.cateChild = VOUtil.get(cateChild);
    }

    /**
     * Returns the child count, or the psoit argument itself when cateChild is null.
     */
    public int getColumnSize(int psoit) {
        return cateChild != null ? cateChild.size() : psoit;
    }

    /**
     * Equality and hashCode both use the raw name field. As a result, same-named categories
     * collapse into one in hash sets and maps, and List.contains matches by name.
     */
    @Override
    public boolean equals(Object o) {
        return name.equals(((AdminRecommendChannelCate) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public AdminRecommendChannelCate() {

    }

    public AdminRecommendChannelCate(String name) {
        this.name = name;
    }
}
