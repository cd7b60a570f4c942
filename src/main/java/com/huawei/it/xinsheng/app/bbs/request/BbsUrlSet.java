package com.huawei.it.xinsheng.app.bbs.request;

import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;

import z.td.component.utils.StringUtil;

/**
 * <功能简述> 论坛接口地址集合
 */
public class BbsUrlSet {

    public static final String TOPIC_LIST_ACTION = "topicList";
    public static final String MY_TOPIC_LIST_ACTION = "myTopicList";

    /**
     * <br/>功能简述: 获取我的版块主题列表url
     *
     * @param fid 版块 id
     * @return String
     */

    public static String getMyTopiclistUrl(String fid) {
        // Requests the "myTopicList" action for a single board; the fid is passed through as
        // given, without URL encoding.
        return UrlManager.phpUrlMobile("forum", MY_TOPIC_LIST_ACTION, new String[]{"fid", fid});
    }

    /**
     * Same action as getMyTopiclistUrl but with isall=1 instead of a board id, so no fid parameter
     * is sent.
     */
    public static String getAllMyTopiclistUrl() {
        return UrlManager.phpUrlMobile("forum", MY_TOPIC_LIST_ACTION, new String[]{"isall", "1"});
    }

    /**
     * <br/>功能简述:获取版块主题列表接口地址
     *
     * @param fid                版块ID
     * @param tclass             主题分类ID
     * @param orderby            排序方式
     * @param searchtype         搜索类型
     * @param lastTidcTime       上一页最后主题的发表时间
     * @param lastTidrTime       上一页最后主题的回复时间
     * @param sign               签名
     * @param jobSearch          直接拼接在地址末尾的搜索附加字段
     * @param cityId             城市ID
     * @param keyword            搜索内容
     * @param isSpecialServer    专属列表
     * @param isFixedCate        固定分类
     * @return String 接口地址
     */
    public static String getModulelistUrl(String fid, String tclass, int orderby, int searchtype, String lastTidcTime,
                                          String lastTidrTime, String sign, String jobSearch, final String cityId,
                                          final String keyword, final String isSpecialServer, final String isFixedCate) {
        // Only keyword is URL-encoded here. jobSearch is appended after the built URL as raw text,
        // so it must already carry its own separator and encoding, for example "&job=2". The
        // "seachType" spelling is the parameter name sent to the server and must be kept. isJob is
        // always "1".
        return UrlManager.phpUrlMobile("forum", TOPIC_LIST_ACTION,
                new String[]{"fid", fid, "tclass", tclass, "cityId", cityId, "orderBy", String.valueOf(orderby),
                        "seachType", String.valueOf(searchtype), "lastTidcTime", lastTidcTime, "lastTidrTime",
                        lastTidrTime, "keyword", StringUtil.encodeURL(keyword), "sign", sign, "isJob", "1",
                        "isSpecialServer", isSpecialServer, "isFixedCate", isFixedCate}) + jobSearch;
    }

}
