/*
 * Volley success and error callbacks, plus hooks around local and network loading and for saving
 * data locally.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import com.android.volley.Response;

public interface ZNetRequestListener<T> extends Response.Listener<T>, Response.ErrorListener {

	public void saveDataToLocal(T data);

	public void onLocalRequestPre();

	public void onNetRequestPre();

	public void onLocalRequestAfter();

	public void onNetRequestAfter();
}
