/*
 * Shows a horizontal row of equal-width text tabs with one selected index. It colours the selected
 * tab differently and draws a bottom line and the dividers between tabs on top of the children. A
 * tap moves the selection and reports the index to the LabelItemClick listener. A display mode
 * string picks between two colour sets; in mode "0" the bottom line is drawn as well.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.interfacez.LabelItemClick;

public class FroumHeaderLabel extends LinearLayout implements View.OnClickListener {
    private LayoutInflater layoutInflater;
    private SparseArray<TextView> listViews;
    /**
     * Index of the selected tab; it defaults to 0, which matches createLabel colouring index 0 as
     * selected.
     */
    private int currentItem;
    private int color_selected;
    private int color_unselected;
    private int color_line;
    private Paint dividerPaint;
    private Paint linePaint;
    private int dividerColor = 0x1a000000;
    private int dp1;
    private int dividerPadding = 12;
    private int labelHeight;
    /**
     * Mode "0" uses color_unselected for idle tabs and draws the bottom line; any other value
     * switches to the alternate colours.
     */
    private String dis_mode = "0";
    private LabelItemClick listener;

    private boolean isdrawdivider = true;

    public FroumHeaderLabel(Context context) {
        super(context);
        initView(context);
    }

    public FroumHeaderLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public FroumHeaderLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initView(context);
    }

    /**
     * dp1 sets the stroke width of both paints. labelHeight adds 1.5 dp1 to the base dimension, so
     * dp1 = 2 px adds 3 px.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        dp1 = (int) getResources().getDimension(2047213649);
        labelHeight = (int) context.getResources().getDimension(R.dimen.family_title_martop) + dp1*3/2;
        dividerPadding = (int) getResources().getDimension(2047213652);
        color_unselected = context.getResources().getColor(2047344753);
        color_selected = context.getResources().getColor(1057488912);
        color_line = context.getResources().getColor(2047344838);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(dp1);
        linePaint.setColor(color_line);
        dividerColor = context.getResources().getColor(2047344874);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dp1);
        listViews = new SparseArray<>();
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Creates one tab per label, tagged with its array index, which onClick uses as the selected
     * index.
     */
    public void setLabels(String[] labels) {
        listViews.clear();
        for (int i = 0; i < labels.length; i++) {
            addView(createLabel(labels[i], i));
        }
    }

    private View createLabel(String value, int i) {
        TextView tv = (TextView) layoutInflater.inflate(R.layout.froum_label_item, null, false);
        // A width of 0 with weight 1 gives each tab an equal share of the row width.
        LayoutParams params = new LayoutParams(0, labelHeight, 1);
        tv.setLayoutParams(params);
        tv.setText(value);
        if (i == 0) {
            tv.setTextColor(color_selected);
        } else {
            if (dis_mode.equals("0")) tv.setTextColor(color_unselected);
            else tv.setTextColor(getResources().getColor(2047344783));
        }
        tv.setOnClickListener(this);
        tv.setTag(i);
        listViews.append(i, tv);
        return tv;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(dis_mode.equals("0"))canvas.drawLine(0, getMeasuredHeight() - dp1 / 2f, getMeasuredWidth(), getMeasuredHeight() - dp1 / 2f, linePaint);
        if(isdrawdivider) {
            dividerPaint.setColor(dividerColor);
            // The loop stops one short of the last tab, so dividers fall only between tabs, at
            // each tab's right edge and inset by dividerPadding at the top and bottom.
            for (int i = 0; i < listViews.size() - 1; i++) {
                View tab = listViews.get(i);
                canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), getMeasuredHeight() - dividerPadding, dividerPaint);
            }
        }
    }

    /**
     * Updates the colours without calling the listener, so the selection can be set from code
     * without a click event.
     */
    public void setCurrentItem(int index) {
        currentItem = index;
        for (int i = 0; i < getChildCount(); i++) {
            if (i == index) {
                listViews.get(i).setTextColor(color_selected);
            } else {
                if (dis_mode.equals("0")) listViews.get(i).setTextColor(color_unselected);
                else listViews.get(i).setTextColor(getResources().getColor(2047344783));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in createLabel is the tab's index, so it serves both as the listViews key
        // and as the value passed to the listener.
        int tag = (int) v.getTag();
        if (dis_mode.equals("0")) listViews.get(currentItem).setTextColor(color_unselected);
        else listViews.get(currentItem).setTextColor(getResources().getColor(2047344783));
        listViews.get(tag).setTextColor(color_selected);
        currentItem = tag;
        if (listener != null) listener.itemClick(v, currentItem);
    }

    /**
     * The selected tab keeps its colour. invalidate redraws the view so the new divider colour
     * shows and the bottom line appears or disappears.
     */
    public void setMode(String dis_mode) {
        this.dis_mode = dis_mode;
        if (dis_mode.equals("0")) {
            for (int i = 0; i < getChildCount(); i++) {
                if (i != currentItem)
                    ((TextView) getChildAt(i)).setTextColor(getResources().getColor(2047344753));
            }
            dividerColor = getContext().getResources().getColor(2047344874);
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                if (i != currentItem)
                    ((TextView) getChildAt(i)).setTextColor(getResources().getColor(2047344783));
            }
            dividerColor = getContext().getResources().getColor(2047344678);
        }
        invalidate();
    }

    public void addLabelItemClick(LabelItemClick listener) {
        this.listener = listener;
    }


}
