/*
 * Presenter for the article-recommend admin screen: each method starts a ManagerRequest call and
 * passes its JSON reply back to the IRecommendArticleView. The initial load is a chain. The source
 * list is fetched first, and once it answers, the channel list is fetched; the view's loading
 * state spans both requests. The cancel-channel and submit requests show loading themselves and
 * end it in either callback, while the submit-cancel request never touches loading. Every failure
 * callback hands the view a HandleResult with status 0 and the server message.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.RecommendToChannelParam;
import com.huawei.it.xinsheng.lib.publics.bbs.request.ManagerRequest;
import com.huawei.it.xinsheng.lib.publics.widget.cardview.HandleResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.LogUtil;

public class RecommendArticlePresent implements IRecommendArticlePresent {

    /**
     * Receives every result. It is set once in the constructor and used from the network
     * callbacks.
     */
    private IRecommendArticleView view;

    public RecommendArticlePresent(IRecommendArticleView view) {
        this.view = view;
    }

    @Override
    public void requestSourceList(final Context context) {
        // Loading starts here, but on success it is ended only by the channel request's callbacks;
        // this request ends it itself only on failure.
        view.startLoading();
        ManagerRequest.requestSourceList(context, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject jsonObject) {
                super.onResponseClass(jsonObject);
                // The channel request is started before parsing, so a malformed source list still
                // lets the channel request run and end loading.
                requestChannelData(context);
                try {
                    List<AdminRecommendSource> sourcelist = new ArrayList<>();
                    // getJSONArray throws JSONException when "data" is missing or is not an array.
                    // The catch below only logs, so the view then gets no source result.
                    JSONArray mArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < mArray.length(); i++) {
                        JSONObject mObj = mArray.getJSONObject(i);
                        // Each entry becomes a source built from its "en" and "cn" strings, with
                        // an empty string for an absent key; for example, {"en":"x"} yields ("x",
                        // "").
                        sourcelist.add(new AdminRecommendSource(mObj.optString("en", ""), mObj.optString("cn", "")));
                    }
                    view.handleSourceResult(sourcelist);
                } catch (JSONException e) {
                    LogUtil.$_sys("---Exception---" + e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(int i, @NonNull String msg) {
                super.onErrorResponse(i, msg);
                view.endLoading();
                view.handleError(new HandleResult(0, msg));
            }
        });
    }

    @Override
    public void requestChannelData(Context context) {
        ManagerRequest.requestChannelData(context, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                // Loading ends before parsing, so a parse failure below still clears the indicator
                // but delivers no channel list.
                view.endLoading();
                try {
                    JSONArray dataJsonObj = response.getJSONArray("data");
                    // The org.json array is turned back into text so fastjson can map each of its
                    // objects onto AdminRecommendChannel.
                    List<AdminRecommendChannel> dataList = JSON.parseArray(dataJsonObj.toString(), AdminRecommendChannel.class);
                    view.handleChannelResult(dataList);
                } catch (Exception e) {
                    LogUtil.$_sys("==Exception==" + e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(int i, @NonNull String msg) {
                super.onErrorResponse(i, msg);
                view.endLoading();
                view.handleError(new HandleResult(0, msg));
            }
        });
    }

    @Override
    public void requestChannelCancelData(Context context, String name) {
        view.startLoading();
        ManagerRequest.requestChannelCancelData(context, name, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject jsonObject) {
                super.onResponseClass(jsonObject);
                view.endLoading();
                try {
                    // The whole response object, not just its "data" array, is mapped onto
                    // AdminCancelRecommendChannel.
                    AdminCancelRecommendChannel recommendObj = JSON.parseObject(jsonObject.toString(), AdminCancelRecommendChannel.class);
                    view.handleCancelChannelResult(recommendObj);
                } catch (Exception e) {
                    LogUtil.$_sys("---Exception---" + e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(int i, @NonNull String msg) {
                super.onErrorResponse(i, msg);
                view.endLoading();
                view.handleError(new HandleResult(0, msg));
            }
        });
    }

    @Override
    public void requestSubmitCancel(final Context context, String name) {
        // No loading state is shown for this request. On success the view is not called; only
        // failures reach it.
        ManagerRequest.requestCancel(context, name, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject jsonObject) {
                super.onResponseClass(jsonObject);
                // The message is resolved from a string resource through the context captured by
                // this method.
                ToastEngine.$(context.getString(R.string.xsbbs_admin_cancel_sucess));
            }

            @Override
            public void onErrorResponse(int i, @NonNull String msg) {
                super.onErrorResponse(i, msg);
                view.handleError(new HandleResult(0, msg));
            }
        });
    }

    @Override
    public void requestnecessityData(Context context) {
        // This is the entry point for the initial load; it just starts the source-then-channel
        // chain.
        requestSourceList(context);
    }

    @Override
    public void requestSubmitData(final Context context, final RecommendToChannelParam recommendToChannelParam) {
        view.startLoading();
        ManagerRequest.requestRecommendToChannel(context, recommendToChannelParam, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                view.endLoading();
                // Success passes status 1 and a localized message to handleSubmitResult; the
                // response body is not read.
                view.handleSubmitResult(new HandleResult(1, context.getString(R.string.xsbbs_admin_recommend_sucess)));
            }

            @Override
            public void onErrorResponse(int i, @NonNull String msg) {
                super.onErrorResponse(i, msg);
                view.endLoading();
                view.handleError(new HandleResult(0, msg));
            }
        });
    }
}
