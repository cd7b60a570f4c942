/*
 * Groups one page of a special: the header in info, the count in count, and the page's thread rows
 * in result. Every field starts non-null, so an empty page gives count "0", a blank header and an
 * empty list.
 */
package com.huawei.it.xinsheng.lib.publics.news.bean;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/**
 * A page of a special (Special/index): its header, its thread count and the page's threads.
 */
public class NormalSpecialWrapResult extends BaseBean {
    private String count = "0";
    private NormalSpecialHeadBean info = new NormalSpecialHeadBean();
    private List<NormalSpecialTopicBean> result = new ArrayList<>();

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public NormalSpecialHeadBean getInfo() {
        return info;
    }

    public void setInfo(NormalSpecialHeadBean info) {
        this.info = info;
    }

    /**
     * Returns the stored list itself, so adding to it changes this page.
     */
    public List<NormalSpecialTopicBean> getResult() {
        return result;
    }

    public void setResult(List<NormalSpecialTopicBean> result) {
        this.result = result;
    }
}
