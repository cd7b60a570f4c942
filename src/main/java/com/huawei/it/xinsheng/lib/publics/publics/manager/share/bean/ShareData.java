/*
 * Holds one share. Kind, title and address are fixed when it is built. The item id and summary are
 * set afterwards and stay null until then. ShareType builds it with its constant's name as the
 * kind, and ShareDialog reads the title and address from it.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean;

import java.io.Serializable;

/**
 * What is shared: its kind, title, address, summary and the id of the shared item.
 */
public class ShareData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String type;
    private final String title;
    private final String url;
    /**
     * Null until setShareInfoId is called, since the constructor leaves it unset.
     */
    private String shareInfoId;
    private String shareSummary;

    public ShareData(String type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getShareInfoId() {
        return shareInfoId;
    }

    public void setShareInfoId(String shareInfoId) {
        this.shareInfoId = shareInfoId;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }
}
