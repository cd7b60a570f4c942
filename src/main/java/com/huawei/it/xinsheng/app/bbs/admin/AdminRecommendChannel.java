/*
 * Models one channel as the top of a three-level tree: the channel holds columns, each column
 * holds nodes, and each node holds a must-field record. The index helpers take twoPos to pick a
 * column and threePos to pick a node inside that column. They then read that node's id, name or
 * one must-field part, so callers can walk the tree by position alone.
 * IRecommendArticleView.handleChannelResult receives a list of these.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.List;

import z.td.component.bean.base.BaseBean;

//版块，帖子的栏目
public class AdminRecommendChannel extends BaseBean {
    private List<AdminRecommendChannelColumn> column;
    private String id;
    private String name;

    public String getId() {
        return VOUtil.get(this.id);
    }

    public void setId(String id) {
        this.id = VOUtil.get(id);
    }

    public String getName() {
        return VOUtil.get(this.name);
    }

    public List<AdminRecommendChannelColumn> getColumn() {
        return VOUtil.get(this.column);
    }

    public void setName(String name) {
        this.name = VOUtil.get(name);
    }

    public void setColumn(List<AdminRecommendChannelColumn> column) {
        this.column = VOUtil.get(column);
    }

    public AdminRecommendChannel() {

    }

    /**
     * Sets name directly without VOUtil.get, unlike setName.
     */
    public AdminRecommendChannel(String name) {
        this.name = name;
    }

    /**
     * Returns the column count, or the pos argument itself when column is null. For example, a
     * null list with pos 3 yields 3.
     */
    public int getColumnSize(int pos) {
        return column != null ? column.size() : pos;
    }

    /**
     * Reads the raw column field rather than getColumn. When columns exist, it gives the node
     * count of column twoPos; when column is null, it gives 0.
     */
    public int getNodeSize(int twoPos) {
        return column == null ? 0 : column.get(twoPos).getNode().size();
    }

    /**
     * Two channels are equal when their names match, so List.contains and indexOf find a channel
     * by name alone.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof AdminRecommendChannel))
            return false;
        else return ((AdminRecommendChannel) o).getName().equals(getName());

    }

    /**
     * This and the helpers below read the raw column field. twoPos and threePos must be valid
     * indices, or List.get throws IndexOutOfBoundsException.
     */
    public String getColumnId(int twoPos) {
        return column.get(twoPos).getId();
    }

    public String getNodeId(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getId();
    }

    public String getSecondName(int twoPos) {
        return column.get(twoPos).getName();
    }

    public String getThreeName(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getName();
    }

    public AdminRecommendChannelMustField.ImageSize getImageSize(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getMustField().imageSize;
    }

    public AdminRecommendChannelFieldsSize getFieldsSize(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getMustField().fieldsSize;
    }

    public List<AdminRecommendChannelCate> getCateList(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getMustField().cate;
    }

    public List<String> getNecessityData(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getMustField().data;
    }

    public AdminRecommendChannelNecessarily getNecessarily(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getMustField().necessarily;
    }

    public AdminRecommenExtendFields getExtendFileds(int twoPos, int threePos) {
        return column.get(twoPos).getNode().get(threePos).getMustField().extendFields;
    }

    public List<AdminRecommendChannelNode> getNode(int twoPos) {
        return column.get(twoPos).getNode();
    }
}
