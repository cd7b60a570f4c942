/*
 * Builds a sideways-scrolling row of TextView tabs and keeps one index as the current tab. setTabs
 * rebuilds the row and resets that index to 0. A tab click, setCurrentIndex, setShowIndicator and
 * updateMode each change one piece of state and then call refresh, which recolours every tab from
 * the current index, the day flag and the indicator flag.
 */
package com.huawei.it.xinsheng.lib.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.widget.interfaces.TabItemClickListener;

/**
 * A row of text tabs that scrolls sideways; the current tab is coloured and, with the indicator
 * shown, underlined.
 */
public class HorizontalTabLabel extends HorizontalScrollView {

    private final LinearLayout row;
    private boolean showIndicator;
    private boolean day = true;
    private int current;
    private TabItemClickListener listener;

    public HorizontalTabLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the row to the scroll view's width when the tabs are narrower, which the
        // equal-share layout in setTabs relies on; wider rows still scroll.
        setFillViewport(true);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        refresh();
    }

    /**
     * One tab per label (a missing label shows empty). tabWidth is each tab's width in pixels, or
     * -1 (MATCH_PARENT) for tabs that share the row equally; the first tab is current.
     */
    public void setTabs(String[] labels, int tabWidth) {
        row.removeAllViews();
        // Gives 12 dp of side padding, for example 36 pixels at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < labels.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(labels[i] == null ? "" : labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tab is marked current before the listener runs, so the row already shows
                    // the new selection when the listener is called.
                    setCurrentIndex(position);
                    if (listener != null) {
                        listener.onTabClick(position, view);
                    }
                }
            });
            // With -1, width 0 and weight 1 give each of n tabs 1/n of the row; any other value is
            // a fixed width in pixels.
            row.addView(tab, tabWidth == ViewGroup.LayoutParams.MATCH_PARENT
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        current = 0;
        refresh();
    }

    public void setTabClickListener(TabItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentIndex(int index) {
        // The index is not range-checked: one outside the tabs leaves no tab selected.
        current = index;
        refresh();
    }

    public void updateMode(boolean isDay) {
        day = isDay;
        setBackgroundColor(getResources().getColor(isDay ? R.color.white : R.color.title_text));
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tab = (TextView) row.getChildAt(i);
            boolean selected = i == current;
            // The current tab takes the selected colour in both modes; the others use title_text
            // by day and white by night.
            tab.setTextColor(getResources().getColor(selected ? R.color.indicator_selected
                    : day ? R.color.title_text : R.color.white));
            // Resource 0 clears the background, so only the current tab, and only with the
            // indicator on, shows it.
            tab.setBackgroundResource(selected && showIndicator ? R.drawable.tab_indicator : 0);
        }
    }
}
