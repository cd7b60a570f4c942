package com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResult;

import z.td.component.bean.base.BaseBean;

/**
 * An item as the browse history records it: its id, its board (empty for a circle or another
 * kind of item) and its title.
 */
public class PersonalResult extends BaseBean {

    /**
     * No default: null until a factory method sets it.
     */
    private String id;
    /**
     * fid and title default to "" so an item from createOther has both empty, never null.
     */
    private String fid = "";
    private String title = "";

    public static PersonalResult create(ModuleResult thread) {
        PersonalResult result = new PersonalResult();
        result.id = thread.getTid();
        // A circle post records no board, so its fid is empty.
        result.fid = thread.isCircleCard() ? "" : thread.getFid();
        result.title = thread.getTitle();
        return result;
    }

    /** An item that is neither a thread nor a circle post, such as a special column. */
    public static PersonalResult createOther(String id) {
        PersonalResult result = new PersonalResult();
        result.id = id;
        return result;
    }

    public String getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }
}
