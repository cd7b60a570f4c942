/*
 * Wraps a CustomPagerSlidingTabScrip as a holder and passes calls through to it, adding one day or
 * night colour switch.
 */
package z.td.component.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.widget.viewpager.CustomPagerSlidingTabScrip;

import z.td.component.holder.base.BaseHolder;

/**
 * A tab row over a ViewPager.
 */
public class CustomPagerSlidingTabScripHolder extends BaseHolder<Object> {

    /**
     * Set inside initView, which BaseHolder's constructor calls. The field has no initializer
     * because one would run after that call and overwrite it.
     */
    private CustomPagerSlidingTabScrip tabScrip;

    public CustomPagerSlidingTabScripHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        tabScrip = new CustomPagerSlidingTabScrip(mContext);
        return tabScrip;
    }

    public CustomPagerSlidingTabScrip getTabScrip() {
        return tabScrip;
    }

    public void setTabTextSize(float textSizePx) {
        tabScrip.setTextSize(textSizePx);
    }

    public void setViewPager(ViewPager pager) {
        tabScrip.setViewPager(pager);
    }

    public void notifyDataSetChanged() {
        tabScrip.notifyDataSetChanged();
    }

    public void initDayOrNight(boolean isDay) {
        // By day the background is white and the text title_text; by night the background is night
        // and the text white.
        tabScrip.setBackgroundResource(isDay ? R.color.white : R.color.night);
        tabScrip.setTextColorResource(isDay ? R.color.title_text : R.color.white);
    }
}
