/*
 * Public, mutable field set for an admin recommend channel: id, name, image size, field sizes,
 * categories, data strings, a necessarily object and extended fields, with bean behaviour from
 * BaseBean.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import java.util.List;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendChannelMustField extends BaseBean {
    public String id;
    public String name;
    public ImageSize imageSize;
    public AdminRecommendChannelFieldsSize fieldsSize;
    public List<AdminRecommendChannelCate> cate;
    public List<String> data;
    public AdminRecommendChannelNecessarily necessarily;

    public AdminRecommenExtendFields extendFields;

    /**
     * Non-static, so each instance belongs to an outer object.
     */
    public class ImageSize extends BaseBean {
        public int width;
        public int height;
    }


}
