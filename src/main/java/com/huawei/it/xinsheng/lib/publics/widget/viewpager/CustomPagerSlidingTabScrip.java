/*
 * Keeps a LinearLayout of equal-width text tabs inside a horizontal scroller, one tab per
 * ViewPager page. setViewPager registers a page listener that redraws on each page change and
 * forwards every pager event to the optional delegate, then builds the tabs. onDraw paints the
 * full-width underline and then the indicator under the current tab. Text colour and size are
 * baked into each TextView when the tabs are built, while the heights and the indicator and
 * underline colours are read on every draw.
 */
package com.huawei.it.xinsheng.lib.publics.widget.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager titled by the pager's page titles; a tap picks the
 * page, a line marks the current tab and an underline runs under the row.
 */
public class CustomPagerSlidingTabScrip extends HorizontalScrollView {

    /**
     * The only child of the scroller; tab order matches page order, so child i is page i.
     */
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    /**
     * In pixels; the constructor sets it to 3dp, for example 6px at density 2.
     */
    private int indicatorHeight;
    /**
     * Starts at 0, so no underline is drawn until setUnderlineHeight is called.
     */
    private int underlineHeight;
    private int indicatorColor = 0xFF1E88E5;
    private int underlineColor = 0xFFDDDDDD;
    private int textColor = 0xFF333333;
    /**
     * In pixels; 15sp by default, for example 30px at scaledDensity 2.
     */
    private float textSizePx;

    public CustomPagerSlidingTabScrip(Context context) {
        this(context, null);
    }

    public CustomPagerSlidingTabScrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the scroller's width when the tabs are narrower, so the
        // weight-1 tabs share the whole width.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the underline and indicator would
        // never be painted.
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        textSizePx = 15 * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call adds another listener to the pager. The delegate is read when each event
        // fires, so setOnPageChangeListener works whether it is called before or after this.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                invalidate();
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
        // Builds the tabs now from the pager's adapter. Call notifyDataSetChanged again when the
        // adapter's pages change.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    /** Rebuilds the tabs from the pager's pages. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        // With no pager or no adapter, the row is left empty and onDraw draws only the underline.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(textColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row, whatever its
            // title length.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorColorResource(int colorId) {
        indicatorColor = getResources().getColor(colorId);
        invalidate();
    }

    public void setUnderlineColorResource(int colorId) {
        underlineColor = getResources().getColor(colorId);
        invalidate();
    }

    /**
     * Rebuilds all tabs, because each TextView gets its colour only when it is created.
     */
    public void setTextColorResource(int colorId) {
        textColor = getResources().getColor(colorId);
        notifyDataSetChanged();
    }

    /**
     * Only stored; it reaches the tabs on the next notifyDataSetChanged, including the one in
     * setTextColorResource.
     */
    public void setTextSize(float textSizePx) {
        this.textSizePx = textSizePx;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabs.getWidth(), height, paint);
        // The bounds check skips the indicator while the row has fewer tabs than the pager's
        // current index, for example before the tabs are built when the row is empty.
        if (pager != null && pager.getCurrentItem() < tabs.getChildCount()) {
            View tab = tabs.getChildAt(pager.getCurrentItem());
            paint.setColor(indicatorColor);
            // Tab edges are in the row's coordinates, and the row sits at x 0 inside the scrolled
            // content, so the bar lines up with the tab.
            canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
        }
    }
}
