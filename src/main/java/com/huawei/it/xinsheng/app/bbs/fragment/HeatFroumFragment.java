/*
 * Shows a board's hot-topic list split into three tabs, where the selected tab index picks a
 * ranking type that is sent as the "type" parameter of a paged request. initContentView builds the
 * tab label and a pull-to-refresh list, initViewListener wires tab clicks, row clicks and a local
 * broadcast receiver, and initViewData sets up the paged protocol. The protocol's callback merges
 * each response into mData and rebuilds targetList from the current tab's list. currentPosition is
 * the shared state that picks the request type, the analytics data and the list shown, and it is
 * kept across recreation in the saved state bundle. initViewData relies on mContext and
 * mListHolder, which initContentView sets.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.bean.HeatFroumBeanObj;
import com.huawei.it.xinsheng.app.bbs.interfacez.LabelItemClick;
import com.huawei.it.xinsheng.app.bbs.view.FroumHeaderLabel;
import com.huawei.it.xinsheng.lib.publics.app.publics.BbsInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.activity.ThreadActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.HeatFroumBean;
import com.huawei.it.xinsheng.lib.publics.bbs.request.HttpRequests;
import com.huawei.it.xinsheng.lib.publics.publics.bean.LineBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;
import com.huawei.it.xinsheng.lib.publics.publics.config.TextUtils;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;
import com.huawei.it.xinsheng.lib.publics.publics.config.UserInfo;
import com.huawei.it.xinsheng.lib.publics.publics.manager.hwa.HwaManager;
import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.NewCardDetailActivity;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.LineHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.PictureViewActivity;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.PullListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IPerformPull;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.utils.ResourceUtil;

public class HeatFroumFragment extends BbsContentFragment implements AdapterView.OnItemClickListener, Attach7ImgListHodler.Attach7ImgListener {
    /**
     * Index i is the tab at position i: its value goes into the request URL and into analytics,
     * and getCurrentDataList maps the same indices 0, 1 and 2 to result.click, result.reply and
     * result.collection.
     */
    final private String[]   froumType        = new String[]{"click", "reply", "collection"};

    private String[]         froumLabels;

    private IProtPageAble<HeatFroumBeanObj> mPageCacheNetProtocol;

    private FroumHeaderLabel heat_froum_label;

    /**
     * Starts empty, is replaced by the first-page response and has later pages appended to it, so
     * its lists grow across loads until the next first page arrives.
     */
    private HeatFroumBeanObj mData            = new HeatFroumBeanObj();

    private Context          mContext;

    private String           mFid;

    private String           mFName;

    private String           sModuleFid;

    public PullListViewHolder<ListHolder.IListHolderable> mListHolder;

    private View     rootView;

    /**
     * Selected tab, restored from the saved state. It indexes froumType directly, so it must stay
     * within 0 to 2.
     */
    private int      currentPosition     = 0;

    private BroadcastReceiver boundErrorReceiver;

    private boolean isFClassReadPermision    = true;                               //是否具有阅读权限

    private boolean isFClassPostPermision    = true;                               //是否具有发帖权限

    private boolean isFClassReadImagePermision  = true;                          //是否可以查看图片附件

    private SetTitleGrayUtils mGrayUtils;
    /**
     * Rows handed to the list: entry 0 is always the divider line and each later entry wraps one
     * bean. onItemClick looks up rows here by adapter position.
     */
    private List<ListHolder.IListHolderable> targetList = new ArrayList<ListHolder.IListHolderable>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initContentView, so a recreated fragment reopens on the same tab.
        outState.putInt("currentPosition", currentPosition);
    }

    @Override
    protected void changeHwaData() {
        super.changeHwaData();
        // Re-applies the current tab's type to the module analytics data before recording a page
        // view, so the view is counted under the tab on screen.
        HwaManager.get().changeData(getToken_module_f_tok(), "-2", ResourceUtil.getString(2047149476),
                froumType[currentPosition]);
        HwaManager.get().performPv(getToken_module_f_tok());
    }

    @Override
    public void onAttach7ImgItemClick(View attachImageView, int position, IAttachListable data) {
        // Wraps the cast and the attachment lookups. Any exception, such as data of another type
        // or a position past the attachment list, ends the click without opening the viewer or
        // logging the event.
        try {
            HeatFroumBean heatFroumBean = (HeatFroumBean) data;
            Intent picIntent = new Intent(mContext, PictureViewActivity.class);
            // "0" for day and "1" for night, the same encoding initDayOrNight passes to the tab
            // label.
            picIntent.putExtra("dis_mode", ModeInfo.isDay() ? "0" : "1");
            picIntent.putExtra("title", heatFroumBean.getAttach().get(position).getName());
            picIntent.putExtra("imageId", heatFroumBean.getAttach().get(position).getAttachId());
            picIntent.putExtra("tid", heatFroumBean.getTid());
            picIntent.putExtra("type", "forum");
            picIntent.putExtra("hwa", HwaManager.get().performPackageElementSpm(getToken_type_fmc_tok()));
            mContext.startActivity(picIntent);

            HwaManager.get().performEvent(getToken_type_fmc_tok(), 2047149182,
                    heatFroumBean.getAttach().get(position).getAttachId(), ResourceUtil.getString(2047149466),
                    heatFroumBean.getTid());
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Rows of holder type 3 are ignored. The divider row has type 0 and passes this check, but
        // its LineBean data then fails the instanceof test below, so tapping it does nothing.
        if(targetList.get(position).getHolderType()== 3){
            return;
        }
        if (isFClassReadPermision) {
            Object obj = targetList.get(position).getHolderData();
            if (obj instanceof HeatFroumBean) {
                HeatFroumBean heatFroumBean = (HeatFroumBean) obj;
                // Beans whose sign contains "89" open the card detail with mode 2 and log the item
                // event with their own label. Circle cards open the circle detail and log nothing.
                // All others open mode 1 and log with a second label.
                if (TextUtils.contains(heatFroumBean.getSign(), "89")) {
                    NewCardDetailActivity.skip(mContext, heatFroumBean.getTid(), 2);

                    HwaManager.get().performEvent(getToken_module_f_tok(), 2047149108,
                            heatFroumBean.getTid(), ResourceUtil.getString(2047149471),
                            ResourceUtil.getString(2047149468));
                } else if (heatFroumBean.isCircleCard()){
                    ActivitySkipUtils.circleCardDetailSkip(mContext, heatFroumBean.getTid());
                }else {
                    NewCardDetailActivity.skip(mContext, heatFroumBean.getTid(), 1);
                    HwaManager.get().performEvent(getToken_module_f_tok(), 2047149108,
                            heatFroumBean.getTid(), ResourceUtil.getString(2047149471),
                            ResourceUtil.getString(2047149472));
                }
            }
        } else {
            // Without read permission, no row opens; the user only sees a toast.
            ToastEngine.$(2047148346);
        }
    }

    /**
     * Visitors are sent to login even when posting is allowed. Logged-in users need post
     * permission to reach the post screen for mFid with no thread class.
     */
    public void sendNewCard(String displayname) {
        if (UserInfo.isVisitor()) {
            ActivitySkipUtils.customerLoginSkipVisitor(mContext);
        } else if (isFClassPostPermision) {
            startActivity(getAcitivtyIntent(mContext, displayname, getFid(), null));
        } else {
            ToastEngine.$(2047148347);
        }
    }


    @Override
    public String getFid() {
        return mFid;
    }

    public String getFName() {
        return mFName;
    }

    /**
     * Both return an empty string for this fragment.
     */
    public String getCacheTag() {
        return "";
    }

    @Override
    public String getTypeId() {
        return "";
    }

    @Override
    public String getSectionId() {
        return mFid;
    }

    /** The post screen for a new thread in board fid, shown under its name displayname. */
    private Intent getAcitivtyIntent(Context context, String displayname, String fid, String tclass) {
        Intent intent = new Intent(context, ThreadActivity.class);
        intent.putExtra("displayname", displayname);
        intent.putExtra("fid", fid);
        intent.putExtra("tclass", tclass);
        return intent;
    }


    @Override
    protected View initContentView(Bundle savedInstanceState) {
        // Labels are shown in resource order, and that order must match froumType because a tab
        // click passes its position straight into it.
        froumLabels = getResources().getStringArray(2047410177);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition", 0);
        }
        mGrayUtils = SetTitleGrayUtils.getSetTitleGrayUtils();
        mContext = getActivityZ();

        // Assumes arguments are set. If parameterBean is absent, mFid and mFName stay null, and
        // getFid, getSectionId and sendNewCard all carry that null.
        BbsInfoManager.BbsParameter parameterBean = (BbsInfoManager.BbsParameter) getArguments().getSerializable("parameterBean");
        if (null != parameterBean) {
            TBoardBlockResult boardInfo = (TBoardBlockResult) parameterBean.getSerializable("f_boardblock_info");
            mFid = boardInfo.getFid();
            mFName = boardInfo.getfName();
        }

        // Permissions are looked up for the fixed id "-2", the same id given to analytics, not for
        // mFid.
        isFClassReadPermision = BbsInfoManager.get().getPowerByFid("-2", "allow_read");
        isFClassPostPermision = BbsInfoManager.get().getPowerByFid("-2", "allow_post");
        isFClassReadImagePermision = BbsInfoManager.get().getPowerByFid("-2", "allow_read_image");
        rootView = View.inflate(mContext, R.layout.fragment_heat_froum, null);
        heat_froum_label = (FroumHeaderLabel) rootView.findViewById(R.id.heat_froum_label);
        heat_froum_label.setLabels(froumLabels);
        heat_froum_label.setCurrentItem(currentPosition);
        FrameLayout contain = (FrameLayout) rootView.findViewById(R.id.mListContainer);

        // Types 1 and 2 come from onResponse, and type 2 adds the image strip whose taps return to
        // onAttach7ImgItemClick. Any other type, including the divider's 0, gets a LineHolder. The
        // count of 3 covers types 0 to 2.
        mListHolder = new PullListViewHolder<ListHolder.IListHolderable>(mContext) {
            @Override
            protected int getHolderTypeCount() {
                return 3;
            }

            @Override
            protected int getHolderType(int position) {
                return getData().get(position).getHolderType();
            }

            @Override
            protected BaseHolder<ListHolder.IListHolderable> getHolder(int position) {
                BaseHolder<ListHolder.IListHolderable> listHolderable;
                switch (getHolderType(position)) {
                    case 1:
                        listHolderable = new ListHolder(mContext, new ListItemHolder(mContext));
                        break;
                    case 2:
                        Attach7ImgListHodler attach7ImgListHodler = new Attach7ImgListHodler(mContext);
                        attach7ImgListHodler.setAttach7ImgListener(HeatFroumFragment.this);
                        ListItemHolder2 listItemHolder2 = new ListItemHolder2(mContext, attach7ImgListHodler);
                        listHolderable = new ListHolder(mContext, listItemHolder2);
                        break;
                    default:
                        listHolderable = new ListHolder(mContext, new LineHolder(mContext));
                        break;
                }

                return listHolderable;
            }
        };

        contain.addView(mListHolder.getRootView());
        // Header dividers are turned off; the top separator comes from the divider row that
        // onResponse places first.
        mListHolder.getViewHolderIntance().getPullTorefreshListView().getRefreshableView().setHeaderDividersEnabled(false);
        return rootView;
    }

    @Override
    protected void initViewListener() {
        heat_froum_label.addLabelItemClick(new LabelItemClick() {
            @Override
            public void itemClick(View v, int postion) {
                // The URL is rebuilt before the refresh so the reload requests the newly selected
                // type; refreshing first would fetch the old tab again.
                currentPosition = postion;

                HwaManager.get().changeData(getToken_module_f_tok(), "-2", ResourceUtil.getString(2047149476),
                        froumType[currentPosition]);
                HwaManager.get().performEvent(getToken_module_f_tok(), 2047149141, froumType[currentPosition]);

                setReqUrl();
                mListHolder.setRefresh(true);
            }
        });

        mListHolder.setOnItemClickListener(this);
        registBoundReceiver();
    }

    private void registBoundReceiver() {
        // The null guard keeps repeated calls from registering a second receiver. onDestroyView
        // unregisters it and clears the field, so a recreated view registers again.
        if (boundErrorReceiver == null) {
            boundErrorReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast can arrive while no view exists, so relayout and redraw happen
                    // only when one is present.
                    if (getView() != null) {
                        getView().requestLayout();
                        getView().invalidate();
                    }
                }
            };
            IntentFilter filter = new IntentFilter("action_bound_update_view");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    boundErrorReceiver, filter);
        }
    }

    @Override
    protected void initViewData() {
        mPageCacheNetProtocol = ProtocolEngine.get().getUnionPageCacheNetProtocol(mContext);
        // Paging starts at page 1, and a limit of 99999 asks for the whole list in one page.
        mPageCacheNetProtocol.setPageStartPage(1).setPageLimitNum(99999);
        setReqUrl();
        mPageCacheNetProtocol.setListener(new ZPageCallImpl<HeatFroumBeanObj>(mContext, mPageCacheNetProtocol, HeatFroumBeanObj.class, mListHolder, 0) {
            @Override
            public void onResponse(HeatFroumBeanObj response, int startPage, int page, int limit) {
                // The base class is called first, then the response is merged. isFirstPage decides
                // between replacing mData and appending to it.
                super.onResponse(response, startPage, page, limit);
                if (isFirstPage()) {
                    mData = response;
                } else {
                    // Later pages are appended to all three lists, although only the current tab's
                    // list is shown.
                    mData.result.click.addAll(response.result.click);
                    mData.result.reply.addAll(response.result.reply);
                    mData.result.collection.addAll(response.result.collection);
                }
                // The rows are rebuilt from scratch on each response. For example, tab 0 with 5
                // click beans gives 6 rows, with row 0 as the divider and rows 1 to 5 as beans.
                targetList.clear();
                targetList.add(ListHolder.createIListHoderable(0, new LineBean(2)));// 顶部分割线

                for (int i = 0; i < getCurrentDataList().size(); i++) {
                    HeatFroumBean bean = getCurrentDataList().get(i);
                    bean.setGrayUtils(mGrayUtils);
                    // Small-image beans get type 1 and the rest get type 2 with the image strip,
                    // matching the cases in getHolder.
                    targetList.add(ListHolder.createIListHoderable(bean.isSmallImgType() ? 1 : 2, bean));
                }

                mListHolder.setData(targetList);
            }

            @Override
            protected int curDataSize(HeatFroumBeanObj response, int startPage, int page, int limit) {
                return getCurrentDataList().size();
            }
        }.setIPerformPull(new IPerformPull() {
            @Override
            public boolean onPull(int mode) {
                // Pull down and pull up log different events, and each pull also records a page
                // view.
                if (mode == IPerformPull.MODE_DOWN) {
                    HwaManager.get().performEvent(getToken_module_f_tok(), 2047149388, "");
                } else {
                    HwaManager.get().performEvent(getToken_module_f_tok(), 2047149491, "");
                }
                HwaManager.get().performPv(getToken_module_f_tok());
                return false;
            }
        }));
        mPageCacheNetProtocol.loadData();
    }

    public void setReqUrl() {
        // With currentPosition 1, the URL ends in "&type=reply" after the required parameters
        // appended by HttpRequests.
        String reqUrl = UrlController.HTTP_REQUEST_FORUM_URL +
                "index.php?app=mobile&mod=Forum&act=getBoardTopic" +
                HttpRequests.appendRequisiteParams(mContext) +
                "&type=" + froumType[currentPosition];
        mPageCacheNetProtocol.setReqUrl(reqUrl);
    }

    /**
     * Returns mData's own lists, so onResponse's appends show up here. A position outside 0 to 2
     * gets a new empty list.
     */
    private List<HeatFroumBean> getCurrentDataList() {
        List<HeatFroumBean> datas;
        switch (currentPosition) {
            case 0:
                datas = mData.result.click;
                break;
            case 1:
                datas = mData.result.reply;
                break;
            case 2:
                datas = mData.result.collection;
                break;
            default:
                datas = new ArrayList<HeatFroumBean>(0);
                break;
        }

        return datas;
    }

    @Override
    protected void initDayOrNight(boolean dayOrNight, boolean isBroadcast) {
        // Forces the rows to redraw for the new mode before the label and backgrounds switch.
        // Night mode uses separate resources for the label and the root view.
        mListHolder.notifyDataSetChangedForce(dayOrNight);
        heat_froum_label.setMode(ModeInfo.isDay() ? "0" : "1");

        if (dayOrNight) {
            heat_froum_label.setBackgroundResource(2047344870);
            rootView.setBackgroundResource(2047344870);
        } else {
            heat_froum_label.setBackgroundResource(2047344792);
            rootView.setBackgroundResource(2047344779);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pulling from the start of the list is enabled.
        mListHolder.getViewHolderIntance().getPullTorefreshListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registBoundReceiver. Clearing the field lets the next initViewListener
        // register again.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(boundErrorReceiver);
        boundErrorReceiver = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPageCacheNetProtocol != null) {
            // Stops the paged protocol when the fragment detaches. The null check covers detaching
            // before initViewData has created it.
            mPageCacheNetProtocol.stopLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows on return to the fragment without reloading data.
        mListHolder.notifyDataSetChanged();
    }
}
