/*
 * Bean for a special topic's header data: its name, its share URL, a shareable flag held as a
 * string, and a list of string pairs for sorting. Each field is read and written through
 * VOUtil.get.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import android.util.Pair;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.ArrayList;
import java.util.List;

import z.td.component.bean.base.BaseBean;

public class SpecialTopListBean extends BaseBean {
    private String name;
    private String share_url;
    private String shareable;
    /**
     * Starts as an empty list. Each entry is an android.util.Pair of two strings.
     */
    private List<Pair<String, String>> sortList = new ArrayList<>();

    public String getName() {
        return VOUtil.get(name);
    }

    public void setName(String name) {
        this.name = VOUtil.get(name);
    }

    public String getShare_url() {
        return VOUtil.get(share_url);
    }

    public void setShare_url(String share_url) {
        this.share_url = VOUtil.get(share_url);
    }

    public String getShareable() {
        return VOUtil.get(shareable);
    }

    public void setShareable(String shareable) {
        this.shareable = VOUtil.get(shareable);
    }

    public List<Pair<String, String>> getSortList() {
        return VOUtil.get(sortList);
    }

    public void setSortList(List<Pair<String, String>> sortList) {
        this.sortList = VOUtil.get(sortList);
    }
}
