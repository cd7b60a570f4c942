/*
 * Shows the last reply of a thread as a single TextView on the reply background, filled from a
 * ModuleResult.LastPost.
 */
package com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.ModuleResult;

import z.td.component.holder.base.BaseHolder;

/**
 * The row of a thread's last reply: who replied, what and when.
 */
public class ListItemHolderLastReply extends BaseHolder<ModuleResult.LastPost> {

    private TextView tvReply;

    public ListItemHolderLastReply(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        tvReply = new TextView(mContext);
        // 12 dp in pixels: at density 2.0 this gives 24 px left and right and 12 px top and
        // bottom.
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        tvReply.setPadding(padding, padding / 2, padding, padding / 2);
        tvReply.setBackgroundColor(mContext.getResources().getColor(R.color.list_reply_bg));
        tvReply.setTextColor(mContext.getResources().getColor(R.color.list_desc_text));
        return tvReply;
    }

    @Override
    protected void refreshView() {
        ModuleResult.LastPost post = getData();
        // isAnsWer picks the answer or the reply string, and author, message and time fill its
        // arguments in that order.
        tvReply.setText(mContext.getString(post.isAnsWer() ? R.string.last_answer : R.string.last_reply,
                post.author, post.message, post.time));
    }
}
