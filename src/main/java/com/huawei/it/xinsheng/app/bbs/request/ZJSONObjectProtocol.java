/*
 * Builds a Volley JSON request that carries cookies, with paging parameters added either to the
 * JSON body or to the URL. Subclasses supply the URL and the body. They may override the hooks
 * below to change the HTTP method, cookie use, where paging goes, the parameter names, the first
 * page and the page size. The page counter starts at limitFirstPage() and is moved by nextPage,
 * upPage, setCurrentPage and initPage. getRequest reads the counter on each call, so the page must
 * be set before the request is built.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import z.td.component.utils.LogUtil;
import z.td.component.utils.StringUtil;

public abstract class ZJSONObjectProtocol extends BaseProtocol<JSONObject> {

    private JsonObjectRequest jsonObjectRequest;
    private Context context;

    protected int currenPage;
    /**
     * Page size is read from limitNum() once, in the constructor, so later changes to that value
     * do not reach built requests.
     */
    private int limit_num;

    public ZJSONObjectProtocol(Context context) {
        super(context);
        this.context = context;
        currenPage = limitFirstPage();
        limit_num = limitNum();
    }

    @Override
    protected abstract String getUrl();

    public abstract JSONObject getJSONobjectParams();

    @Override
    public final Request<JSONObject> getRequest() {
        String url = getUrl();
        JSONObject jsoNobjectParams = getJSONobjectParams();
        if (isOpenLimitRequest()) {
            // With body paging, getJSONobjectParams() must not return null. Otherwise page and
            // size are appended to the URL, by default under the names "p" and "limit".
            if (isPostLimitRequest()) {
                try {
                    jsoNobjectParams.put(limitPageName(), currenPage);
                    jsoNobjectParams.put(limitNumName(), limit_num);
                } catch (JSONException e) {
                    LogUtil.$_sys("---Exception---" + e.getMessage());
                }
            } else
                url += StringUtil.jointingUrlParams(true, new String[]{limitPageName(), currenPage + "", limitNumName(), limit_num + ""});
        }
        // The same listener receives both success and error responses, and the cookie choice is
        // forwarded to this protocol's isSetCookie().
        jsonObjectRequest = new JsonRequestWithCookie(getRequestMethod(), url, jsoNobjectParams, mListener, mListener, context) {
            @Override
            public boolean isSetCookie() {
                return ZJSONObjectProtocol.this.isSetCookie();
            }
        };
        // Uses a 10-second timeout, no retries and a backoff multiplier of 1.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 1f));
        return jsonObjectRequest;
    }

    public boolean isSetCookie() {
        return true;
    }

    public int getRequestMethod() {
        return com.android.volley.Request.Method.POST;
    }

    @Override
    public boolean isLoadLocal() {
        return false;
    }

    /**
     * 是否开启页数限制
     */
    public boolean isOpenLimitRequest() {
        return true;
    }

    /**
     * 是否将页数限制在post体中
     */
    public boolean isPostLimitRequest() {
        return false;
    }

    /**
     * 第一次请求页数
     */
    public int limitFirstPage() {
        return 1;
    }

    /**
     * 每页请求数量
     */
    public int limitNum() {
        return 20;
    }

    /**
     * 分页名称
     */
    public String limitPageName() {
        return "p";
    }

    /**
     * 每页请求数量名称
     */
    public String limitNumName() {
        return "limit";
    }

    /**
     * 下一页
     */
    public void nextPage() {
        currenPage++;
    }

    /**
     * 当前页
     */
    public int getCurrentPage() {
        return currenPage;
    }

    /**
     * 设置当前页
     */
    public void setCurrentPage(int page) {
        currenPage = page;
    }

    /**
     * 上一页
     */
    public void upPage() {
        // Going back from page 1 or lower resets to limitFirstPage() instead of reaching 0.
        if (currenPage > 1) {
            currenPage -= 1;
        } else {
            initPage();
        }
    }

    /**
     * 重新从第一页加载
     */
    public void initPage() {
        currenPage = limitFirstPage();
    }
}
