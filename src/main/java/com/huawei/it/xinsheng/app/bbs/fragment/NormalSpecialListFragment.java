/*
 * Shows one special's page: a header with background image, name and view/reply counts above a
 * pull-to-refresh nested list of its topics, loaded page by page from the "Special/index" URL for
 * nodeId. initContentView builds the views and the list holder, and initViewData starts loading.
 * Each response is merged into normalSpecialWrapResult, and handleData rebuilds targetList from
 * the whole merged result before handing it to the list. An AppBarLayout offset listener slides
 * the back button and title as the header collapses. Pull-to-refresh may take touches only while
 * the app bar is fully expanded, and tapping a topic opens its URL.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.news.bean.NormalSpecialHeadBean;
import com.huawei.it.xinsheng.lib.publics.news.bean.NormalSpecialTopicBean;
import com.huawei.it.xinsheng.lib.publics.news.bean.NormalSpecialWrapResult;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.ParseUtils;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.StatusBarUtil;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.XsPage;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.Attach7ImgListHodler;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.ListItemHolder2;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshBase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.PullNestedlListViewHolder;
import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;
import z.td.component.protocol.publics.protocol.IProtPageAble;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.StringUtil;

public class NormalSpecialListFragment extends AppBaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private String nodeId;
    /**
     * Empty until the first page arrives, which replaces the whole object; later pages only append
     * to its result list.
     */
    private NormalSpecialWrapResult normalSpecialWrapResult=new NormalSpecialWrapResult();
    private PullNestedlListViewHolder<ListHolder.IListHolderable> listViewHolder;
    /**
     * Rows shown by the list, rebuilt from scratch on every response, so an index here equals the
     * list position used by onItemClick.
     */
    private List<ListHolder.IListHolderable> targetList=new ArrayList<>();
    //    顶部相关
    private ImageView ivSpecialBg;
    private TextView tvSpecialName;
    private TextView tvSpecialInfo;

    private View btnLeft;


    /**
     * Filled lazily by the intercept callback through findAppbarLayout; the listener setup in
     * initViewListener uses a separate local of the same name.
     */
    private AppBarLayout appbarLayout;

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        initSysStatusBar(ModeInfo.isDay());
        // Falls back to "" when the argument is absent; newInstance stores it under the same key.
        nodeId=getArgumentValues("nodeId","");
        rootView = inflate(R.layout.fragment_video_special_list);
        ivSpecialBg=rootView.findViewById(R.id.iv_special_bg);
        tvSpecialName=rootView.findViewById(R.id.tv_special_name);
        tvSpecialInfo=rootView.findViewById(R.id.tv_special_info);
        btnLeft=rootView.findViewById(R.id.iv_left_back);

        FrameLayout flContain = rootView.findViewById(R.id.fl_contain);
        listViewHolder = new PullNestedlListViewHolder<ListHolder.IListHolderable>(mContext) {
            @Override
            protected BaseHolder<ListHolder.IListHolderable> getHolder(int position) {
                ListHolder listHolder;
                // Type 1 wraps an image-attachment item holder, and every other type gets the
                // plain item holder; handleData only produces 0 and 1.
                switch (getHolderType(position)) {
                    case 1:
                        listHolder = new ListHolder(mContext, new ListItemHolder2(mContext, new Attach7ImgListHodler(mContext)));
                        break;
                    default:
                        listHolder = new ListHolder(mContext, new ListItemHolder(mContext));
                        break;
                }
                return listHolder;
            }

            @Override
            protected int getHolderType(int position) {
                return getData().get(position).getHolderType();
            }

            @Override
            protected int getHolderTypeCount() {
                // Two types, 0 and 1, matching the values handleData assigns.
                return 2;
            }
        };
        listViewHolder.addSelf2View(flContain);

        return rootView;
    }

    /**
     * 设置顶部主题
     */
    private void setTitle(){
        // Reads the header of the merged result, which keeps the first page's info because later
        // pages only add to the result list.
        NormalSpecialHeadBean info = normalSpecialWrapResult.getInfo();

        ImageEngine.get().displayImage(mContext,ivSpecialBg,info.getTop_url());
        tvSpecialName.setText(info.getName());

        String titleInfo = ResourceUtil.getString(R.string.normal_specail_info);
        // The format string takes two values, views then replies, each shortened by
        // formatNumber2Kilo before insertion.
        tvSpecialInfo.setText(String.format(titleInfo, StringUtil.formatNumber2Kilo(info.getViewCount()),StringUtil.formatNumber2Kilo(info.getReplyCount())));

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        final IProtPageAble<NormalSpecialWrapResult> netProtocol = ProtocolEngine.get().getUnionPageNetProtocol(mContext);
        netProtocol
                .setPageStartPage(1)
                .setReqUrl(UrlManager.phpUrlMobile("Special", "index", "id", nodeId))
                .setListener(new ZPageCallImpl<NormalSpecialWrapResult>(mContext, netProtocol, NormalSpecialWrapResult.class, listViewHolder, 2) {
                    @Override
                    public void onResponse(NormalSpecialWrapResult response, int startPage, int page, int limit) {
                        super.onResponse(response, startPage, page, limit);
                        // The superclass handles paging first; the isAdded check keeps a late
                        // response from touching views after the fragment is detached.
                        if (NormalSpecialListFragment.this.isAdded()) {
                            if (isFirstPage()) {
                                normalSpecialWrapResult = response;
                            } else {
                                normalSpecialWrapResult.getResult().addAll(response.getResult());
                            }
                            // Clearing before handleData keeps rows from being duplicated, since
                            // handleData walks the full merged result each time.
                            targetList.clear();
                            handleData();
                            listViewHolder.setData(targetList);
                        }
                    }

                    @Override
                    protected int curDataSize(NormalSpecialWrapResult data, int startPage, int page, int limit) {
                        // The page size is passed as limit. When the server's total
                        // count is below the page size, the real item count is reported; otherwise
                        // any non-empty page counts as full, which presumably lets paging
                        // continue.
                        if (ParseUtils.parseInt(data.getCount()) < limit) {
                            // Example with limit 20: count "15" returns the real size; count "100"
                            // returns 20 for a non-empty page and 0 for an empty one.
                            return data.getResult().size();
                        } else {
                            return data.getResult().size() > 0 ? limit : 0;
                        }
                    }
                });
        netProtocol.loadData();
    }

    /**
     * 处理数据
     */
    private void handleData(){
        // The header is refreshed on every response, not just the first.
        setTitle();

        for (int i = 0; i < normalSpecialWrapResult.getResult().size(); i++) {
            NormalSpecialTopicBean normalSpecialTopicBean = normalSpecialWrapResult.getResult().get(i);
            // Small-image topics get type 0 and the plain holder, and all others get type 1 and
            // the image-attachment holder.
            targetList.add(ListHolder.createIListHoderable(normalSpecialTopicBean.isSmallImgType()?0:1,normalSpecialTopicBean));
        }
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Back closes the whole hosting activity rather than popping the fragment.
                getActivity().finish();
            }
        });
        listViewHolder.setOnItemClickListener(this);
        listViewHolder.setOnInterceptEvnetCall(new PullToRefreshBase.OnInterceptEvnetCall() {
            @Override
            public boolean canInterceptEvent() {
                // Defaults to allowing interception when no AppBarLayout can be found.
                boolean canIntercept=true;
                if(appbarLayout==null){
                    appbarLayout=findAppbarLayout(getRootView());
                }
                if(appbarLayout!=null){
                    // A top of zero or more means the app bar is fully expanded; only then may
                    // pull-to-refresh intercept and over-scroll, so pulling does not fight
                    // collapsing.
                    canIntercept=appbarLayout.getTop()>=0;
                    listViewHolder.setOverScrollEnable(canIntercept);
                }
                return canIntercept;
            }
        });
        // Found by id inside rootView, unlike the field, which is found by tag in an ancestor
        // CoordinatorLayout.
        AppBarLayout appbarLayout = rootView.findViewById(R.id.appbarLayout);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Positions are measured once, on the first callback after the name text is set,
            // because init reads view bounds that only exist after layout.
            private boolean isInit=false;

            //标题初始视图位置
            private int titleLeft;
            private int titleTop;
            //标题终点视图位置
            private int maxTitleLeft;
            private int maxTitleTop;
            //返回按钮初始视图位置
            private int btnLeftTop;
            //返回按钮终点视图位置
            private int maxBtnLeftTop;
            //偏移量最大值
            private int maxOffest;
            private void init(){
                float maxAppLayoutHeight=ResourceUtil.getDimension(R.dimen.normal_specail_app_title_max_height);
                float minAppLayoutHeight=ResourceUtil.getDimension(R.dimen.normal_specail_app_title_min_height);

                // Total collapse distance; e.g. heights of 200 and 56 px give maxOffest 144.
                maxOffest=(int) (maxAppLayoutHeight-minAppLayoutHeight);

                titleLeft = tvSpecialName.getLeft();
                // Horizontal shift that centres the title on screen; e.g. screen 1080, width 300,
                // left 48 gives 390 − 48 = 342.
                maxTitleLeft = (ResourceUtil.getScreenDispalyWidth(mContext)-tvSpecialName.getWidth())/2-titleLeft;
                titleTop = tvSpecialName.getTop();
                // Vertical shift from titleTop: full height minus half of 24 dp, minus the title
                // height, minus half of the space left around the title in the collapsed height.
                maxTitleTop = (int) (maxAppLayoutHeight-ResourceUtil.dip2px(24)/2-tvSpecialName.getHeight()-(minAppLayoutHeight-tvSpecialName.getHeight())/2f)-titleTop;

                btnLeftTop = btnLeft.getTop();
                // Unlike the title values, this is an absolute top and not a shift relative to
                // btnLeftTop.
                maxBtnLeftTop = (int) (maxAppLayoutHeight-ResourceUtil.dip2px(24)-btnLeft.getHeight());
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if(!TextUtils.isEmpty(tvSpecialName.getText())){
                    if(!isInit){
                        isInit=true;
                        init();
                    }
                    // i is 0 when expanded and falls to −maxOffest when collapsed, so scale runs
                    // from 0 to −1; e.g. i = −72 with maxOffest 144 gives −0.5, and subtracting a
                    // negative scale moves the views down and right.
                    float scale=i*1.0f/maxOffest;//当前偏移量占最大值的比例

                    int curLeft = btnLeft.getLeft();
                    int curTop = (int) (btnLeftTop-maxBtnLeftTop*scale);

                    // Only the top changes; left, right and height are kept, so the button moves
                    // vertically.
                    btnLeft.layout(curLeft,curTop,btnLeft.getRight(),btnLeft.getHeight()+curTop);

                    curLeft= (int) (titleLeft-maxTitleLeft*scale);
                    curTop= (int) (titleTop-maxTitleTop*scale);
                    tvSpecialName.layout(curLeft,curTop,curLeft+tvSpecialName.getWidth(),tvSpecialName.getHeight()+curTop);

                    // Bold everywhere except the fully collapsed position.
                    tvSpecialName.setTypeface(Math.abs(i)==maxOffest?Typeface.defaultFromStyle(Typeface.NORMAL):Typeface.defaultFromStyle(Typeface.BOLD));
                    // The counts line shows only at offset 0, i.e. fully expanded.
                    tvSpecialInfo.setVisibility(i==0?View.VISIBLE:View.GONE);
                }
            }
        });
    }

    @Override
    protected void initDayOrNight(boolean day, boolean isSkinChange) {
        super.initDayOrNight(day, isSkinChange);
        // Forces rows to redraw with the new day/night colours.
        listViewHolder.notifyDataSetChangedForce(day);

    }

    // 向上查找父布局，在CoordinatorLayout中按tag取AppBarLayout
    private AppBarLayout findAppbarLayout(View view){
        // Walks up the parent chain; returns null when it reaches a non-View parent before finding
        // a CoordinatorLayout.
        if(view instanceof CoordinatorLayout){
            return (AppBarLayout) view.findViewWithTag("AppBarLayout");
        }else{
            if(view.getParent()!=null&&view.getParent() instanceof View){
                return findAppbarLayout((View) view.getParent());
            }
        }
        return null;
    }

    @Override
    protected boolean isChangeSysStatusBar() {
        return true;
    }

    @Override
    protected boolean initSysStatusBar(boolean day) {
        // The same translucent full-screen mode is set whatever the day flag is.
        StatusBarUtil.setTranslucentFullScreen(mContext,true);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        // The cast holds because handleData puts only NormalSpecialTopicBean data into targetList.
        NormalSpecialTopicBean normalSpecialTopicBean= (NormalSpecialTopicBean) targetList.get(position).getHolderData();
        XsPage.Companion.skip(mContext,normalSpecialTopicBean.getUrl());
    }

    public static NormalSpecialListFragment newInstance(String nodeId) {
        NormalSpecialListFragment fragment= new NormalSpecialListFragment();
        Bundle bundle=new Bundle();
        // Stored as Serializable and read back as a String in initContentView.
        bundle.putSerializable("nodeId",nodeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The holder is created in initContentView; rows are redrawn on each resume.
        if(listViewHolder!=null){
            listViewHolder.notifyDataSetChanged();
        }
    }
}
