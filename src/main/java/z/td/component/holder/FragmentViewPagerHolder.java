/*
 * Builds a ViewPager in the holder's constructor and fills it with fragments drawn on demand from
 * an IAdapter. Until setFragmentAdapter runs, getViewAdapter returns an empty placeholder adapter
 * that is never set on the pager.
 */
package z.td.component.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import z.td.component.holder.adapter.interfaces.IAdapter;
import z.td.component.holder.base.BaseHolder;

/**
 * A view pager of fragments. The adapter keeps its pages in FragmentStatePagerAdapter's own
 * "mFragments" list, which callers read by reflection.
 */
public class FragmentViewPagerHolder extends BaseHolder<Object> {

    private ViewPager mViewPager;
    private PagerAdapter mAdapter = new NoPagesAdapter();

    public FragmentViewPagerHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        mViewPager = new ViewPager(mContext);
        // Fragment pagers attach pages to their container by id, so the pager needs one;
        // generateViewId gives a value unused by other generated ids.
        mViewPager.setId(View.generateViewId());
        return mViewPager;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public PagerAdapter getViewAdapter() {
        return mAdapter;
    }

    /**
     * Call this after construction, since mViewPager comes from initView. Each call builds a new
     * adapter, and that adapter reads pages lazily, so changes to pages need notifyDataSetChanged
     * on getViewAdapter.
     */
    public void setFragmentAdapter(FragmentManager fragmentManager, final IAdapter<Fragment> pages) {
        mAdapter = new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return pages.getItem(position);
            }

            @Override
            public int getCount() {
                // The page count is read from pages on every call.
                return pages.getSize();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.getPageTitle(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    /** The adapter until pages are set: it has no page at any position. */
    private static class NoPagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Never reached while getCount is 0, since the pager asks for no item.
            return null;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return false;
        }
    }
}
