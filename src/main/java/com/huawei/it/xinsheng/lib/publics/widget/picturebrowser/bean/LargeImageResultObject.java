package com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean;

import java.util.ArrayList;

import z.td.component.bean.base.BaseBean;

/**
 * A page of a thread's images: how many the thread has, which one is current, and the images.
 */
public class LargeImageResultObject extends BaseBean {

    private int sum;
    private int currentIndex;
    /**
     * The list is made once and handed out as it is. There is no setter, so callers fill it
     * through getLargeImageInfos.
     */
    private final ArrayList<LargeImageObject> largeImageInfos = new ArrayList<>();

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ArrayList<LargeImageObject> getLargeImageInfos() {
        return largeImageInfos;
    }
}
