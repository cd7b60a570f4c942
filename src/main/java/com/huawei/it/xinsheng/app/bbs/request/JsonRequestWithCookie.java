/*
 * Sends a Volley JSON request with JSON headers and, while isSetCookie returns true, the SSO
 * cookie from MjetUtil. It reads every reply body as UTF-8 and hands the listener a JSONObject. A
 * top-level array is wrapped in an object under PARSEARRAYNAME. A body that cannot be parsed
 * becomes an error whose message is the raw body text.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.huawei.it.xinsheng.lib.mjet2.MjetUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import z.td.component.utils.JsonUtil;
import z.td.component.utils.LogUtil;

public class JsonRequestWithCookie extends JsonObjectRequest {
    
    /**
     * 返回数据为JSON数组时，包装进JSONObject所用的键名
     */
    public static final String PARSEARRAYNAME = "z";
    
    /**
     * Used only in getHeaders, to fetch the SSO cookie.
     */
    private Context context;
    
    public JsonRequestWithCookie(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
        Response.ErrorListener errorListener, Context ctx) {
        super(method, url, jsonRequest, listener, errorListener);
        this.context = ctx;
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        
        // A new map is built on each call, so these are the only headers sent; nothing from the
        // superclass headers is merged in.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // Always true here; a subclass can override isSetCookie to return false and send the
        // request without a Cookie header.
        if (isSetCookie()) {
            headers.put("Cookie", MjetUtil.getSSOCookie(context));
        }
        return headers;
    }
    
    /**
     * 是否在请求头中携带SSO Cookie
     * 
     * @return
     */
    public boolean isSetCookie() {
        
        return true;
    }
    
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try {
            // The body is decoded as UTF-8 whatever charset the response headers declare.
            String jsonString = new String(response.data, "UTF-8");
            final JSONObject jo;
            // When JsonUtil.parseObject yields null but parseArray yields an array, the array is
            // wrapped: a body of [1,2] reaches the listener as {"z":[1,2]}.
            if (JsonUtil.parseObject(jsonString) == null) {
                final JSONArray array = JsonUtil.parseArray(jsonString);
                if (array != null) {
                    jo = new JSONObject();
                    jo.put(PARSEARRAYNAME, array);
                } else {
                    // If the body is neither an object nor an array, this constructor throws and
                    // the catch below produces the error response.
                    jo = new JSONObject(jsonString);
                }
            } else {
                jo = new JSONObject(jsonString);
            }
            
            result = Response.success(jo, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            
            LogUtil.$_sys("---Exception---" + e.getMessage());
            try {
                // The error message is the server's raw body text, so the error listener can still
                // read what came back.
                result = Response.error(new VolleyError(new String(response.data, "UTF-8")));
            } catch (UnsupportedEncodingException e1) {
                LogUtil.$_sys("---Exception---" + e1.getMessage());
                result = Response.error(new VolleyError(response));
            }
            
            
        }
        return result;
    }
    
}
