/*
 * Draws a watermark bitmap behind a LinearLayout's children when it is enabled. While enabled,
 * each layout pass with changed bounds reloads the bitmap, scaled down against the view height.
 * dispatchDraw paints the bitmap before the children: once and centred if it is taller than a
 * third of the view, otherwise as a vertical column of copies. The bitmap is recycled when the
 * watermark is turned off or the view is detached, so a re-enabled watermark only appears after
 * the next layout with changed bounds.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 描述：
 * <pre>
 *      WaterMarkLinearLayout：自定义控件，用来显示水印效果
 * </pre>
 */

public class WaterMarkLinearLayout extends LinearLayout {
    private Bitmap waterMarkBmp;
    private boolean isNeedWaterMark = false;

    public WaterMarkLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public WaterMarkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WaterMarkLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
    }

    /**
     * The sample size depends on getHeight, so the bitmap is reloaded only when the bounds
     * actually change.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (changed) {
            if (isNeedWaterMark) {
                loadWaterMarkBitmap();
            }
        }
    }

    /**
     * Any earlier bitmap is recycled first. Decoding then takes two passes: the first reads only
     * the image size without allocating pixels, and the second decodes at the chosen sample size
     * in RGB_565, which uses two bytes per pixel and has no alpha.
     */
    private void loadWaterMarkBitmap() {
        if (waterMarkBmp != null) {
            waterMarkBmp.recycle();
            waterMarkBmp = null;
        }

        int width, height;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), 2046953034, options);
        width = options.outWidth;
        height = options.outHeight;

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = calculateSampleSize(width, height);

        waterMarkBmp = BitmapFactory.decodeResource(getResources(), 2046953034, options);
    }

    /**
     * An image taller than a third of the view is measured at double its height. For a 600-pixel
     * view, a 400-pixel image gives hRatio 800/600 ≈ 1.33 and a sample size of 2, the smallest
     * power of two above that ratio. A 250-pixel image gives a ratio of about 0.83, which is below
     * 1, and still gets 2.
     */
    private int calculateSampleSize(int width, int height) {
        float sampleSize;
        float hRatio;
        if (height > getHeight() / 3)
            hRatio = height * 2.0F / getHeight();
        else
            hRatio = height / getHeight();

        if (hRatio < 1) {
            if (height > getHeight() / 3)
                sampleSize = 2;
            else
                sampleSize = 1;
        } else {
            sampleSize = hRatio;

            // 取大于比例的最小的2的幂
            for (int i = 1; i < 100; i++) {
                double a = Math.pow(2, i);
                if (hRatio < a) {
                    sampleSize = (int) a;
                    break;
                }
            }
        }
        return (int) sampleSize;
    }

    /**
     * invalidate forces a redraw, so turning the watermark off removes it at once. Turning it on
     * does not load the bitmap.
     */
    public void setNeedWaterMark(boolean needWaterMark) {
        this.isNeedWaterMark = needWaterMark;

        if (!needWaterMark) {
            if (waterMarkBmp != null) {
                waterMarkBmp.recycle();
                waterMarkBmp = null;
            }
        }

        invalidate();
    }

    /**
     * Frees the bitmap's memory when the view leaves the window; a later layout with changed
     * bounds decodes it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (waterMarkBmp != null) {
            waterMarkBmp.recycle();
            waterMarkBmp = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (isNeedWaterMark) {
            if (waterMarkBmp != null) {
                if (waterMarkBmp.getHeight() > getHeight() / 3) {
                    // 水印较大时居中绘制一次
                    canvas.drawBitmap(waterMarkBmp, (getWidth() - waterMarkBmp.getWidth()) / 2,
                            (getHeight() - waterMarkBmp.getHeight()) / 2, null);
                } else {
                    // 水印较小时纵向重复绘制
                    for (int i = 0; i < Integer.MAX_VALUE; ++i) {
                        // Copies are spaced two bitmap heights apart, starting half a height down.
                        // After the first copy, each one is drawn only if its bottom edge fits.
                        // For example, a 100-pixel bitmap in a 600-pixel view is drawn at 50, 250
                        // and 450, and drawing stops at 650.
                        int posY = waterMarkBmp.getHeight() / 2 + waterMarkBmp.getHeight() * i * 2;
                        int limitY = posY;
                        if (i != 0)
                            limitY += waterMarkBmp.getHeight();

                        if (limitY <= getHeight()) {
                            canvas.drawBitmap(waterMarkBmp, (getWidth() - waterMarkBmp.getWidth()) / 2, posY, null);
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        // The children are drawn after the watermark, so they appear on top of it.
        super.dispatchDraw(canvas);
    }
}
