/*
 * Holds the special items under the field name result. The list starts empty and is read through
 * VOUtil.get.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/**
 * 专题列表bean
 */
public class SpecialListBean extends BaseBean {
    private List<SpecialListItemBean> result = new ArrayList<>();

    public List<SpecialListItemBean> getResult() {
        return VOUtil.get(result);
    }
}
