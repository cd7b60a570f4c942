/*
 * Fills a thread row inflated from list_item_holder with what the row's IListItemBaseable gives.
 * On refresh the data object writes its own text into each view and returns whether that view
 * should show, and this holder turns the answer into VISIBLE or GONE. The thumbnail comes from the
 * first attachment when the data also implements IAttachListable; subclasses can add a part under
 * the text through addDescHolder or replace showThumb. An optional operate holder, placed in
 * fl_operate at construction, gets the same row data once the row is drawn.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;

import z.td.component.holder.base.BaseHolder;
import z.td.component.manager.image.engine.ImageEngine;

/**
 * A thread row: title, text, author, time and counts, with the first attached image beside them;
 * an operate holder, if given, goes under the row.
 */
public class ListItemHolder extends BaseHolder<IListItemBaseable> {

    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvAuthor;
    private TextView tvTime;
    private TextView tvInfo;
    private ImageView ivFace;
    /**
     * Built here, not found in the layout, and handed to zsetAuthorName along with the author
     * text.
     */
    private ImageView ivUserLevel;
    protected ImageView ivThumb;
    private View line;
    private FrameLayout flDesc;
    private BaseHolder<?> operateHolder;

    public ListItemHolder(Context context) {
        this(context, null);
    }

    public ListItemHolder(Context context, BaseHolder<?> operateHolder) {
        super(context);
        this.operateHolder = operateHolder;
        // Relies on getRootView() already returning the inflated layout, since fl_operate is
        // looked up in it.
        if (operateHolder != null) {
            ((FrameLayout) getRootView().findViewById(R.id.fl_operate)).addView(operateHolder.getRootView());
        }
    }

    @Override
    protected View initView() {
        View root = View.inflate(mContext, R.layout.list_item_holder, null);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tvDesc = (TextView) root.findViewById(R.id.tv_desc);
        tvAuthor = (TextView) root.findViewById(R.id.tv_author);
        tvTime = (TextView) root.findViewById(R.id.tv_time);
        tvInfo = (TextView) root.findViewById(R.id.tv_info);
        ivFace = (ImageView) root.findViewById(R.id.iv_face);
        ivThumb = (ImageView) root.findViewById(R.id.iv_thumb);
        line = root.findViewById(R.id.v_line);
        flDesc = (FrameLayout) root.findViewById(R.id.fl_desc);
        // Hidden until addDescHolder puts a holder into it, so rows without their own part take no
        // space there.
        flDesc.setVisibility(View.GONE);
        ivUserLevel = new ImageView(mContext);
        return root;
    }

    /** Places a holder of the row's own part (images, vote, activity...) under the text. */
    protected void addDescHolder(BaseHolder<?> descHolder) {
        flDesc.addView(descHolder.getRootView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        flDesc.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void refreshView() {
        IListItemBaseable data = getData();
        show(tvTitle, data.zsetTitleStr(mContext, tvTitle));
        show(tvDesc, data.zsetDescStr(mContext, tvDesc));
        show(tvAuthor, data.zsetAuthorName(mContext, tvAuthor, ivUserLevel));
        show(tvInfo, data.zgetInfo(mContext, tvInfo));
        tvTime.setText(data.zgetTime());
        show(tvTime, !TextUtils.isEmpty(data.zgetTime()));
        show(ivFace, data.isShowFaceIcon());
        // The face is loaded only when it is shown and has a non-empty address; otherwise no
        // request is made.
        if (data.isShowFaceIcon() && !TextUtils.isEmpty(data.zgetFaceurl())) {
            ImageEngine.get().displayImage(mContext, ivFace, data.zgetFaceurl(), R.drawable.face_placeholder, R.drawable.face_placeholder);
        }
        showThumb(data);
        show(line, !data.isCloseLine());
        data.zsetRootViewStyle(mContext, data, getRootView());
        // The operate holder is cast to take Object, so it must accept this row's
        // IListItemBaseable.
        if (operateHolder != null) {
            ((BaseHolder<Object>) operateHolder).setData(data);
        }
    }

    /** The first attached image beside the text. */
    protected void showThumb(IListItemBaseable data) {
        // Both checks are needed: only data that also implements IAttachListable has attachments,
        // and an empty list has no first one to show.
        boolean hasImage = data instanceof IAttachListable && !((IAttachListable) data).getAttach().isEmpty();
        show(ivThumb, hasImage);
        if (hasImage) {
            String url = ((IAttachListable) data).getAttach().get(0).getThumb_url();
            ImageEngine.get().displayImage(mContext, ivThumb, url, R.drawable.img_placeholder, R.drawable.img_placeholder);
        }
    }

    /**
     * GONE, not INVISIBLE, so a hidden view takes no room in the row.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
