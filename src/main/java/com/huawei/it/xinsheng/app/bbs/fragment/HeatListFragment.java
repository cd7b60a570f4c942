/*
 * Shows a ranked list of popular forum posts in a pull-to-refresh list, chosen by a type id
 * ("click" or "reply") passed in the arguments. initContentView builds the list holder, which maps
 * each row's holder type to a plain item view or an attachment-image item view. initViewData loads
 * the posts through a paged cache network protocol. Each response is merged into mData and turned
 * into targetList, and update() shows the whole list or only its first ten rows. Broadcast
 * receivers re-run update, trigger a refresh or force a redraw. They are registered in onCreate
 * and the view setup and released in onDestroyView and onDetach.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.HeatFroumBean;
import com.huawei.it.xinsheng.app.bbs.bean.HeatFroumBeanObj;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.NestedListView;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;
import z.td.component.holder.BoxPNestedListViewHolder;
import z.td.component.holder.PullNestedlListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.utils.ResourceUtil;

/**
 * 热帖tab列表Fragment
 */
public class HeatListFragment extends BbsContentFragment implements AdapterView.OnItemClickListener
        , Attach7ImgListHodler.Attach7ImgListener {

    /**
     * The fixed fid "-2" becomes the section id in initContentView, and onCreate reads typeId back
     * from the same bundle.
     */
    public static HeatListFragment newInstance(String typeId) {
        HeatListFragment fragment = new HeatListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("fid", "-2");
        bundle.putString("name", ResourceUtil.getString(R.string.app_circle_hot_article));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void performPv() {

    }

    public PullNestedlListViewHolder<ListHolder.IListHolderable> mListHolder;
    /**
     * Picks which list of the response getCurrentDataList returns and is also sent as the "type"
     * request parameter.
     */
    private String typeId = "click";

    private View rootView;
    private Context mContext;
    private String mFid;
    private IProtPageAble<HeatFroumBeanObj> mPageCacheNetProtocol;
    /**
     * Replaced by the first page's response in onResponse and extended in place by later pages.
     */
    private HeatFroumBeanObj mData = new HeatFroumBeanObj();
    /**
     * Rebuilt on every response. update shows either all of it or a prefix of it, so a row
     * position from onItemClick is also a valid index here.
     */
    private List<ListHolder.IListHolderable> targetList = new ArrayList<>();
    private BroadcastReceiver boundErrorReceiver;
    private BroadcastReceiver click_head_do_refresh;
    private AppBarLayout mAppBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to "click" when the bundle has no typeId.
            typeId = getArguments().getString("typeId","click");
        }
        super.onCreate(savedInstanceState);
        // This receiver stays registered for the fragment's whole life, until onDetach. When the
        // admin switch is toggled it re-runs update, so the visible row count follows the switch.
        Broadcast.TOGGLE_ADMIN_SWITCH.registerReceiver(broadcastReceiver);
    }

    @Override
    public void onAttach7ImgItemClick(View view, int position, IAttachListable data) {
        // Treats the row data as a HeatFroumBean. A failed cast or an attachment position out of
        // range raises an exception, which is caught so the tap does nothing.
        try {
            HeatFroumBean heatFroumBean = (HeatFroumBean) data;
            Intent picIntent = new Intent(mContext, PictureViewActivity.class);
            // Passes "0" in day mode and "1" in night mode.
            picIntent.putExtra("dis_mode", ModeInfo.isDay() ? "0" : "1");
            picIntent.putExtra("title", heatFroumBean.getAttach().get(position).getName());
            picIntent.putExtra("imageId", heatFroumBean.getAttach().get(position).getAttachId());
            picIntent.putExtra("tid", heatFroumBean.getTid());
            picIntent.putExtra("type", "forum");
            mContext.startActivity(picIntent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (targetList.get(position).getHolderType() == 3)
            return;
        Object holderData = targetList.get(position).getHolderData();
        if (holderData instanceof HeatFroumBean) {
            HeatFroumBean result = (HeatFroumBean) holderData;
            result.open(mContext);
            PersonalResult personalResult = PersonalResult.create(result);
            // isCircle is false only when topicType is "special". The same flag goes to both the
            // FORUM and CIRCLE history records.
            boolean isCircle = !("special".equals(result.topicType));
            HistoryType.FORUM.setBrowser(personalResult, isCircle);
            HistoryType.CIRCLE.setBrowser(personalResult, isCircle);
            // Redraws the rows after the post is opened and recorded in history.
            mListHolder.notifyDataSetChanged();
        }
    }

    @Override
    public String getSectionId() {
        return mFid;
    }

    @Override
    public String getTypeId() {
        return "";
    }

    @Override
    public String getCacheTag() {
        return "";
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        mContext = getActivityZ();
        // Relies on the arguments set by newInstance. Unlike onCreate, this line does not guard
        // against null arguments.
        mFid = getArguments().getString("fid");
        rootView = inflate(R.layout.fragment_heat_froum);
        View labelview = rootView.findViewById(R.id.heat_froum_label);
        labelview.setVisibility(View.GONE);
        mListHolder = new PullNestedlListViewHolder<ListHolder.IListHolderable>(mContext) {
            @Override
            protected int getHolderType(int position) {
                // The view type is the holderType stored in each wrapped item. onResponse assigns
                // 1 to small-image posts and 2 to all others.
                return getData().get(position).getHolderType();
            }

            @Override
            protected int getHolderTypeCount() {
                return 3;
            }

            @Override
            protected BaseHolder<ListHolder.IListHolderable> getHolder(int position) {
                switch (getHolderType(position)) {
                    case 2: {
                        // Type 2 rows get the attachment-image holder with this fragment as its
                        // listener, so image taps reach onAttach7ImgItemClick.
                        Attach7ImgListHodler attach7ImgListHodler = new Attach7ImgListHodler(mContext);
                        attach7ImgListHodler.setAttach7ImgListener(HeatListFragment.this);
                        ListItemHolder2 itemHolder = new ListItemHolder2(mContext, attach7ImgListHodler);
                        return new ListHolder<>(mContext, itemHolder);
                    }
                    default:
                        // Every other type, including 1, uses the plain item holder.
                        return new ListHolder<>(mContext, new ListItemHolder(mContext));
                }
            }

        };
        mListHolder.addSelf2View((FrameLayout) rootView.findViewById(R.id.contentView));
        ((NestedListView) ((BoxPNestedListViewHolder) mListHolder.getViewHolderIntance()).getPullTorefreshListView().getRefreshableView()).setHeaderDividersEnabled(false);
        // The list shows its loading state until the first response arrives.
        mListHolder.setStateLoading();
        return rootView;
    }

    @Override
    protected void initViewListener() {
        mListHolder.setOnItemClickListener(this);
        mListHolder.setOnInterceptEvnetCall(new PullToRefreshBase.OnInterceptEvnetCall() {
            @Override
            public boolean canInterceptEvent() {
                // The pull-to-refresh view may intercept the touch only while the app bar is fully
                // shown. For example, a top of -40 returns false and turns off overscroll, while a
                // top of 0 returns true. If no app bar is found, interception stays allowed.
                boolean can = true;
                if (mAppBarLayout == null) {
                    // Found once and then cached, so the parent walk does not repeat on every
                    // touch event.
                    mAppBarLayout = findAppbarLayout(getRootView());
                    if (mAppBarLayout == null) {
                        return can;
                    }
                }
                if (mAppBarLayout.getTop() < 0) {
                    can = false;
                }
                mListHolder.setOverScrollEnable(can);
                return can;
            }
        });

        registBoundReceiver();
        click_head_do_refresh = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the fragment currently visible to the user refreshes, so other tabs that
                // receive the same broadcast stay unchanged.
                if (getUserVisibleHint()) {
                    mListHolder.setRefresh(true);
                }
            }
        };
        Broadcast.REFRESH_HEADLINE.registerReceiver(click_head_do_refresh);
    }

    private AppBarLayout findAppbarLayout(View parentView) {
        // Walks up the parent chain to the first CoordinatorLayout and looks for the child tagged
        // "AppBarLayout". It returns null if the walk reaches a parent that is not a View.
        if (parentView instanceof CoordinatorLayout) {
            return (AppBarLayout) parentView.findViewWithTag("AppBarLayout");
        } else if (parentView.getParent() != null &&
                (parentView.getParent() instanceof View)) {
            return findAppbarLayout((View) parentView.getParent());
        }
        return null;
    }

    private void registBoundReceiver() {
        // Guarded so that the receiver is registered once for each view; onDestroyView releases it.
        if (null == boundErrorReceiver) {
            boundErrorReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    View view = getView();
                    if (view != null) {
                        // Forces a re-layout and redraw of the fragment's view, if it still
                        // exists.
                        view.requestLayout();
                        view.invalidate();
                    }
                }
            };

            Broadcast.BOUND_UPDATE_VIEW.registerReceiver(boundErrorReceiver);
        }
    }

    @Override
    protected void initViewData() {
        mPageCacheNetProtocol = ProtocolEngine.get().getUnionPageCacheNetProtocol(mContext);
        mPageCacheNetProtocol.setPageStartPage(1).setPageLimitNum(99999);
        // typeId is sent as the "type" parameter, so the server returns the list that
        // getCurrentDataList reads.
        mPageCacheNetProtocol.setReqUrl(UrlManager.phpUrlMobile("Forum", "getBoardTopic", "type", typeId, "isNew", "1"));
        mPageCacheNetProtocol.setListener(new ZPageCallImpl<HeatFroumBeanObj>(mContext,
                mPageCacheNetProtocol, HeatFroumBeanObj.class, mListHolder, 0) {
            @Override
            public void onResponse(HeatFroumBeanObj response, int startPage, int page, int limit) {
                super.onResponse(response, startPage, page, limit);
                // The first page replaces mData. Later pages append their click, reply and
                // collection lists to the existing ones.
                if (isFirstPage()) {
                    mData = response;
                } else {
                    mData.result.getClick().addAll(response.result.getClick());
                    mData.result.getReply().addAll(response.result.getReply());
                    mData.result.getCollection().addAll(response.result.getCollection());
                }
                // A new list is built instead of clearing the old one, so the list or subList
                // already handed to mListHolder is not changed.
                targetList = new ArrayList<>();
                for (int i = 0; i < getCurrentDataList().size(); i++) {
                    HeatFroumBean bean = getCurrentDataList().get(i);
                    // Posts flagged as small-image get holder type 1, and all others get type 2
                    // with the attachment-image row.
                    targetList.add(ListHolder.createIListHoderable(bean.isSmallImgType() ? 1 : 2, bean));
                }
                update();
            }

            @Override
            protected int curDataSize(HeatFroumBeanObj response, int startPage, int page, int limit) {
                // The size reported to the paging callback is the length of the list selected by
                // typeId, not of the whole response.
                return getCurrentDataList().size();
            }
        }.setIPerformPull(new IPerformPull() {
            @Override
            public boolean onPull(int pullDirection) {
                return false;
            }
        }));
        mPageCacheNetProtocol.loadData();

    }

    private void update() {
        // Admins with the admin switch on see every row. Everyone else sees at most ten. For
        // example, 25 posts show 10, and 4 posts show all 4 because of Math.min.
        if (UserInfo.isAdmin(false) && UserInfo.getOpenAdminSwitch()) {
            mListHolder.setData(targetList);
        } else {
            mListHolder.setData(targetList.subList(0, Math.min(10, targetList.size())));
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    private List<HeatFroumBean> getCurrentDataList() {
        // Only "click" and "reply" map to response lists. Any other typeId yields an empty list,
        // so onResponse builds no rows.
        switch (typeId) {
            case "click":
                return mData.result.getClick();
            case "reply":
                return mData.result.getReply();
            default:
                return new ArrayList<>(0);
        }

    }

    @Override
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
        // Forces every row to redraw for the new mode. The background uses the white color
        // resource in both modes.
        mListHolder.notifyDataSetChangedForce(isDay);
        rootView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BoxPNestedListViewHolder) mListHolder.getViewHolderIntance()).getPullTorefreshListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Broadcast.unregisterReceiver(boundErrorReceiver);
        // Clearing the field lets registBoundReceiver register a fresh receiver for the next view.
        boundErrorReceiver = null;
        // The refresh receiver is created in initViewListener, so it is unregistered only if it
        // was created.
        if (click_head_do_refresh != null) {
            Broadcast.unregisterReceiver(click_head_do_refresh);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the admin-switch receiver registered in onCreate and stops any load still in
        // progress.
        Broadcast.unregisterReceiver(broadcastReceiver);
        if (mPageCacheNetProtocol != null) {
            mPageCacheNetProtocol.stopLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the rows on resume against state that may have changed while the fragment was
        // paused, such as history recorded in onItemClick.
        mListHolder.notifyDataSetChanged();
    }
}
