package com.huawei.it.xinsheng.lib.publics.news.bean;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResult;

/**
 * A thread of a special: a thread row with the address of its page.
 */
public class NormalSpecialTopicBean extends ModuleResult {
    /**
     * There is no default, so this is null until set.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
