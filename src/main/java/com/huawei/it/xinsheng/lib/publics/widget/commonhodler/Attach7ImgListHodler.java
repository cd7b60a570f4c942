/*
 * Builds a row of three equal-width image cells once in initView and reuses them on every
 * refreshView. refreshView hides the whole row when there are no attachments. It loads the first
 * three thumbnails at most and makes the unused cells invisible. A click reports the cell's index
 * together with the holder's data as it stands at click time.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.app.bbs.R;

import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/**
 * The attached images of a row, up to three side by side; a tap on one tells the listener which.
 */
public class Attach7ImgListHodler extends BaseHolder<IAttachListable> {

    private static final int MAX = 3;

    public interface Attach7ImgListener {
        void onAttach7ImgItemClick(View view, int position, IAttachListable data);
    }

    private ImageView[] images;
    private Attach7ImgListener listener;

    public Attach7ImgListHodler(Context context) {
        super(context);
    }

    public void setAttach7ImgListener(Attach7ImgListener listener) {
        this.listener = listener;
    }

    @Override
    protected View initView() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Turns 80 dp of height and a 4 dp gap into pixels; at density 3.0 they become 240 px and
        // 12 px.
        int height = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        int gap = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        images = new ImageView[MAX];
        for (int i = 0; i < MAX; i++) {
            // Copied to a final local so each click listener keeps its own index, 0, 1 or 2.
            final int position = i;
            images[i] = new ImageView(mContext);
            images[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            images[i].setImageResource(R.drawable.img_placeholder);
            // A width of 0 with weight 1 splits the row into three equal cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1);
            // Only the first two cells get a right margin, so no gap follows the last cell.
            params.rightMargin = i < MAX - 1 ? gap : 0;
            row.addView(images[i], params);
            images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener can be set after initView, so it is checked on each click.
                    if (listener != null) {
                        listener.onAttach7ImgItemClick(v, position, getData());
                    }
                }
            });
        }
        return row;
    }

    @Override
    protected void refreshView() {
        // getAttach must not return null; an empty list hides the row.
        List<?> attach = getData().getAttach();
        getRootView().setVisibility(attach.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < MAX; i++) {
            if (i < attach.size()) {
                images[i].setVisibility(View.VISIBLE);
                ImageEngine.get().displayImage(mContext, images[i], getData().getAttach().get(i).getThumb_url(),
                        R.drawable.img_placeholder, R.drawable.img_placeholder);
            } else {
                // INVISIBLE rather than GONE, so empty cells keep their space; with one image, it
                // stays a third of the row wide.
                images[i].setVisibility(View.INVISIBLE);
            }
        }
    }
}
