/*
 * Holds one lazily created instance that owns a single Volley RequestQueue built on the
 * application context. Both add methods apply the same retry policy and then enqueue the request
 * on that shared queue.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import z.td.component.manager.ContextManager;

/**
 * 作用：Volley的唯一管理类
 * 
 * @ClassName: VolleyRequestManager
 */
public class VolleyRequestManager {
    
    private final static String TAG = "VolleyRequestManager";
    
    private static VolleyRequestManager instance = null;
    
    private RequestQueue requestQueue = null;
    
    private Context context = null;
    
    public static final int ERROR_CODE = -1;
    
    /**
     * Synchronized so that concurrent first calls create only one instance and one queue.
     */
    public synchronized static VolleyRequestManager getInstance() {
        if (instance == null) {
            instance = new VolleyRequestManager();
            instance.init();
        }
        return instance;
    }
    
    /**
     * Public, so calling it again replaces requestQueue with a new queue.
     */
    public void init() {
        context = ContextManager.getAppContext();
        requestQueue = Volley.newRequestQueue(context);
    }
    
    /**
     * 作用: 设置重试策略后加入请求队列
     * 
     * @param request 请求实体
     */
    public void addRequest(Request<?> request) {
        
        initRequest(request);
        requestQueue.add(request);
    }
    
    /**
     * 作用: 设置重试策略后加入请求队列
     * 
     * @param request 请求实体
     */
    public void addRequest5Queue(Request<?> request) {
        
        // Same steps as addRequest, on the same shared queue.
        initRequest(request);
        requestQueue.add(request);
    }
    
    private void initRequest(Request<?> request) {
        
        // 10000 ms timeout, 0 retries and a backoff multiplier of 1.0, so each request is tried
        // once and fails after 10 seconds with no reply.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
    }
}
