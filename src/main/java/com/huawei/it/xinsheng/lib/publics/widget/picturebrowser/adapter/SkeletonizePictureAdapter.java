/*
 * Adapts a list of LargeImageObject to grid cells that are ImageViews. A cell is reused when the
 * grid offers one, and each image address is loaded through ImageEngine with img_placeholder
 * passed as both placeholder images.
 */
package com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageObject;

import java.util.List;

import z.td.component.manager.image.engine.ImageEngine;

/**
 * A grid of the images' thumbnails: square cells, each loading its image over a placeholder.
 */
public class SkeletonizePictureAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list as given; the count and the items are read from it on each call.
     */
    private final List<LargeImageObject> images;

    public SkeletonizePictureAdapter(Context context, List<LargeImageObject> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public LargeImageObject getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused views come from this adapter, so they are ImageViews.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int side = (int) (110 * context.getResources().getDisplayMetrics().density);
            // Full width and a fixed height of 110 dp, e.g. 330 px at density 3.0.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        }
        ImageEngine.get().displayImage(context, cell, getItem(position).getImageUrl(), R.drawable.img_placeholder,
                R.drawable.img_placeholder);
        return cell;
    }
}
