package com.huawei.it.xinsheng.lib.publics.widget.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose height is its width times a scale value (a fixed shape in a grid).
 */
public class ScaleImageView extends ImageView {

    /**
     * 1 makes a square.
     */
    private float scale = 1f;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleValue(float scale) {
        this.scale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Ignores the height the parent asked for: width 300 at scale 0.75 gives 225, cut to an
        // int.
        setMeasuredDimension(width, (int) (width * scale));
    }
}
