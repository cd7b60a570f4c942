/*
 * Leaf level of the channel tree: a node with an id, a name and an AdminRecommendChannelMustField.
 * AdminRecommendChannel reads that must-field's parts by twoPos and threePos: image size, field
 * sizes, categories, data, necessarily flag and extend fields.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendChannelNode extends BaseBean {

    private String id;
    private String name;
    private AdminRecommendChannelMustField mustField;

    public String getName() {
        return VOUtil.get(this.name);
    }

    public void setName(String name) {
        this.name = VOUtil.get(name);
    }

    public AdminRecommendChannelMustField getMustField() {
        return VOUtil.get(this.mustField);
    }

    public String getId() {
        return VOUtil.get(this.id);
    }

    public void setId(String id) {
        this.id = VOUtil.get(id);
    }

    public void setMustField(AdminRecommendChannelMustField mustField) {
        this.mustField = VOUtil.get(mustField);
    }


    public AdminRecommendChannelNode() {

    }

    public AdminRecommendChannelNode(String name) {
        this.name = name;
    }

    /**
     * Nodes are equal when their names match, so two nodes with different ids but the same name
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof AdminRecommendChannelNode))
            return false;
        else return ((AdminRecommendChannelNode) o).getName().equals(getName());

    }
}
