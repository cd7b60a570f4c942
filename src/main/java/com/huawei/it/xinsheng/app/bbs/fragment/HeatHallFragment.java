/*
 * Shows the hot-topics hall as a tab strip over a pager with two sorted lists, one keyed "click"
 * and one keyed "reply", each titled by a string resource. A page is a SubjectListFragment only
 * when its key equals SUBJECT_TYPE_ID, which neither key does, so both pages are HeatListFragment
 * instances. The strip forwards page changes to this fragment, and onPageSelected colours the
 * matching tab. The content view is wrapped in a ZShowView whose retry callback reruns
 * initViewData to rebuild the list and the adapter.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.app.subject.fragment.SubjectListFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.bean.base.BaseDataBean;
import com.huawei.it.xinsheng.lib.publics.widget.viewpager.CustomPagerSlidingTabScrip;

import java.util.ArrayList;
import java.util.List;

import z.td.component.holder.FragmentViewPagerHolder;
import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.IZShowable;
import z.td.component.holder.base.ZShowView;
import z.td.component.utils.ResourceUtil;

public class HeatHallFragment extends AppBaseFragment implements ViewPager.OnPageChangeListener {

    private CustomPagerSlidingTabScrip tabScrip;
    private List<BaseDataBean> sortType;
    private final String SUBJECT_TYPE_ID = "1";
    private View mRootView;
    private FragmentViewPagerHolder mViewPagerHolder;
    private IZShowable izShowable;

    @Override
    protected boolean isPaddingLR() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        mRootView = inflate(R.layout.fragment_heat_hall);
        FrameLayout contain = (FrameLayout) mRootView.findViewById(R.id.fl_contain);
        mViewPagerHolder = new FragmentViewPagerHolder(activity);
        tabScrip = (CustomPagerSlidingTabScrip) mRootView.findViewById(R.id.tabs);
        mViewPagerHolder.addSelf2View(contain);
        // The ZShowView wraps mRootView and is returned as the content view. Its setStateEmpty and
        // retry hooks are used from initViewData.
        izShowable = new ZShowView(activity, mRootView) {
            @Override
            public void onErrorRetry() {
                super.onErrorRetry();
                initViewData();
            }
        };
        return izShowable.getRootViewZshow();
    }

    private void setupData() {
        // Recreated on every call, so a retry rebuilds the two entries rather than adding to them.
        sortType = new ArrayList<>();
        sortType.add(new BaseDataBean("click", getStringZ(R.string.heat_most)));
        sortType.add(new BaseDataBean("reply", getStringZ(R.string.new_hotest)));
    }

    @Override
    protected void initViewData() {
        setupData();
        if (sortType.size() == 0) {
            izShowable.setStateEmpty();
        } else {
            // Position i of the adapter maps to sortType entry i for the page, its title and the
            // count.
            IAdapter<Fragment> adapter = new IAdapter<Fragment>() {
                @Override
                public Fragment getItem(int position) {
                    if (SUBJECT_TYPE_ID.equals(sortType.get(position).getId())) {
                        return SubjectListFragment.newInstance(sortType.get(position).getId());
                    } else {
                        return HeatListFragment.newInstance(sortType.get(position).getId());
                    }
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return sortType.get(position).getName();
                }

                @Override
                public int getSize() {
                    return sortType.size();
                }
            };
            mViewPagerHolder.setFragmentAdapter(getChildFragmentManager(), adapter);
            tabScrip.setViewPager(mViewPagerHolder.getViewPager());
            // The strip does not report the first page as selected, so this call colours tab 0 at
            // start.
            onPageSelected(0);
        }
    }

    @Override
    protected void initViewListener() {
        tabScrip.setOnPageChangeListener(this);
    }
    @Override
    protected void initDayOrNight(boolean isDay, boolean isBroadcast) {
    	// Sets a 3 dp indicator and a 0.5 dp underline, converted to pixels.
    	tabScrip.setIndicatorHeight((int)ResourceUtil.dip2px(3));
    	tabScrip.setUnderlineHeight((int)ResourceUtil.dip2px(0.5f));
    	mRootView.setBackgroundResource(R.color.white);
    	changeTabsAttribute(isDay);
    }
    private void changeTabsAttribute(boolean isDay) {
    	// The colours are the same for either value of isDay.
    	tabScrip.setBackgroundResource(R.color.white);
        tabScrip.setTextColorResource(R.color.colorBlackPrimary);
        tabScrip.setUnderlineColorResource(R.color.bottomline);
        tabScrip.setIndicatorColorResource(R.color.luntan_color1);
	}

	private void setTabSelectedColor(int position) {
        // Setting the text colour for the whole strip first resets every tab to black. Only the
        // selected tab is then turned blue, so the previously selected tab loses its highlight.
        tabScrip.setTextColorResource(R.color.colorBlackPrimary);
        // Relies on the strip's first child being the LinearLayout that holds one view per tab, in
        // page order.
        LinearLayout tabContainer = (LinearLayout) tabScrip.getChildAt(0);
        View view = tabContainer.getChildAt(position);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ResourceUtil.getColor(R.color.colorBluePrimary));
        }
    }

    @Override
    public void onPageSelected(int position) {
        setTabSelectedColor(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
