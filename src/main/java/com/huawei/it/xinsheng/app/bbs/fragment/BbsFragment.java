package com.huawei.it.xinsheng.app.bbs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.app.cache.BbsCache;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TSettingModuleAdapter;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.XsActionBarHolder;
import com.huawei.it.xinsheng.lib.publics.widget.viewpager.XsIndicatorFontSizeItemView;
import com.huawei.it.xinsheng.lib.publics.widget.viewpager.XsViewpagerIndicator;
import com.mob.tools.utils.ReflectHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;
import z.td.component.holder.FragmentViewPagerHolder;
import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.manager.ContextManager;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;

/**
 * 专门用于论坛主fragment 所有内容使用滑动控件存储
 */

public class BbsFragment extends AppBaseFragment implements View.OnClickListener {

    private FrameLayout fl_contain_title;
    private FragmentViewPagerHolder mViewPagerHolder;
    private XsViewpagerIndicator indicator;
    private Activity context;
    private View title_layout;
    private ImageButton bt_titlebar_left;
    private ImageButton bt_titlebar_right;
    private View bottom_line;
    private XsActionBarHolder xsActionBarHolder;
    
    public static BbsFragment newInstance() {
        // The tabs are the boards switched on in the board table, in their saved order.
        ArrayList<String> fids = new ArrayList<String>();
        for (TBoardBlockResult board : TSettingModuleAdapter.queryAllBoardBlockData()) {
            if (board.getnState() == 0) {
                fids.add(board.getFid());
            }
        }
        Bundle arguments = new Bundle();
        arguments.putStringArray("fidStrs", fids.toArray(new String[0]));
        BbsFragment fragment = new BbsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean isTabFragment() {
        return true;
    }

    /**
     * Resends the current page's parameters each time this tab becomes visible, but only once a
     * page has been picked and is still attached.
     */
    public void setUserVisibleHint(boolean isVisibleToUser){
    	super.setUserVisibleHint(isVisibleToUser);
    	if(isVisibleToUser&&curFragment!=null&&curFragment.isAdded()){
        	curFragment.performSendChangePostParameterBroadcast();
    	}
    }

    protected View initContentView(Bundle savedInstanceState) {
        this.context = getActivityZ();
        View rootView = inflate(R.layout.fragement_luntan);

        FrameLayout fl_contain = (FrameLayout) rootView.findViewById(R.id.fl_contain);
        mViewPagerHolder = new FragmentViewPagerHolder(context);
        fl_contain.addView(mViewPagerHolder.getRootView());

        title_layout = rootView.findViewById(R.id.title_layout);
        bottom_line = rootView.findViewById(R.id.bottom_line);

        bt_titlebar_left = (ImageButton) rootView.findViewById(R.id.left_btn);

        bt_titlebar_right = (ImageButton) rootView.findViewById(R.id.right_btn);

        indicator = (XsViewpagerIndicator) rootView.findViewById(R.id.indicator);
        fl_contain_title = (FrameLayout) rootView.findViewById(R.id.fl_contain_title);
        
        // Requires a "fidStrs" argument; with the null default a missing argument fails on the
        // length read below.
        String[] fidStrs = getArgumentValues("fidStrs",null);
        int length = fidStrs.length;
        // One page per board, in the order of fidStrs.
        mViewPagerHolder.setFragmentAdapter(getChildFragmentManager(), new IAdapter<Fragment>() {
            @Override
            public Fragment getItem(int position) {
                Bundle arguments = new Bundle();
                arguments.putString("fid", fidStrs[position]);
                arguments.putString("name", BbsCache.getAll().getSectionNameById(fidStrs[position]));
                // HOT BOARD PAGE: the hot board (fid "-2") gets its HeatFroumFragment here, in the
                // hot board's step; until then it gets a board page like every other fid.
                BbsContentFragment page = new HuaweiFamilyFragment();
                page.setArguments(arguments);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return BbsCache.getAll().getSectionNameById(fidStrs[position]);
            }

            @Override
            public int getSize() {
                return fidStrs.length;
            }
        });

        // A single section gets a plain action bar titled with its name instead of a tab
        // indicator, and the tab title row is hidden.
        if (length == 1) {
        	xsActionBarHolder = new XsActionBarHolder(context);
        	xsActionBarHolder.addSelf2View(fl_contain_title);
            final String sectionName = BbsCache.getAll().getSectionNameById(fidStrs[0]);
            if (!TextUtils.isEmpty(sectionName)) {
            	xsActionBarHolder.setTitle(sectionName);
            } else {
                // Falls back to the generic forum title after 2333 ms; sectionName is final and
                // already empty, so the first branch always runs.
                ContextManager.doSomeDelayedTime(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(sectionName)) {
                        	xsActionBarHolder.setTitle(R.string.bbs);
                        } else {
                        	xsActionBarHolder.setTitle(sectionName);
                        }
                    }
                }, 2333);
            }
            title_layout.setVisibility(View.GONE);
        } else {
            // Tab labels follow the order of fidStrs; a section unknown to BbsCache gives whatever
            // getSectionNameById returns for it.
            String[] list = new String[length];
            for (int i = 0; i < list.length; i++) {
                String sectionName = BbsCache.getAll().getSectionNameById(fidStrs[i]);
                list[i] = sectionName;
            }
            indicator.setViewPager(mViewPagerHolder.getViewPager());
            indicator.setIndicatorAndItemView(list, XsIndicatorFontSizeItemView.class);
        }

        return rootView;
    }

    @Override
    protected void initViewData() {
        final OnPageChangeListenerImplementation listener = new OnPageChangeListenerImplementation();
        mViewPagerHolder.addOnPageChangeListener(listener);
        // Picks page 0 after 33 ms so the adapter has built its fragments; until then curFragment
        // is null and the search button would fail.
        mViewPagerHolder.getViewPager().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onPageSelected(0);
            }
        }, 33);
    }

    @Override
    public void initDayOrNight(boolean isDay, boolean isBroadcast) {
        if(xsActionBarHolder != null){
        	xsActionBarHolder.initActionBarView(isDay);
        	xsActionBarHolder.setBackBtnBg(R.drawable.icon_back);
        	xsActionBarHolder.setRightBtn2Bg(R.drawable.ic_search_24dp);
        }else{
        	indicator.setIsDay(isDay);
        	
        	title_layout.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        	
        	bt_titlebar_right.setImageResource(R.drawable.ic_search_24dp);
        	bt_titlebar_left.setImageResource(R.drawable.icon_back);
        	
        	bottom_line.setBackgroundColor(ResourceUtil.getColor(R.color.pageIndicator));
        }
    }

    @Override
    protected void initViewListener() {
        if(xsActionBarHolder != null){
        	xsActionBarHolder.listenBackBtn(this);
        	xsActionBarHolder.listenRightBtn2(this);
        }else{
        	bt_titlebar_right.setOnClickListener(this);
        	bt_titlebar_left.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The "2" ids come from the action bar holder, the plain ids from the tab title row; both
        // pairs behave the same.
        switch (v.getId()) {
            case R.id.left_btn2:
            case R.id.left_btn:
                Broadcast.SELECT_HEADLINE_MODULE.send();
                break;
            case R.id.right_btn2:
            case R.id.right_btn:
                // Uses the current page's section id, so a click before the first page is selected
                // throws on a null curFragment.
                ActivitySkipUtils.searchSkip(getActivityZ(), "forum", curFragment.getSectionId(),"");
                break;
        }
    }

    private BbsContentFragment curFragment;

    private final class OnPageChangeListenerImplementation implements ViewPager.OnPageChangeListener {

        /**
         * Set to dragging when a drag starts and reset after each selection.
         */
        int mFlag = ViewPager.SCROLL_STATE_SETTLING;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (curFragment != null) {
                curFragment.getSectionId();
            } 
            List<BbsContentFragment> list = null;
			try {
				// Reads the adapter's private "mFragments" list by reflection; any failure is only
				// logged and list stays null.
				list = (List<BbsContentFragment>) ReflectHelper.getInstanceField(mViewPagerHolder.getViewAdapter(),"mFragments");
			} catch (Throwable e) {
				LogUtil.$_sys("---Exception---"+e.getMessage());
			}
            // Only replaces curFragment when the list has an entry at this position; otherwise the
            // previous page is kept.
            if(list != null
                    && list.size()>position) {
            	 curFragment = list.get(position);
            }
            if (curFragment == null) {//如果数据意外没了，调用该方法重新获取数据
            	// Falls back to asking the adapter for the fragment at this position, which
            	// returns it or creates it.
            	curFragment = (BbsContentFragment) mViewPagerHolder.getViewAdapter().instantiateItem(mViewPagerHolder.getViewPager(), position);
            }

            mFlag = ViewPager.SCROLL_STATE_SETTLING;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mFlag = ViewPager.SCROLL_STATE_DRAGGING;
            }
        }
    }

}
