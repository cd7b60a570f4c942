/*
 * Inflates the bar layout in initView and keeps its left button, second right button and title.
 * The setters and listen methods act only on those views, so they need initView to have run first.
 * initActionBarView swaps colours by day or night: by day a white background with title-coloured
 * text, at night the reverse.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

import z.td.component.holder.base.BaseHolder;
import z.td.component.utils.ResourceUtil;

/**
 * A plain action bar for a fragment: left button, title and a right button.
 */
public class XsActionBarHolder extends BaseHolder<Object> {

    private ImageButton leftBtn;
    private ImageButton rightBtn2;
    private TextView title;

    public XsActionBarHolder(Context context) {
        super(context);
    }

    public XsActionBarHolder(android.support.v4.app.Fragment fragment) {
        // getActivity returns null for a fragment that is not attached, so build the holder after
        // attachment.
        this(fragment.getActivity());
    }

    @Override
    protected View initView() {
        // Inflated against a frame so that the bar keeps its own height in the container.
        View view = ResourceUtil.inflate(mContext, R.layout.xs_actionbar_holder, new android.widget.FrameLayout(mContext), false);
        // left_btn2 is the back button, which setBackBtnBg and listenBackBtn work on.
        leftBtn = (ImageButton) view.findViewById(R.id.left_btn2);
        rightBtn2 = (ImageButton) view.findViewById(R.id.right_btn2);
        title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(int textId) {
        title.setText(textId);
    }

    public void initActionBarView(boolean isDay) {
        // isDay picks both colours at once, so background and title always contrast: white with
        // title_text by day, title_text with white at night.
        getRootView().setBackgroundColor(ResourceUtil.getColor(isDay ? R.color.white : R.color.title_text));
        title.setTextColor(ResourceUtil.getColor(isDay ? R.color.title_text : R.color.white));
    }

    public void setBackBtnBg(int drawableId) {
        leftBtn.setImageResource(drawableId);
    }

    public void setRightBtn2Bg(int drawableId) {
        rightBtn2.setImageResource(drawableId);
    }

    public void listenBackBtn(View.OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void listenRightBtn2(View.OnClickListener listener) {
        rightBtn2.setOnClickListener(listener);
    }
}
