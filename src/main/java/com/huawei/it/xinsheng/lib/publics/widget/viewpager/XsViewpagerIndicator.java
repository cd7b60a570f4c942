/*
 * Shows a horizontally scrolling row of tab views, one per title, over a ViewPager. Tapping a tab
 * sets the pager's page, and the pager's page changes call markTab, which selects the current tab
 * and colours every TextView tab by day or night mode. Calling setViewPager before
 * setIndicatorAndItemView lets the first mark use the pager's current page; otherwise page 0 is
 * marked until the pager next changes page.
 */
package com.huawei.it.xinsheng.lib.publics.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.utils.ResourceUtil;

/**
 * A row of tabs over a view pager: a tap shows that page, and the current page's tab is marked.
 */
public class XsViewpagerIndicator extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private boolean isDay = true;

    public XsViewpagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT lets the row grow past the screen width, so the scroller can scroll through
        // many tabs.
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
    }

    /** One tab per title, each an instance of itemViewClass made with the context. */
    public void setIndicatorAndItemView(String[] titles, Class<? extends View> itemViewClass) {
        tabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            View item;
            try {
                // itemViewClass needs a public constructor taking only a Context. If it has none
                // or the constructor throws, the row is left holding only the tabs made so far and
                // an IllegalArgumentException is raised.
                item = itemViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (Exception e) {
                throw new IllegalArgumentException("no tab view " + itemViewClass, e);
            }
            if (item instanceof TextView) {
                ((TextView) item).setText(titles[i]);
            }
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setViewPager do nothing.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabs.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        markTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setIsDay(boolean isDay) {
        this.isDay = isDay;
        // Re-marks at once so existing tabs switch colours; with no pager, tab 0 is taken as
        // current.
        markTab(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /**
     * A position with no tab, for example a pager page beyond the titles, leaves every tab
     * unselected and in its normal colour.
     */
    private void markTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View item = tabs.getChildAt(i);
            item.setSelected(i == position);
            if (item instanceof TextView) {
                int normal = isDay ? R.color.title_text : R.color.white;
                ((TextView) item).setTextColor(ResourceUtil.getColor(i == position ? R.color.indicator_selected : normal));
            }
        }
    }
}
