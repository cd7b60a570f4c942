/*
 * Builds PHP URLs for the mobile Special module and sends them through ProtocolEngine's net
 * protocol, with results going to the given IBaseCall. Each method first sets the listener's
 * response class to JSONObject, then sets the URL and listener, and calls loadDataForce.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.content.Context;

import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;

import org.json.JSONObject;

import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * 作用：专题帖子列表相关请求
 * 
 * @ClassName: SpecialTopRequest
 */
public final class SpecialTopRequest {
    
    /**
     * 加载帖子列表类型信息
     * 
     * @param context
     * @param domain
     * @param listener
     */
    public static void requestSpecialListType(Context context,String domain, IBaseCall<JSONObject> listener) {
        // Set before the request starts so the listener receives its result as a JSONObject.
        listener.setResponseClazz(JSONObject.class);
        ProtocolEngine.get().getNetProtocol(context).setReqUrl(UrlController.getPHPUrlByFormat("mobile", "Special", "listsInfo", new String[]{"domain",domain}))
            .setListener(listener).loadDataForce();
        
    }
    
    /**
     * 加载帖子列表数据
     * @param context
     * @param listener
     */
    public static void requestSpecialListData(Context context,String domain,String sortBy,int currentPage, IBaseCall<JSONObject> listener) {
        listener.setResponseClazz(JSONObject.class);
        // Parameters go as alternating key/value strings, for example
        // {"domain",d,"currentPage","2","rowCount","30","sortBy",s}; the page size is fixed at 30.
        ProtocolEngine.get().getNetProtocol(context).setReqUrl(UrlController.getPHPUrlByFormat("mobile", "Special", "lists", new String[]{"domain",domain,"currentPage",currentPage+"","rowCount",30+"","sortBy",sortBy})).setListener(listener).loadDataForce();
    }
    
    
    
    
    
}
