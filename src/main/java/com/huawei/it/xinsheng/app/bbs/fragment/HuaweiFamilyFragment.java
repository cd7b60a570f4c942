/*
 * Hosts a forum section's post list: it reads the section id, name and optional category and city
 * from the fragment arguments, builds a filter bar (SelectionHolder), a tab strip and a ViewPager
 * that holds one HuaweiFamilyContentFragment. The fragment keeps the list request parameters
 * (section, type, sort order, search type, card type, job filter, city, keyword), and getUrl
 * assembles them into the list URL. Each reload method changes one parameter and then refreshes
 * the current content page. initContentView must run before initViewData and initViewListener,
 * because both use the holders and views it creates. Page selection picks currentFragment, which
 * every refresh path goes through.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.TopType;
import com.huawei.it.xinsheng.app.bbs.holder.SelectionHolder;
import com.huawei.it.xinsheng.app.bbs.request.BbsUrlSet;
import com.huawei.it.xinsheng.lib.publics.app.cache.BbsCache;
import com.huawei.it.xinsheng.lib.publics.app.publics.ConfigInfoManager;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.BbsSectionBean;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.BbsTypeBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.FontMode;
import com.huawei.it.xinsheng.lib.publics.publics.config.GuestUtil;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.ProviderFragmentUtil;
import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.ThemeResult;
import com.huawei.it.xinsheng.lib.widget.showhidelayout.RefreshLinearLayout;
import com.mob.tools.utils.ReflectHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;
import z.td.component.holder.CustomPagerSlidingTabScripHolder;
import z.td.component.holder.FragmentViewPagerHolder;
import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.manager.ContextManager;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

/**
 * Registers itself as the click listener for the post label button in initViewListener.
 */
public class HuaweiFamilyFragment extends BbsContentFragment implements View.OnClickListener {

    private RelativeLayout rootView = null;
    /**
     * True when ConfigInfoManager.Companion.isAdmin returns true for the section id. It is
     * computed in initContentView and again when state is restored. It decides whether city and
     * keyword go into the URL, whether the city argument can be fixed, and how page selection sets
     * isMyThread.
     */
    private boolean isServer = false;

    private ImageView postLabel;
    private String sectionId;
    /**
     * Starts at "0", the same id setClassification gives the all-categories entry.
     */
    private String typeId = "0";
    /**
     * Set only by initViewData when a cateId argument exists; getUrl then sends "1" as the
     * fixed-category flag.
     */
    private boolean isFixedCate = false;
    /**
     * Set only for isServer sections given a cityId argument; it sends "1" in getUrl and also
     * makes getReLoad return true.
     */
    private boolean isFixedCityId = false;

    /**
     * cityId starts null and is sent by getUrl only when isServer; an empty string goes in its
     * place otherwise.
     */
    private String cityId, cityName = "";

    /**
     * Sort code from getOrderByCardReply: 1 last reply, 2 last publish, 3 most replies, 4 most
     * views.
     */
    private int orderBy = 1; // 默认最后回复的排序
    private int searchType = 0;

    /**
     * Kept in step with cardType by reloadCardType, which maps the displayed label to this token
     * through getRequestSign.
     */
    private String cardTypeReq = "all"; // 卡片类型请求标识(all,image,attach,video,recommend...)

    private CustomPagerSlidingTabScripHolder scripHolder;
    private String name;

    private Fragment currentFragment;
    private SelectionHolder mSelectionHolder;

    private List<ThemeResult> themeResults;
    private RefreshLinearLayout slidingheadContain;
    private BroadcastReceiver click_head_do_refresh;

    private FragmentViewPagerHolder mViewPagerHolder;
    private OnPageChangeListenerImplementation onPageChangeListener;
    private BroadcastReceiver mFontSizeReceiver;

    public int filterType = 0;
    public int filterTime = 0;

    /**
     * Becomes true only when a non-isServer pager selects position 1. getUrl then uses the
     * my-topic list, but only if typeId is empty.
     */
    private boolean isMyThread = false;

    private String cardType = ResourceUtil.getString(2047148984);
    /**
     * Set by reLoadCardCity; read through getReLoad.
     */
    private boolean reLoad;// 加载标识

    /**
     * Extra query fragment built by reLoadJonSelect, with each pair prefixed by "&"; it starts
     * empty, so nothing is appended.
     */
    private String jobSearch = ""; // 工作搜藏筛选参数

    private Activity mContext;

    @Override
    protected boolean isPaddingLR() {
        return true;
    }

    /**
     * sectionId must be read before isServer is computed, since isAdmin takes it. Saved state is
     * applied after the views are built and only overrides fields.
     */
    protected View initContentView(Bundle savedInstanceState) {
        mContext = getActivityZ();
        // 取得参数
        sectionId = getArguments().getString("fid", null);
        name = getArguments().getString("name", null);

        // The category is applied here for the first request and again in initViewData, where the
        // first selection is also hidden.
        String cateId = getArgumentValues("cateId", null);
        if (!TextUtils.isEmpty(cateId)) {
            setTypeId(cateId);
        }
        isServer = ConfigInfoManager.Companion.isAdmin(sectionId);
        setSectionId(sectionId);

        // 装载视图
        rootView = (RelativeLayout) inflate(R.layout.layout_huawei_family);

        slidingheadContain = (RefreshLinearLayout) rootView.findViewById(R.id.ll_contain_rootview);

        FrameLayout flSelectionContainer = (FrameLayout) rootView.findViewById(R.id.fl_reflush_contain);
        // Gets this fragment, so the holder can reach the reload methods below.
        mSelectionHolder = new SelectionHolder(mContext, this, ConfigInfoManager.Companion.isOpenListFilter());
        mSelectionHolder.addSelf2View(flSelectionContainer);

        FrameLayout fl_contain_title = (FrameLayout) rootView.findViewById(R.id.fl_contain_title);

        scripHolder = new CustomPagerSlidingTabScripHolder(mContext);
        // An indicator height of 0 hides the tab underline. The text size is the font mode's nav
        // size converted from dip to px, and mFontSizeReceiver recomputes it the same way.
        scripHolder.getTabScrip().setIndicatorHeight(0);
        scripHolder.setTabTextSize(ResourceUtil.dip2px(FontMode.getFontMode().getTopNavFontSize()));
        if (isServer) {
            fl_contain_title.setVisibility(View.GONE);
            flSelectionContainer.setVisibility(View.VISIBLE);
        } else {
            fl_contain_title.setVisibility(View.GONE);
            flSelectionContainer.setVisibility(View.VISIBLE);
        }

        postLabel = (ImageView) rootView.findViewById(R.id.iv_circle_operate);
        // Hidden when the host activity's simple class name contains "MainActivity2" or the app
        // bottom bar is enabled; shown otherwise.
        postLabel.setVisibility(getActivity().getClass().getSimpleName().contains("MainActivity2")
                || ConfigInfoManager.Companion.isOpenAppBottomBar() ? View.GONE : View.VISIBLE);

        // viewPager容器
        FrameLayout pagerFrame = (FrameLayout) rootView.findViewById(R.id.fl_contain);

        mViewPagerHolder = new FragmentViewPagerHolder(mContext);

        pagerFrame.addView(mViewPagerHolder.getRootView());

        // getSize returns 1, so the pager only asks for position 0. That yields a new
        // HuaweiFamilyContentFragment whether or not isServer is set.
        IAdapter<Fragment> adpter = new IAdapter<Fragment>() {

            @Override
            public int getSize() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return null;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                if (isServer()) {
                    fragment = HuaweiFamilyContentFragment.newInstance();
                } else {
                    switch (position) {
                        case 2:
                            fragment = ProviderFragmentUtil.providerForumReplyFragment(mContext, sectionId);
                            break;
                        default:
                            fragment = HuaweiFamilyContentFragment.newInstance();
                            break;
                    }
                }
                return fragment;
            }
        };
        mViewPagerHolder.setFragmentAdapter(getChildFragmentManager(), adpter);

        onPageChangeListener = new OnPageChangeListenerImplementation();
        // The tab strip is bound to the pager only for isServer sections.
        if (isServer()) {
            scripHolder.setViewPager(mViewPagerHolder.getViewPager());
        }
        mViewPagerHolder.addOnPageChangeListener(onPageChangeListener);
        // ViewPager does not call onPageSelected for its initial page, so page 0 is selected by
        // hand after 33 ms. This sets currentFragment and starts the first refresh.
        mViewPagerHolder.getViewPager().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 未滑动时默认加载第一页
                onPageChangeListener.onPageSelected(0);
            }
        }, 33);

        // A bundle saved for another section is ignored. When it matches, isServer is recomputed
        // from the restored id and the filter state is put back.
        if (savedInstanceState != null && isThisFragmentSavedState(savedInstanceState)) {
            setSectionId(savedInstanceState.getString("sectionId"));
            isServer = ConfigInfoManager.Companion.isAdmin(sectionId);
            setTypeId(savedInstanceState.getString("typeId"));
            searchType = savedInstanceState.getInt("searchType");

            // 切换顶部搜索条件恢复现场机制
            cityId = savedInstanceState.getString("cityId");
            cityName = savedInstanceState.getString("cityName");

            orderBy = savedInstanceState.getInt("orderBy");

        }

        return rootView;
    }

    public boolean isMyThread() {
        return isMyThread;
    }

    /**
     * Returns false when the current sectionId is empty, so nothing is restored. For example, a
     * current id "12" with a saved "12" restores state, while a saved "15" does not.
     */
    private boolean isThisFragmentSavedState(Bundle savedInstanceState) {
        return !TextUtils.isEmpty(sectionId) && sectionId.equals(savedInstanceState.getString("sectionId", ""));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSelectionHolder != null) {
            mSelectionHolder.onConfigurationChanged();
        }
    }

    @Override
    protected void initViewData() {
        // The category hides only the first selection here. The city is fixed only for isServer
        // sections with a non-empty cityId; for other sections the city argument is ignored.
        String cateId = getArgumentValues("cateId", null);
        if (!TextUtils.isEmpty(cateId)) {
            setTypeId(cateId);
            mSelectionHolder.toggleShowSelectionOne(false);
            isFixedCate = true;
        }

        String cityId = getArgumentValues("cityId", null);
        // When no cityName argument is given, it falls back to a resource string.
        String cityName = getArgumentValues("cityName", ResourceUtil.getString(2047148964));
        if (isServer() && !TextUtils.isEmpty(cityId)) {
            setCityId(cityId);
            setCityName(cityName);
            isFixedCityId = true;
            // 隐藏城市筛选
            mSelectionHolder.toggleShowSelectionTwo(false);
        }
        // The list is recreated before setClassification appends to it, so repeated calls do not
        // duplicate entries.
        themeResults = new ArrayList<>();
        if (!isServer()) {
            initTitlePanel();
        } else {
            initSeverData();
        }
    }

    private void initSeverData() {
        setClassification();
        mSelectionHolder.setFirstData(themeResults);
    }

    /**
     * Non-isServer sections get the category list plus four sort entries. Their resource ids match
     * those getOrderByCardReply compares, so the list order maps to orderBy 1, 2, 3, 4 when a
     * label reaches reLoadReplyData.
     */
    private void initTitlePanel() {
        setClassification();
        mSelectionHolder.setFirstData(themeResults);

        List<ThemeResult> list = new ArrayList<ThemeResult>();
        list.add(new ThemeResult(ResourceUtil.getString(2047149004), "0"));
        list.add(new ThemeResult(ResourceUtil.getString(2047149002), "0"));
        list.add(new ThemeResult(ResourceUtil.getString(2047149003), "0"));
        list.add(new ThemeResult(ResourceUtil.getString(2047149005), "0"));
        mSelectionHolder.setSecondData(list);
    }

    /**
     * 设置分类
     */
    private void setClassification() {
        // Expects BbsCache to hold this section. The result starts with an all-categories entry
        // with id "0", followed by one entry per subclass in cache order; two subclasses give
        // three entries.
        BbsSectionBean section = BbsCache.getAll().getSectionById(sectionId);
        List<BbsTypeBean> lstResult = section.getSubClass();

        ThemeResult allTheme = new ThemeResult();
        allTheme.setThemeName(ResourceUtil.getString(2047148063));
        allTheme.setThemeId("0");
        themeResults.add(allTheme);

        for (BbsTypeBean type : lstResult) {
            ThemeResult themeResult = new ThemeResult();
            themeResult.setThemeId(type.getId());
            themeResult.setThemeName(type.getName());
            themeResults.add(themeResult);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null if initViewListener never ran, so it is unregistered only when it
        // exists.
        if (click_head_do_refresh != null) {
            Broadcast.unregisterReceiver(click_head_do_refresh);
        }

        FontMode.unListen(mFontSizeReceiver);
    }

    @Override
    protected boolean isTabFragment() {
        return true;
    }

    @Override
    protected void performPv() {
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        postLabel.setOnClickListener(this);
        // Refreshes only while this fragment is visible to the user, so hidden tabs ignore the
        // headline refresh broadcast.
        click_head_do_refresh = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (getUserVisibleHint())
                    doRefresh();
            }
        };
        Broadcast.REFRESH_HEADLINE.registerReceiver(click_head_do_refresh);

        // Re-applies the tab text size and redraws the tabs whenever the font mode broadcasts a
        // change.
        mFontSizeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                scripHolder.setTabTextSize(ResourceUtil.dip2px(FontMode.getFontMode().getTopNavFontSize()));
                scripHolder.notifyDataSetChanged();
            }
        };
        FontMode.listen(mFontSizeReceiver);
    }

    @Override
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
        super.initDayOrNight(isDay, isBroadcast);
        // The holders are updated first; the root background then follows ModeInfo.isDay() rather
        // than the isDay argument.
        mSelectionHolder.setMode();
        scripHolder.initDayOrNight(isDay);
        if (ModeInfo.isDay()) {
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        } else {
            rootView.setBackgroundColor(ResourceUtil.getColor(R.color.night));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys must match those read back in initContentView. cityId may be null here and
        // comes back as null.
        super.onSaveInstanceState(outState);
        outState.putString("sectionId", sectionId);
        outState.putString("typeId", typeId);
        outState.putInt("searchType", searchType);
        // 切换顶部搜索条件恢复现场机制需要
        outState.putString("cityId", cityId);
        outState.putString("cityName", cityName);
        outState.putInt("orderBy", orderBy);

    }

    // 设置切换
    public void setCurrentFragmetn(TopType targetType) {
        final ViewPager viewPager = mViewPagerHolder.getViewPager();
        // The flag is true when the pager is already on the target ordinal;
        // then selection is replayed after 33 ms to force a reload, otherwise the pager always
        // jumps to page 0, not to the target.
        boolean isOnTarget = viewPager.getCurrentItem() == targetType.ordinal();
        if (isOnTarget) {
            mViewPagerHolder.getViewPager().postDelayed(new Runnable() {

                @Override
                public void run() {
                    onPageChangeListener.onPageSelected(viewPager.getCurrentItem());
                }
            }, 33);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public String getSectionId() {
        return sectionId;
    }

    @Override
    public String getTypeId() {
        return typeId;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getCardTypeReq() { // 卡片类型
        return cardTypeReq;
    }

    /**
     * Used by upDataString; it refreshes the current content page with false as the second
     * argument, while doRefresh() passes true.
     */
    public void doRefresh(boolean clean) {
        if (currentFragment != null && currentFragment instanceof HuaweiFamilyContentFragment)
            ((HuaweiFamilyContentFragment) currentFragment).doRefresh(true, false);
    }

    public void doRefresh() {
        if (currentFragment != null && currentFragment instanceof HuaweiFamilyContentFragment)
            ((HuaweiFamilyContentFragment) currentFragment).doRefresh(true, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Only the post label reacts: a guest is sent to login and the method returns. In other
        // cases nothing else happens.
        switch (v.getId()) {
            case R.id.iv_circle_operate:
                if (GuestUtil.ifGuestGoToLogin(getActivity())) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    public boolean isServer() {
        return isServer;
    }

    @Override
    public void performSendChangePostParameterBroadcast() {
        super.performSendChangePostParameterBroadcast();
    }

    /**
     * 取得列表请求地址
     */
    public String getUrl(String lastTidcTime, String lastTidrTime) {
        // With isMyThread true and typeId "", it returns the my-topic URL. In every other case it
        // returns the module list URL, sending city, keyword and the fixed-city flag only for
        // isServer. Because typeId defaults to "0", the my-topic branch needs typeId cleared
        // first.
        return isMyThread && TextUtils.isEmpty(typeId) ? BbsUrlSet.getMyTopiclistUrl(sectionId) :
                BbsUrlSet.getModulelistUrl(sectionId, typeId, orderBy, searchType,
                        lastTidcTime, lastTidrTime, cardTypeReq, jobSearch, isServer ? cityId : "", isServer ? keyword : "",
                        (isServer && isFixedCityId) ? "1" : "", isFixedCate ? "1" : "");
    }

    private String keyword = "";

    public void upDataString(boolean isStartSearch, String keyword) {
        // A null keyword is stored as "". Only isStartSearch triggers a refresh, so the new
        // keyword otherwise waits for the next request.
        this.keyword = TextUtils.isEmpty(keyword) ? "" : keyword;
        if (isStartSearch)
            doRefresh(true);
    }

    /**
     * 实现ViewPager滑动监听
     */
    private final class OnPageChangeListenerImplementation implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public void onPageSelected(int position) {
            // Reads the adapter's private mFragments list through reflection to find the page at
            // this position. If that fails or the list is too short, the previous currentFragment
            // is kept, or the adapter instantiates one when none is set.
            List<Fragment> list = null;
            try {
                list = (List<Fragment>) ReflectHelper.getInstanceField(mViewPagerHolder.getViewAdapter(), "mFragments");
            } catch (Throwable e) {
                LogUtil.$_sys("---Exception---" + e.getMessage());
            }
            if (list != null && list.size() > position)
                currentFragment = list.get(position);
            if (currentFragment == null)
                currentFragment = (Fragment) mViewPagerHolder.getViewAdapter().instantiateItem(mViewPagerHolder.getViewPager(),
                        position);
            // isServer sections always show the header and clear isMyThread; other sections switch
            // on position.
            if (isServer()) {
                setTypeId(typeId);
                slidingheadContain.setVisibilityHeader(true);
                isMyThread = false;
            } else {
                switch (position) {
                    case 0:
                        slidingheadContain.setVisibilityHeader(true);
                        isMyThread = false;
                        break;
                    case 1:
                        isMyThread = true;
                        slidingheadContain.setVisibilityHeader(false);

                        break;
                    case 2:
                        slidingheadContain.setVisibilityHeader(false);
                        break;
                }
            }

            // 延迟执行，等待当前页面就绪后再刷新
            ContextManager.doSomeDelayedTime(new Runnable() {

                @Override
                public void run() {
                    if (currentFragment != null && currentFragment instanceof HuaweiFamilyContentFragment) {
                        slidingheadContain
                                .setTargetView(((HuaweiFamilyContentFragment) currentFragment).getAbsListView());
                        ((HuaweiFamilyContentFragment) currentFragment).doRefresh(true, true);
                    }
                }
            }, 233);

        }
    }

    public SelectionHolder getSelectionHolder() {

        return mSelectionHolder;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.mSelectionHolder.setCityName(cityName);
    }

    /**
     * True after a city change through reLoadCardCity, or whenever the city came fixed from the
     * arguments.
     */
    public boolean getReLoad() {

        return reLoad || isFixedCityId;
    }

    public void setReLoad(boolean reLoad) {

        this.reLoad = reLoad;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCardType() {

        return cardType;
    }

    /**
     * 按卡片类型重新加载数据
     */
    public void reloadCardType(String cardType) {
        // The label is stored as shown, and only its mapped token reaches the request.
        this.cardType = cardType;
        String req = getRequestSign(cardType);
        changeRequestSign(req);
        doRefresh();

    }

    /**
     * 获取请求标记
     */
    private String getRequestSign(String cardType) {
        // Compares the label with localized resource strings. An empty, null or unmatched label
        // gives "all"; for example, the label for resource 2047148992 gives "video".
        String req = "all";

        if (!TextUtils.isEmpty(cardType)) {
            if (cardType.equals(getStringZ(2047148984))) {
                req = "all";
            } else if (cardType.equals(getStringZ(2047148988))) {
                req = "image";
            } else if (cardType.equals(getStringZ(2047148985))) {
                req = "attach";
            } else if (cardType.equals(getStringZ(2047148992))) {
                req = "video";
            } else if (cardType.equals(getStringZ(2047148990))) {
                req = "recommend";
            } else if (cardType.equals(getStringZ(2047148987))) {
                req = "group";
            } else if (cardType.equals(getStringZ(2047148995))) {
                req = "whole";
            } else if (cardType.equals(getStringZ(2047148986))) {
                req = "dist";
            } else if (cardType.equals(getStringZ(2047148993))) {
                req = "vote";
            } else if (cardType.equals(getStringZ(2047148989))) {
                req = "question";
            } else if (cardType.equals(getStringZ(2047148983))) {
                req = "debate";
            } else if (cardType.equals(getStringZ(2047148991))) {
                req = "translate";
            } else if (cardType.equals(getStringZ(2047148994))) {
                req = "weekend";
            }
        }

        return req;
    }

    /**
     * 获取排序
     */
    private int getOrderByCardReply(String sCardReply) {
        int orderBy = 1;
        String lastPublish = getStringZ(2047149002);
        String lastReply = getStringZ(2047149004);
        String mostReply = getStringZ(2047149003);
        String mostViews = getStringZ(2047149005);

        // A null or empty label gives 3, while a non-empty label matching no entry keeps the
        // default 1.
        if (sCardReply == null || "".equals(sCardReply)) {
            orderBy = 3;
        } else {
            if (sCardReply.equals(lastReply)) {
                orderBy = 1;
            } else if (sCardReply.equals(lastPublish)) {
                orderBy = 2;
            } else if (sCardReply.equals(mostReply)) {
                orderBy = 3;
            } else if (sCardReply.equals(mostViews)) {
                orderBy = 4;
            }
        }
        return orderBy;
    }

    /**
     * 切换排序重新刷新列表
     */
    public void reLoadReplyData(String sCardReply) {
        // Unlike reloadCardType, it keeps no label; only the numeric code is stored before
        // refreshing.
        int orderBy = getOrderByCardReply(sCardReply);
        changeOrderBy(orderBy);
        doRefresh();
    }

    /**
     * 工作筛选重新加载数据
     */
    public void reLoadJonSelect(String[] jobSearchKey, String[] jobSearchValue) {
        StringBuilder sb = new StringBuilder();
        String key, value;
        // Keys and values are paired by index, so jobSearchValue must be at least as long as
        // jobSearchKey. Pairs with an empty key or value are dropped: keys {"a","b"} with values
        // {"1",""} give "&a=1". An empty result clears the job filter.
        for (int i = 0; i < jobSearchKey.length; i++) {
            key = jobSearchKey[i];
            value = jobSearchValue[i];
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                sb.append("&").append(key).append("=").append(value);
            }
        }
        this.jobSearch = sb.toString();

        doRefresh();
    }

    /**
     * 切换城市时进行刷新
     */
    public void reLoadCardCity(String cityId, String cityName) {
        // Stores cityName in the field, whereas setCityName only updates the selection holder.
        // Because reLoad stays true, getReLoad keeps reporting a reload after this call.
        setReLoad(true);
        this.cityId = cityId;
        this.cityName = cityName;
        doRefresh();
    }

    private void changeOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    private void changeRequestSign(String cardTypeReq) {
        this.cardTypeReq = cardTypeReq;
    }

}
