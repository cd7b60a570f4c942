/*
 * Copies a thread's title and voice URL into final fields when it is built, so later changes to
 * the thread do not reach it.
 */
package com.huawei.it.xinsheng.lib.publics.audio.bean;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResult;

/**
 * A voice post in the audio player's list.
 */
public class AudioBean {

    private final String title;
    private final String url;

    public AudioBean(ModuleResult thread) {
        this.title = thread.getTitle();
        this.url = thread.getVoiceUrl();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
