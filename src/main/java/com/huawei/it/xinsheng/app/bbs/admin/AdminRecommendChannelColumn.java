/*
 * Middle level of the channel tree: a column with an id, a name and a list of
 * AdminRecommendChannelNode entries. AdminRecommendChannel reaches these through its twoPos
 * helpers.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.List;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendChannelColumn extends BaseBean {
    private String id;
    private String name;
    private List<AdminRecommendChannelNode> node;


    public String getId() {
        return VOUtil.get(this.id);
    }

    public void setId(String id) {
        this.id = VOUtil.get(id);
    }

    public List<AdminRecommendChannelNode> getNode() {
        return VOUtil.get(this.node);
    }

    public String getName() {
        return VOUtil.get(this.name);
    }

    public void setName(String name) {
        this.name = VOUtil.get(name);
    }

    public void setNode(List<AdminRecommendChannelNode> node) {
        this.node = VOUtil.get(node);
    }

    public AdminRecommendChannelColumn() {

    }

    /**
     * Sets name directly without VOUtil.get, unlike setName.
     */
    public AdminRecommendChannelColumn(String name) {
        this.name = name;
    }

    /**
     * Columns are equal when their names match. A null or non-column argument returns false before
     * any cast.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof AdminRecommendChannelColumn)) {
            return false;
        } else {
            return ((AdminRecommendChannelColumn) o).getName().equals(getName());
        }
    }
}
