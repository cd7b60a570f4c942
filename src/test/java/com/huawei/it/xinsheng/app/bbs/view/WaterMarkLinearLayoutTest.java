/*
 * Lays out a 200×600 WaterMarkLinearLayout holding one blue 200×100 child and renders it into a
 * bitmap with native graphics. Sampled pixels then show watermark rows behind the child, empty
 * gaps between and below the rows, and no watermark after setNeedWaterMark(false).
 */
package com.huawei.it.xinsheng.app.bbs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMarkLinearLayoutTest {

    @Test
    public void drawsTheWatermarkInRowsBehindItsChildrenOnlyWhenAsked() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WaterMarkLinearLayout layout = new WaterMarkLinearLayout(activity);
        View child = new View(activity);
        child.setBackgroundColor(Color.BLUE);
        layout.addView(child, new LinearLayout.LayoutParams(200, 100));
        layout.setNeedWaterMark(true);
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 600);

        // The 64 px watermark repeats at 32, 160, 288, 416; the child covers the first row.
        Bitmap shot = draw(layout);
        // y=64 lies inside the child (0 to 100), so the blue covers the first watermark row.
        assertEquals(Color.BLUE, shot.getPixel(100, 64));
        assertTrue("row", isWatermark(shot.getPixel(100, 192)));
        // y=128 falls between the first row's end at 96 and the next row at 160; alpha 0 means
        // nothing was drawn there.
        assertEquals("gap", 0, Color.alpha(shot.getPixel(100, 128)));
        assertTrue("last row", isWatermark(shot.getPixel(100, 448)));
        // y=576 is below the last row, which ends at 480.
        assertEquals("below the last row", 0, Color.alpha(shot.getPixel(100, 576)));

        layout.setNeedWaterMark(false);
        assertEquals(0, Color.alpha(draw(layout).getPixel(100, 192)));
    }

    /** The placeholder's light grey #DDDDDD, as decoded to RGB_565. */
    private static boolean isWatermark(int pixel) {
        // Each channel is allowed to differ by under 8, since RGB_565 drops the low bits of #DD.
        return Color.alpha(pixel) == 255 && Math.abs(Color.red(pixel) - 0xDD) < 8
                && Math.abs(Color.green(pixel) - 0xDD) < 8 && Math.abs(Color.blue(pixel) - 0xDD) < 8;
    }

    private static Bitmap draw(View view) {
        // An ARGB_8888 bitmap starts fully transparent, so undrawn pixels read alpha 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
