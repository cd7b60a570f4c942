/*
 * Base for loaders of one result type T that try a local source first and then the network,
 * reporting outcomes to a ZNetRequestListener. loadData picks LoadLocal when isLoadLocal is true,
 * otherwise LoadNet after check(). LoadLocal runs loadFromLocal on an AsyncTask or inline and
 * posts the result or error to the handler. The handler calls the listener and then chains into
 * LoadNet when isLoadNet is true. LoadNet queues the request from getRequest on
 * VolleyRequestManager. Subclasses steer the flow through the is* flags, loadFromLocal, getUrl and
 * getRequest.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.LogUtil;
import z.td.component.utils.NetUtils;
import z.td.component.utils.ResourceUtil;

public abstract class BaseProtocol<T> {
	private final String TAG = "BaseProtocol";
	private final int NONE = 0;
	/**
	 * WHAT_* values go in Message.what and TYPE_* or CHECK_TYPE_* values go in arg1; every message
	 * here sets arg2 to NONE.
	 */
	private final int WHAT_LOCAL = 1;
	private final int WHAT_CHECK = 2;
	private final int TYPE_SUCCESS = -1;
	private final int TYPE_FAILD = -2;
	private static final int CHECK_TYPE_NET = 0; // 无网络
	private static final int CHECK_TYPE_UNLOGIN = 1; // 未登录

	/**
	 * Called without a null check in onPreExecute and LoadNet, so setListener must come before
	 * loading starts; only the handler checks it for null.
	 */
	protected ZNetRequestListener<T> mListener; // 回调

	/**
	 * Held only so stopLoadLocal can cancel it; each async LoadLocal replaces it.
	 */
	private AsyncTask<Void, Void, T> task_local; // 异步读取本地数据
	private Request<T> mRequest; // 网络请求
	
	protected Context mContext;

	public BaseProtocol(Context context) {
		mContext = context;
	}

	/**
	 * <b>函数描述：</b>调用本地数据或网络请求数据
	 */
	public void loadData() {
		// With the defaults the local branch always wins, and the network is reached only when the
		// handler receives a local message. A null local result with no exception posts nothing,
		// so no network request follows.
		if (isLoadLocal()) {
			LoadLocal(); // 本地加载
		} else if (check() && isLoadNet()) {
			LoadNet();
		}
	}

	/**
	 * <b>函数描述：</b>加载本地
	 */
	public final void LoadLocal() {
		if (isLoadLocalCThread()) {
			task_local = new ZAsyncTask() {

				@Override
				protected void onPreExecute() {
					mListener.onLocalRequestPre();
				}

				@Override
				protected T doInBackground(Void... voids) {
					T result = null;
					try {
						result = loadFromLocal();
					} catch (Exception e) {
						// The failure is posted from the worker thread and result stays null, so
						// onPostExecute adds no second message.
						LogUtil.e(TAG, "LoadFromLocal error : " + e);
						handler.obtainMessage(
								WHAT_LOCAL,
								TYPE_FAILD,
								NONE,
								new VolleyError(e))
								.sendToTarget();
					}
					return result;
				}

				@Override
				protected void onPostExecute(T result) {
					if (result != null) {
						handler.obtainMessage(WHAT_LOCAL, TYPE_SUCCESS, NONE,
								result).sendToTarget();
					}
				};
			}.execute();
		} else {
			// loadFromLocal runs on the caller's thread, but the outcome still goes through the
			// handler, so the listener is called only after LoadLocal has returned.
			try {
				T result = loadFromLocal();
				if (result != null) {
					handler.obtainMessage(WHAT_LOCAL, TYPE_SUCCESS, NONE,
							result).sendToTarget();
				}
			} catch (Exception e) {
				LogUtil.e(TAG, "LoadFromLocal Exception : " + e.getMessage());
				handler.obtainMessage(WHAT_LOCAL, TYPE_FAILD, NONE,
						new VolleyError(e)).sendToTarget();
			}
		}
	}

	/**
	 * <b>函数描述：</b>加载网络
	 */
	@SuppressWarnings("all")
	public final void LoadNet() {
		// A null URL only logs, and the listener gets no callback.
		if (getUrl() == null) {
			LogUtil.e("BaseProtocol", "URL为null.");
		} else {
			if (check()) { // 先判断
				mListener.onNetRequestPre();
				mRequest = getRequest();
				VolleyRequestManager.getInstance().addRequest(mRequest);
			} else {
				// check() has already posted the no-network error; an Activity context is then
				// closed as well.
				if (mContext instanceof Activity) {
					((Activity) mContext).finish();
				}
			}
		}
	}


	@SuppressWarnings("unused")
	protected boolean check() {
		boolean isCanRequest = false;
		// When offline, each call shows a toast and posts a WHAT_CHECK message that becomes an
		// onErrorResponse with the no-network text.
		if (NetUtils.isNetworkConnected(mContext)) {
			isCanRequest = true;
		} else {
			ToastEngine.$(R.string.string_no_network);
			handler.obtainMessage(WHAT_CHECK, CHECK_TYPE_NET, NONE)
					.sendToTarget();
		}
		return isCanRequest;
	}

	// 异步
	public abstract class ZAsyncTask extends
			AsyncTask<Void, Void, T> {

	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the protocol, so
	 * the listener calls made here run on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_LOCAL: {
				switch (msg.arg1) {
				case TYPE_SUCCESS:
					T result = (T) msg.obj;
					if (mListener != null) {
						mListener.onResponse(result);
					}
					break;
				case TYPE_FAILD:
					Exception error = (Exception) msg.obj;
					if (mListener != null) {
						mListener.onErrorResponse((VolleyError) error);
					}
					break;


				}
				// Runs after both success and failure, so a local error does not stop the network
				// load.
				if (isLoadNet()) {
					LoadNet();
				}
				break;
			}
			case WHAT_CHECK: {
				if (mListener != null) {
					if (msg.arg1 == CHECK_TYPE_NET) {
						mListener.onErrorResponse(new VolleyError(
								ResourceUtil.getString(R.string.string_no_network)));
					} else if (msg.arg1 == CHECK_TYPE_UNLOGIN) {
						mListener
								.onErrorResponse(new VolleyError(
										ResourceUtil.getString(R.string.string_loading_fail2)));
					}

				}
				break;
			}
			}
		};
	};

	/**
	 * <b>函数描述：</b> 加载本地,需要重写返回值
	 *
	 * @return T 加载本地的数据
	 */
	protected T loadFromLocal() {
		// When isLoadLocalCThread is true this runs on an AsyncTask worker thread. A thrown
		// exception reaches the listener as a VolleyError, while null reports nothing.
		return null;
	}

	/**
	 * <b>函数描述：</b>停止加载本地
	 */
	public boolean stopLoadLocal() {
		if (task_local != null) {
			// cancel(true) may interrupt loadFromLocal. Returns false when no async load was
			// started or when it has already completed.
			return task_local.cancel(true);
		}
		return false;
	}

	/**
	 * <b>函数描述：</b>停止网络请求
	 */
	public void stopLoadNet() {
		// Only the latest request is cancelled, because each LoadNet overwrites mRequest.
		if (mRequest != null) {
			mRequest.cancel();
		}
	}

	/**
	 * <b>函数描述：</b>本地
	 *
	 * @return true 加载本地；
	 */
	public boolean isLoadLocal() {
		return true;
	}

	/**
	 * <b>函数描述：</b>在异步线程中加载本地
	 *
	 * @return true 在异步线程中加载本地；
	 */
	public boolean isLoadLocalCThread() {
		return true;
	}

	/**
	 * <b>函数描述：</b>网络
	 *
	 * @return true 加载网络；
	 */
	public boolean isLoadNet() {
		return true;
	}

	/**
	 *游客状态是否可访问
	 */
	public boolean canVisitorRequest() {
		return false;
	}

	/**
	 * <b>函数描述：</b>加载网络地址,需要重写返回值
	 *
	 * @return String 网络地址
	 */
	protected abstract String getUrl();

	/**
	 * <b>函数描述：</b> 添加请求到请求队列中,需要重写返回值
	 *
	 * @return Request<T> 请求
	 */
	public abstract Request<T> getRequest();

	// ********************* 回调 ********************
	/**
	 * <b>函数描述：</b><br>
	 * 设置监听
	 *
	 * @param listener .
	 */
	public void setListener(ZNetRequestListener<T> listener) {
		mListener = listener;
	}
	
	protected ZNetRequestListener<T> getListener(){
		return mListener;
	}
}
