package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import z.td.component.bean.base.BaseBean;

/**
 * What the host hands the admin's recommend screen about the thread (a forum thread or a circle
 * post): its type ("forum" or "circle"), id, title, address, description, category and child
 * category name, and its view and reply counts. It travels as a Serializable extra under key.
 */
public class SkipAdminRecommendParam extends BaseBean {

    /**
     * The extra's name: the host puts this bean under it and the recommend screen reads it back by
     * it, so both sides must use this constant.
     */
    public static final String key = "SkipAdminRecommendParam";

    /**
     * Compared as text, so a type must be exactly "forum" or "circle".
     */
    private String type;
    private String tid;
    private String title;
    private String url;
    private String desc;
    private String category;
    private String tclassName;
    /**
     * The category's link goes alongside its name in category.
     */
    private String cateLink;
    /**
     * Both counts are kept as the text they arrive in and are never parsed here.
     */
    private String viewCount;
    private String replyCount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTclassName() {
        return tclassName;
    }

    public void setTclassName(String tclassName) {
        this.tclassName = tclassName;
    }

    public String getCateLink() {
        return cateLink;
    }

    public void setCateLink(String cateLink) {
        this.cateLink = cateLink;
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
