package com.huawei.it.xinsheng.lib.publics.news.bean;

import z.td.component.bean.base.BaseBean;

/**
 * A topic of a special column: its page, picture, name and counts.
 */
public class SpecialTopicBean extends BaseBean {
    /**
     * id is the key HistoryType.isBrowser looks up; all fields start null.
     */
    public String id;
    public String name;
    public String url;
    public String img_url;
    public String visitCount;
    public String replyCount;
}
