/*
 * Launches a post-sending screen built on AnswerActivity, supplying a new BBSAwardFragment on each
 * call, the award title string and a right text that differs from the sibling screens.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.bbs.activity.AnswerActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BBSAwardFragment;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BaseBBSSendPostFragment;

/**
 * 打赏
 *
 */
public class BBSAwardActivity extends AnswerActivity {

    /**
     * Starts a fresh post: puts the card_tid, fid and tclass extras and no draftId.
     */
    public static void start(Context context, String card_tid, String fid, String tclass) {
        Intent intent = new Intent(context, BBSAwardActivity.class);
        intent.putExtra("card_tid", card_tid);
        intent.putExtra("fid", fid);
        intent.putExtra("tclass", tclass);
        context.startActivity(intent);
    }

    /**
     * Reopens a draft: only draftId is put, so the three string extras are absent.
     */
    public static void start(Context context, int draftId) {
        Intent intent = new Intent(context, BBSAwardActivity.class);
        intent.putExtra("draftId", draftId);
        context.startActivity(intent);
    }

    @Override
    protected BaseBBSSendPostFragment getFragment() {
        return new BBSAwardFragment();
    }

    @Override
    protected String getAnswerTitle() {
        return getString(R.string.bbs_award_2017);
    }

    /**
     * Returns R.string.wait_postText, not the R.string.send used by BBSAnswerActivity and
     * BBSIdeaActivity.
     */
    @Override
    protected String getRightText() {
        return getString(R.string.wait_postText);
    }
}
