/*
 * Turns JSON responses from a ZJSONObjectProtocol into the states and pull modes of a
 * pull-to-refresh list holder. The constructor wires pull gestures to the protocol. Each pull
 * moves the protocol's page according to limitPullMode, records pull-down or pull-up in
 * currentDataType and calls LoadNet. onResponse reads code and errorInfo and calls the success or
 * failure hooks. When the protocol limits requests, it also sets the list state and pull mode from
 * getNowDataNum, limitNum and the current page. Subclasses supply the data through the hooks and
 * count getters.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshListView;

import org.json.JSONException;
import org.json.JSONObject;

import z.td.component.holder.PullListViewHolder;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.TimeUtils;

public abstract class ZJSONObjectHolderListenerImpl implements ZNetRequestListener<JSONObject> {
	private ZJSONObjectProtocol mProtocol;
	private Context mContext;
	private PullListViewHolder<?> holder;
	private IPerformPull iPerformPull;

		
	/**
	 * Starts as DATATYPE_PULLDOWN, so a response that arrives before any pull is handled as a
	 * pull-down; zero items then shows the empty state. DATATYPE_NONE is never assigned here.
	 */
	private int currentDataType = DATATYPE_PULLDOWN;
	
    /**首次加载*/
    public static final int DATATYPE_NONE = 0;
    /**下拉刷新*/
    public static final int DATATYPE_PULLDOWN = 1;
    /**上拉刷新*/
    public static final int DATATYPE_PULLUP = 2;
    
    /**
     * Paging styles returned by limitPullMode. DESC resets with initPage on pull-down and calls
     * nextPage on pull-up, and any other value such as ASC does the reverse. NUM calls upPage on
     * pull-down and nextPage on pull-up, with the allowed directions set from minPullPage and
     * maxPullPage.
     */
    public static final int LIMIT_PULL_MODE_DESC = 1;
    public static final int LIMIT_PULL_MODE_ASC = 2;
    public static final int LIMIT_PULL_MODE_NUM = 3;
    public ZJSONObjectHolderListenerImpl(Context context,ZJSONObjectProtocol protocol,PullListViewHolder<?> holder) {
		this.mContext=context;
		this.holder = holder;
		this.mProtocol = protocol;
		// Other methods use holder with no null check, so a non-null holder is needed before any
		// response or pull arrives.
		if (this.holder != null) {
			this.holder.getViewHolderIntance()
					.getPullTorefreshListView().setOnRefreshListener(
							new OnRefreshListener2Impl());
		}
	}
    
    @Override
	public final void onResponse(JSONObject response) {
        if(mProtocol==null) throw new RuntimeException("lack JsonObjectRequest");
		try {
			// A missing code counts as 1. An errorInfo containing "1000" anywhere is handled
			// first, and that early return still runs onNetRequestAfter in the finally block.
			int code = response.optInt("code", 1);
			String errormsg = response.optString("errorInfo");
			if (!TextUtils.isEmpty(errormsg) && errormsg.contains("1000")) {
				aginLoginSubThread();
				return;
			}
			switch (code) {
				default:
				case 0:
					// Any code but 1 and 1000 is a failure; a missing desc gives the generic error text.
					String desc = response.has("desc") ? response.getString("desc") : ResourceUtil.getString(2047148779);
					doAfaterRequestFailed(desc);
					break;
				case 1:
					this.saveDataToLocal(response);
					// On success, only the base doAfaterRequestSuccessed calls onRefreshComplete;
					// the limit branch below sets state and mode but does not stop the refresh.
					this.doAfaterRequestSuccessed(response,currentDataType);
					boolean isOpenLimitRequest = mProtocol.isOpenLimitRequest();
					if(isOpenLimitRequest){
                        setHolderMode();
						
                        // Example: with limitNum 20, a count of 12 goes to setHolderNoMoreData and
                        // a count of 20 goes to setHolderHasMoreData. With the default count of 0,
                        // any positive limit gives no more data.
                        int nowDataNum = getNowDataNum();
                        int limitNum = mProtocol.limitNum();
						if (nowDataNum < limitNum) {
                            setHolderNoMoreData();
                        }else {
                            setHolderHasMoreData();
                        }
					}else {
						holder.setStateSuccess();
					}
					break;
				// Reached only when errorInfo did not already contain "1000".
				case 1000:
					aginLoginSubThread();
					break;
			}
		} catch (JSONException e) {
			// Logged and swallowed. onNetRequestAfter still runs, but the holder state and refresh
			// indicator stay as they were.
			LogUtil.$_sys("---Exception---"+e.getMessage());
		}finally {
			this.onNetRequestAfter();
		}
	}

	private void aginLoginSubThread(){
        }

	/**
	 * <b>函数描述：</b>设置请求协议<br>
	 */
	public void setZJSONObjectProtocol(ZJSONObjectProtocol request) {
		this.mProtocol = request;
	}

	public void doAfaterRequestSuccessed(JSONObject response,int datatype ) {
		this.holder.getViewHolderIntance()
				.getPullTorefreshListView().onRefreshComplete();
	}

	@Override
	public void saveDataToLocal(JSONObject data) {

	}

	public void doAfaterRequestFailed(String desc) {
		holder.setStateError(desc);
		this.holder.getViewHolderIntance()
				.getPullTorefreshListView().onRefreshComplete();
	}

	/**
	 * <b>函数描述：</b>请求错误...<br>
	 * @param error <br>
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		// Failures from the network or from the protocol's offline check end here. The message
		// becomes the holder's error text, and the update time is refreshed as it is after a
		// response.
		holder.setStateError(error.getMessage());
		this.holder.getViewHolderIntance()
				.getPullTorefreshListView().onRefreshComplete();
		this.onNetRequestAfter();
	}

	/**
	 * <b>函数描述：</b>请求开始... <br>
	 */
	@Override
	public void onNetRequestPre() {
		this.holder.setStateLoading();
	}
	
	public int getNowDataNum(){
		return 0;
	}
	
	public int limitPullMode(){
        return LIMIT_PULL_MODE_DESC;
    }
	
	public int maxPullPage(){
        return 1;
    }
	public int minPullPage(){
        return 1;
    }
	
	/**
	 * <b>函数描述：</b>请求完成... <br>
	 */
	@Override
	public void onNetRequestAfter() {
		setUpdateTime();
	}

	@Override
	public void onLocalRequestAfter() {
		
	}

	@Override
	public void onLocalRequestPre() {
		
	}
	private void setUpdateTime(){
		// The label is a resource string followed by TimeUtils.getUpdateTime(), set on the loading
		// layout proxy obtained with (true, false).
		String label = TimeUtils.getUpdateTime();
		this.holder.getViewHolderIntance()
				.getPullTorefreshListView().getLoadingLayoutProxy(true, false).setLastUpdatedLabel(ResourceUtil.getString(2047148537)+label);
	}
	
	private class OnRefreshListener2Impl implements OnRefreshListener2{
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // The page moves first, then currentDataType, then LoadNet, so the response to this
            // request is handled as a pull-down.
            if (limitPullMode() == LIMIT_PULL_MODE_DESC){
                mProtocol.initPage();
            }else if (limitPullMode() == LIMIT_PULL_MODE_NUM) {
				mProtocol.upPage();
			}else{
				mProtocol.nextPage();
			}
			currentDataType = DATATYPE_PULLDOWN;
			mProtocol.LoadNet();
			if (iPerformPull!=null) {
				iPerformPull.onPull(ZJSONObjectHolderListenerImpl.IPerformPull.MODE_DOWN);
			}
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// NUM advances here like DESC; only other modes reset to the first page on pull-up.
			if (limitPullMode() == LIMIT_PULL_MODE_DESC || limitPullMode() == LIMIT_PULL_MODE_NUM) {
                mProtocol.nextPage();
            }else{
				mProtocol.initPage();
			}
			currentDataType = DATATYPE_PULLUP;
			mProtocol.LoadNet();
			PullToRefreshBase<ListView> listView = holder.getViewHolderIntance().getPullTorefreshListView();
			if (listView instanceof PullToRefreshListView) {
				ListView list = ((PullToRefreshListView) listView)
						.getRefreshableView();
				// Moves the list to its last row, count minus one, while the load runs.
				list.setSelectionFromTop(list.getCount() - 1, 0);
			}
			if (iPerformPull!=null) {
				iPerformPull.onPull(ZJSONObjectHolderListenerImpl.IPerformPull.MODE_UP);
			}
		}
	}
	
	
	/**
	 * <b>函数描述：</b>Tip:回调接口--- 当下拉或上拉时调用
	 */
	public interface IPerformPull{
		/**下拉*/
		public final static int MODE_DOWN = 1;
		/**上拉*/
		public final static int MODE_UP = 2;
		/**
		 * @param mode 下拉或上拉
		 * @see MODE_DOWN	下拉
		 * @see MODE_UP		上拉
		 */
		public void onPull(int mode);
	}
	/**
	 * <b>函数描述：</b>设置完成时回调接口
	 * @param iPerformPull 
	 * @return <br>
	 */
	public ZJSONObjectHolderListenerImpl setIPerformPull(IPerformPull iPerformPull) {
		this.iPerformPull = iPerformPull;
		// Returns this so the call can be chained after the constructor.
		return this;
	}


	/**
	 * <b>函数描述：</b>根据数据量设置状态<br>
	 */
	private void setHolderMode() {
		// Zero items means empty only on a pull-down; a pull-up that adds nothing stays in
		// success. A count of -1 shows an error with the same resource text used when desc is
		// missing.
		if (getNowDataNum() == 0 && currentDataType == ZJSONObjectHolderListenerImpl.DATATYPE_PULLDOWN) {
			holder.setStateEmpty();
		} else if (getNowDataNum() == -1) {
			holder.setStateError(ResourceUtil.getString(2047148779));
		} else {
			holder.setStateSuccess();
		}
	}
	
	/**
	 * <b>函数描述：</b>设置不能加载更多<br>
	 */
	private void setHolderNoMoreData() {
		// DESC allows pull-down only, and any other non-NUM mode allows pull-up only. NUM with the
		// default bounds of 1 and 1 on page 1 disables both; a page at or below maxPullPage allows
		// pull-down only, and a page past it allows both.
		if (limitPullMode() == LIMIT_PULL_MODE_DESC) {
			this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.PULL_FROM_START);//展开下拉刷新
		}else if (limitPullMode() == LIMIT_PULL_MODE_NUM){
			if (mProtocol.getCurrentPage() == minPullPage() && mProtocol.getCurrentPage() == maxPullPage()) {
				this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.DISABLED);
			}else if(mProtocol.getCurrentPage() <= maxPullPage()){
				this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.PULL_FROM_START);
			}else {
				this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.BOTH);
			}
		}else {
			this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.PULL_FROM_END);//展开加载更多
		}
	}

	
	/**
	 * <b>函数描述：</b>设置能加载更多<br>
	 */
	private void setHolderHasMoreData() {
		// DESC and any non-NUM mode allow both directions. Example for NUM with minPullPage 1 and
		// maxPullPage 5: page 1 allows pull-up only, page 5 pull-down only and page 3 both, while
		// min equal to max on the current page disables pulls.
		if (limitPullMode() == LIMIT_PULL_MODE_DESC) {
			this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.BOTH);//展开下拉上拉刷新
		}else if (limitPullMode() == LIMIT_PULL_MODE_NUM){
			if (mProtocol.getCurrentPage() == minPullPage() && mProtocol.getCurrentPage() == maxPullPage()) {
				this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.DISABLED);
			}else if(mProtocol.getCurrentPage() == minPullPage()){
				this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.PULL_FROM_END);
			}else if(mProtocol.getCurrentPage() == maxPullPage()){
				this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.PULL_FROM_START);
			}else {
				this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.BOTH);
			}
		}else {
			this.holder.getViewHolderIntance().getPullTorefreshListView().setMode(Mode.BOTH);
		}
	}
}
