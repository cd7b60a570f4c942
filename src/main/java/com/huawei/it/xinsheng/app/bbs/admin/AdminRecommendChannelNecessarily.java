/*
 * Wraps one flag, img_neces, that states whether an image is required for a node's must-field.
 * Both accessors pass the flag through VOUtil.get.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendChannelNecessarily extends BaseBean {
    private String img_neces;//验证图片是否是必须的1表示相关数据有，不是必须的0表示相关数据无

    public String getImg_neces() {
        return VOUtil.get(img_neces);
    }

    public void setImg_neces(String img_neces) {
        this.img_neces = VOUtil.get(img_neces);
    }
}
