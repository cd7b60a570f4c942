/*
 * Holds one attachment's fields as strings. The id, thumbnail URL, URL and name can be read back.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import z.td.component.bean.base.BaseBean;

/**
 * An attachment of a thread (an image or a file).
 */
public class AttachResult extends BaseBean {

    /**
     * All fields start null, unlike the "" defaults of the detail beans, so any read needs a null
     * check.
     */
    private String attachId;
    private String thumb_url;
    private String download;
    private String extension;
    private String size;
    private String url;
    private String name;
    private String status;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
