package com.huawei.it.xinsheng.lib.publics.bbs.bean.param;

/**
 * The request for a thread's images: the thread, its kind (0 forum, 1 circle), the image to start
 * from (empty: the first), the direction to page in and how many rows.
 */
public class TopicImagesParam {

    private String imageId;
    private String tid;
    private String direction;
    private String rowCount;
    private int type;

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The request's parameters as name, value pairs. */
    public String[] toParams() {
        // Names and values alternate: even indexes hold names, odd ones their values. Unset
        // strings stay null. An unset type is 0 and is sent as "0".
        return new String[]{"tid", tid, "imageId", imageId, "direction", direction, "rowCount", rowCount,
                "type", String.valueOf(type)};
    }
}
