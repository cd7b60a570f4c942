/*
 * Draws a special-topic row built in code rather than inflated: a fixed-size image on the left and
 * a column of title and info text beside it. Each refresh reads only the title, update time, join
 * count and image address from the IListSpecialItemable.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.MedalResult;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.SimpleInfoHodler;

import java.util.List;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/**
 * A row of a special topic: its image, title, last update and how many joined.
 */
public class ListTopicItemHolder extends BaseHolder<ListTopicItemHolder.IListSpecialItemable> {

    /**
     * The row data a special topic must offer on top of IListItemBaseable.
     */
    public interface IListSpecialItemable extends IListItemBaseable {
        String zgetImgUrl();

        String zgetSpecialTitle();

        String zgetSpecialUpdateTime();

        List<SimpleInfoHodler.SimpleInfobean> getSimpleInfoDatas();

        List<MedalResult> getSimpleMedalDatas();

        int zgetSpecialJoinNum();
    }

    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvInfo;

    public ListTopicItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // 12 dp as pixels, used for the row's padding and for the gap between image and text.
        int padding = (int) (12 * density);
        LinearLayout row = new LinearLayout(mContext);
        row.setPadding(padding, padding, padding, padding);
        ivImage = new ImageView(mContext);
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Shows the placeholder until the first image load finishes.
        ivImage.setImageResource(R.drawable.img_placeholder);
        // 96 by 64 dp, e.g. 192 by 128 px at density 2.0.
        row.addView(ivImage, new LinearLayout.LayoutParams((int) (96 * density), (int) (64 * density)));
        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        tvTitle = new TextView(mContext);
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.title_text));
        // setTextSize with a bare number takes scaled pixels (sp).
        tvTitle.setTextSize(16);
        tvInfo = new TextView(mContext);
        tvInfo.setTextColor(mContext.getResources().getColor(R.color.list_desc_text));
        texts.addView(tvTitle);
        texts.addView(tvInfo);
        // Width 0 with weight 1 lets the text column take all the width left after the image and
        // padding.
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    @Override
    protected void refreshView() {
        IListSpecialItemable data = getData();
        tvTitle.setText(data.zgetSpecialTitle());
        // special_item_info gets the update time and then the join count as its two arguments.
        tvInfo.setText(mContext.getString(R.string.special_item_info, data.zgetSpecialUpdateTime(), data.zgetSpecialJoinNum()));
        ImageEngine.get().displayImage(mContext, ivImage, data.zgetImgUrl(), R.drawable.img_placeholder, R.drawable.img_placeholder);
    }
}
