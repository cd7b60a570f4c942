package com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean;

import z.td.component.bean.base.BaseBean;

/**
 * One image of a thread as the picture browser lists it: its attachment id, place in the thread,
 * address, file type, download address and size.
 */
public class LargeImageObject extends BaseBean {

    /**
     * Only imageUrl can be read back here. The other fields are only set.
     */
    private String imageId;
    private String imageIndex;
    private String imageUrl;
    private String imageType;
    private String download;
    private int size;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageIndex(String imageIndex) {
        this.imageIndex = imageIndex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
