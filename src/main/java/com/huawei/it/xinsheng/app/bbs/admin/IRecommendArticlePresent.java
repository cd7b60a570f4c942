/*
 * Presenter contract with one request method for each step of recommending or cancelling a
 * recommendation. The steps are the source list, channel tree, required fields, cancel data, and
 * the two submits. Every method returns void and takes a Context.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.RecommendToChannelParam;

public interface IRecommendArticlePresent {
    //请求板块资源
    void requestSourceList(Context context);
    //请求板块信息
    void requestChannelData(Context context);
    //提交数据
    void requestSubmitData(Context context,RecommendToChannelParam param);
    //获取必填字段
    void requestnecessityData(Context context);
    //请求板块信息- 取消推荐
    void requestChannelCancelData(Context context, String boardId);

    //提交取消推荐数据
    void requestSubmitCancel(Context context,String jsonArray);
}
