/*
 * Holds the forum's post sort codes and post filter type strings, plus a helper that checks
 * whether a comma-separated string contains an exact item.
 */
package com.huawei.it.xinsheng.app.bbs.util;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * <功能简述> 论坛常量及工具类
 */
public class BbsConstant {
    /**
     * 最新回复
     */
    public static final int REFLUSH_NEW_REPLY_CARD_LAST = 1;

    /**
     * 最新发表
     */
    public static final int REFLUSH_NEW_CARD_PUBLISH = 2;

    /**
     * 最多回复
     */
    public static final int REFLUSH_MOST_REPLY_CARD_LAST = 3;

    /**
     * 最多查看
     */
    public static final int REFLUSH_MOST_VIEW_CARD_LAST = 4;


    /**
     * 帖子筛选条件 全部
     */
    public static final String FILTER_CARD_TYPE_ALL = "all";
    /**
     * 帖子筛选条件 附件
     */
    public static final String FILTER_CARD_TYPE_ATTACH = "attach";
    /**
     * 帖子筛选条件 辩论
     */
    public static final String FILTER_CARD_TYPE_DEBATE = "debate";
    /**
     * 帖子筛选条件 dist
     */
    public static final String FILTER_CARD_TYPE_DIST = "dist";
    /**
     * 帖子筛选条件 group
     */
    public static final String FILTER_CARD_TYPE_GROUP = "group";
    /**
     * 帖子筛选条件 whole
     */
    public static final String FILTER_CARD_TYPE_WHOLE = "whole";
    /**
     * 帖子筛选条件 图片
     */
    public static final String FILTER_CARD_TYPE_IMAGE = "image";
    /**
     * 帖子筛选条件 周末
     */
    public static final String FILTER_CARD_TYPE_WEEKEND = "weekend";
    /**
     * 帖子筛选条件 视频
     */
    public static final String FILTER_CARD_TYPE_VIDEO = "video";

    /**
     * 帖子筛选条件 帖子推荐
     */
    public static final String FILTER_CARD_TYPE_RECOMMEND = "recommend";

    /**
     * 帖子筛选条件 投票
     */
    public static final String FILTER_CARD_TYPE_VOTE = "vote";

    /**
     * 帖子筛选条件 问答
     */
    public static final String FILTER_CARD_TYPE_QUESTION = "question";


    /**
     * 帖子筛选条件 翻译
     */
    public static final String FILTER_CARD_TYPE_TRANSLATE = "translate";


    /**
     * <br/>功能简述:判断逗号分隔的内容中是否包含指定项
     *
     * @param content 目标内容
     * @param key     判断内容
     * @return boolean
     */
    public static boolean isHasContain(String content, String key) {
        // A null or empty content returns false without splitting.
        boolean isHas = false;
        if (!TextUtils.isEmpty(content)) {
            // Items are compared exactly, with no trimming: content "a, b" with key "b" gives
            // false, because the second item is " b".
            List<String> lstContent = Arrays.asList(content.split(","));
            // Splitting drops trailing empty strings, so content such as "," gives an empty list
            // and the result stays false.
            if (!lstContent.isEmpty()) {
                // A null key finds no match, because split never yields null items.
                if (lstContent.contains(key)) {
                    isHas = true;
                }
            }
        }
        return isHas;
    }

}
