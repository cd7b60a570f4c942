/*
 * Holds a special's header as plain text. Every field starts non-null: name and top_url start
 * empty, and both counts start at "0". A header the server left out therefore still reads without
 * nulls, though the setters store whatever they are given, including null.
 */
package com.huawei.it.xinsheng.lib.publics.news.bean;

import z.td.component.bean.base.BaseBean;

/**
 * The header of a special: its name, top picture and counts.
 */
public class NormalSpecialHeadBean extends BaseBean {
    private String name = "";
    private String top_url = "";
    private String viewCount = "0";
    private String replyCount = "0";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTop_url() {
        return top_url;
    }

    public void setTop_url(String top_url) {
        this.top_url = top_url;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }
}
