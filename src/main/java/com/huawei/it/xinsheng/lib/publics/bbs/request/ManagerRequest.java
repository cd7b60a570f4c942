package com.huawei.it.xinsheng.lib.publics.bbs.request;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.RecommendToChannelParam;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.TopicImagesParam;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * The board admins' requests to the forum server, sent with the signed-in user's session. An answer
 * whose "code" is not 1 reaches the listener's onErrorResponse with that code and its "desc".
 */
public class ManagerRequest {

    /** The sources a recommendation can name ("data": [{"en": key, "cn": text}]). */
    public static void requestSourceList(Context context, IBaseCall<JSONObject> listener) {
        post(UrlManager.phpUrlMobile("Recommend", "sourceList"), null, listener);
    }

    /** The channels with their columns and nodes, each node with its rules ("mustField"). */
    public static void requestChannelData(Context context, IBaseCall<JSONObject> listener) {
        post(UrlManager.phpUrlMobile("Recommend", "channelList"), null, listener);
    }

    /** The recommendations thread tid has now ("result": [{id, channel, column, node}]). */
    public static void requestChannelCancelData(Context context, String tid, IBaseCall<JSONObject> listener) {
        post(UrlManager.phpUrlMobile("Recommend", "recommendList", "tid", tid), null, listener);
    }

    /** Withdraws the recommendation id. */
    public static void requestCancel(Context context, String id, IBaseCall<JSONObject> listener) {
        post(UrlManager.phpUrlMobile("Recommend", "cancel", "id", id), null, listener);
    }

    /** Recommends a thread to a channel's node. */
    public static void requestRecommendToChannel(Context context, RecommendToChannelParam param,
            IBaseCall<JSONObject> listener) {
        post(UrlManager.phpUrlMobile("Recommend", "toChannel"), param.getPostMap(), listener);
    }

    /** A thread's images ("sum", "currentKey", "imglist"). */
    public static void reqTopicImages(Context context, TopicImagesParam param, IBaseCall<JSONObject> listener) {
        // The param's name, value array is passed on as the URL's extra arguments.
        post(UrlManager.phpUrlMobile("forum", "topicImages", param.toParams()), null, listener);
    }

    /**
     * A null form is posted as an empty map.
     */
    private static void post(String url, Map<String, String> form, final IBaseCall<JSONObject> listener) {
        // Every stage is forwarded, so the listener gets onRequestPre and onRequestAfter as well
        // as the result.
        Requester.postJson(url, form == null ? Collections.<String, String>emptyMap() : form, new IBaseCall<JSONObject>() {
            @Override
            public void onRequestPre() {
                listener.onRequestPre();
            }

            @Override
            public void onResponseClass(JSONObject response) {
                // A missing or non-numeric code reads as 0 and so goes to onErrorResponse with
                // code 0.
                if (response.optInt("code") == 1) {
                    listener.onResponseClass(response);
                } else {
                    // Server refusals and transport errors both arrive through onErrorResponse;
                    // only the code and message tell them apart.
                    listener.onErrorResponse(response.optInt("code"), response.optString("desc"));
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                listener.onErrorResponse(code, msg);
            }

            @Override
            public void onRequestAfter() {
                listener.onRequestAfter();
            }
        });
    }
}
