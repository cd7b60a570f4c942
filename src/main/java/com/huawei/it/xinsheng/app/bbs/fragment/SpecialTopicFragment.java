/*
 * Shows a paged three-column grid of special topics, fetched through SpecialRequestHelper for the
 * domain and sort order given in the fragment arguments. initContentView reads the arguments and
 * styles the grid. initViewData builds the adapter over mDataList and requests the first page. The
 * pull listeners change currentPage and call loadListData again. The response callback replaces
 * the list on page 1 and appends to it on later pages, then allows pull-up only while full pages
 * keep coming; currentPage is the state shared between listeners and callback.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.news.bean.SpecialTopicBean;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage;
import com.huawei.it.xinsheng.lib.publics.request.module.SpecialRequestHelper;
import com.huawei.it.xinsheng.lib.publics.widget.scale.ScaleImageView;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshGridView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import z.td.component.manager.commonadapter.AbsListView.CommonAdapter;
import z.td.component.manager.commonadapter.AbsListView.ViewHolder;
import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

public class SpecialTopicFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {

    private final String TAG = getClass().getName();
    private static final String ARG_SORYBY = "sortBy";
    private static final String ARG_DOMAIN = "domain";
    /**
     * The 1-based page that the next loadListData call asks for. Pull-down resets it to 1, pull-up
     * increments it, and a failed request decrements it again.
     */
    private int currentPage = 1;
    private String domain, mSortBy;
    private PullToRefreshGridView mPullRefreshGridView;
    private CommonAdapter<SpecialTopicBean> mAdapter;
    /**
     * The list backing mAdapter. It is changed in place, so the grid shows its contents after
     * notifyDataSetChanged, and onItemClick indexes it by grid position.
     */
    private ArrayList<SpecialTopicBean> mDataList;

    /**
     * The hasFromHotspot flag goes into the arguments, but no code in this class reads it. sortBy
     * and domain are read back in initContentView.
     */
    public static SpecialTopicFragment newInstance(Boolean hasFromHotspot, String sortBy, String domain) {
        SpecialTopicFragment fragment = new SpecialTopicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SORYBY, sortBy);
        args.putString(ARG_DOMAIN, domain);
        args.putBoolean("hasFromHotspot", hasFromHotspot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void performPv() {

    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        // Missing arguments fall back to empty strings, which are passed unchanged into every list
        // request.
        mSortBy = getArgumentValues(ARG_SORYBY, "");
        domain = getArgumentValues(ARG_DOMAIN, "");
        View view = inflate(R.layout.fragment_special_topic);
        mPullRefreshGridView = (PullToRefreshGridView) view.findViewById(R.id.gv_special_topic_list);
        mPullRefreshGridView.getRefreshableView().setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        mPullRefreshGridView.getRefreshableView().setNumColumns(3);
        mPullRefreshGridView.getRefreshableView().setBackgroundColor(getResources().getColor(2047344885));
        mPullRefreshGridView.getRefreshableView().setVerticalScrollBarEnabled(false);
        int horSpacing = (int) getResources().getDimension(2047213686);
        mPullRefreshGridView.getRefreshableView().setHorizontalSpacing(horSpacing);
        // The vertical gap is 1.4 times the horizontal one. For example, a horizontal spacing of
        // 10 px gives (int) 14.0 = 14 px.
        mPullRefreshGridView.getRefreshableView().setVerticalSpacing((int) (horSpacing * 1.4f));
        mPullRefreshGridView.getRefreshableView().setSelector(getResources().getDrawable(2046952855));
        return view;
    }

    @Override
    protected void initViewData() {
        mDataList = new ArrayList();
        // The adapter wraps mDataList itself, so the later clear and addAll calls on that list
        // decide what the grid displays.
        mAdapter = new CommonAdapter<SpecialTopicBean>(getActivityZ(), mDataList, R.layout.special_topic_list_item) {

            @Override
            public void convert(ViewHolder helper, SpecialTopicBean item, int position) {
                setDayOrNight(helper, item);
                setViewData(helper, item, position);
            }
        };
        mPullRefreshGridView.getRefreshableView().setAdapter(mAdapter);
        // The first request runs with currentPage = 1, so its callback clears the list before
        // filling it.
        loadListData();
    }

    private void setViewData(ViewHolder helper, SpecialTopicBean item, int position) {
        ScaleImageView imageView = helper.getView(R.id.iv);
        imageView.setScaleValue(1.3821138f);

        ImageEngine.get().displayImage(getActivityZ(), imageView, item.img_url, 2046951804, 2046951805);
        helper.setText(R.id.tv, item.name);
        // TextUtils.isEmpty is true for both null and empty counts, and either case is shown as
        // "0" with a leading space.
        helper.setText(R.id.scan_count, " " + (TextUtils.isEmpty(item.visitCount) ? "0" : item.visitCount));
        helper.setText(R.id.reply_count, " " + (TextUtils.isEmpty(item.replyCount) ? "0" : item.replyCount));
    }

    private void loadListData() {
        SpecialRequestHelper.Companion.listRequest(domain, mSortBy, currentPage).execute(new ZBaseCallImpl<JSONObject>() {

            @Override
            public void onResponseClass(@NonNull JSONObject response) {
                super.onResponseClass(response);
                // The refresh indicator is stopped before the activity check, so it is cleared
                // even when the response arrives after detachment.
                mPullRefreshGridView.onRefreshComplete();
                // A null activity means the fragment is no longer attached, so the response is
                // dropped and the UI is not touched.
                if (getActivity() == null) return;
                try {
                    // Only code "1" counts as success. A missing code defaults to "0" and goes to
                    // the error path.
                    if (response.optString("code", "0").equals("1")) {
                        // A missing result field is parsed as "[]", which gives an empty list
                        // rather than null.
                        List<SpecialTopicBean> result = JSON.parseArray(response.optString("result", "[]"), SpecialTopicBean.class);
                        if (currentPage == 1) {
                            mDataList.clear();
                            mDataList.addAll(result);
                        } else {
                            mDataList.addAll(result);
                        }
                        mAdapter.notifyDataSetChanged();

                        // A page shorter than ROW_COUNT is taken as the last one, so pull-up is
                        // turned off. For example, if ROW_COUNT were 20, a reply of 12 items sets
                        // PULL_FROM_START. A reply of exactly 20 keeps BOTH, so the next pull-up
                        // may return an empty page.
                        if (result.size() < SpecialRequestHelper.Companion.getROW_COUNT()) {
                            mPullRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mPullRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                    } else {
                        // A resource string is used when the server sends no msg. The same error
                        // handler as network failures then runs, so currentPage is rolled back
                        // here as well.
                        String description = response.optString("msg", ResourceUtil.getString(2047148833));
                        onErrorResponse(response.optInt("code", 0), description);
                    }
                } catch (Exception e) {
                    // Parse exceptions are only logged: the list and pull mode stay as they were,
                    // and currentPage is not rolled back.
                    LogUtil.developerLog(TAG, "exception:" + e.getMessage());
                }
            }

            @Override
            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
                mPullRefreshGridView.onRefreshComplete();
                // A failed pull-up gives its page back, so the next pull-up asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                }
                // Shows the server message or the fallback message to the user.
                ToastEngine.$(msg);
            }
        });
    }

    private void setDayOrNight(ViewHolder helper, SpecialTopicBean item) {
        // Items for which HistoryType.isBrowser returns true get a different title colour from the
        // others. Both counters always get the same colour.
        if (HistoryType.isBrowser(item)) {
            helper.setTextColor(R.id.tv, 2047344756);
        } else {
            helper.setTextColor(R.id.tv, 2131492882);
        }
        helper.setTextColor(R.id.scan_count, 2047344756);
        helper.setTextColor(R.id.reply_count, 2047344756);
    }

    @Override
    protected void initViewListener() {
        mPullRefreshGridView.setOnItemClickListener(this);
        mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down always restarts from page 1, so the callback replaces the list instead
                // of appending to it.
                currentPage = 1;
                loadListData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page number is incremented before the request is sent; a failure rolls it
                // back.
                currentPage++;
                loadListData();
            }
        });
    }

    @Override
    protected void initDayOrNight(boolean isDayMode, boolean fromeChangeBrodcast) {
        // The adapter is null if this runs before initViewData. Rebinding the items runs
        // setDayOrNight again for every visible row.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mPullRefreshGridView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        try {
            // The grid position indexes mDataList directly. Any exception from the lookup or from
            // XsPage.skip is logged, and the click is ignored.
            XsPage.Companion.skip(getActivityZ(), mDataList.get(position).url);
        } catch (Exception e) {
            LogUtil.developerLog(TAG, "exception:" + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume runs setDayOrNight again, so title colours follow any change to the
        // browse history made while the fragment was away.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
