/*
 * Posting screen that reuses the answer activity, supplying a reply-card fragment, a title and a
 * right-button label. It is opened either with a thread's tid, fid, tclass and quoted content, or
 * with only a draft id.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.bbs.activity.AnswerActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BBSReplyCardFragment;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BaseBBSSendPostFragment;

public class BBSReplyCardActivity extends AnswerActivity {
    public static void start(Context context, String tid, String fid, String tclass, String adductionContent) {
        Intent intent = new Intent(context, BBSReplyCardActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("fid", fid);
        intent.putExtra("tclass", tclass);
        intent.putExtra("adduction_content", adductionContent);
        context.startActivity(intent);
    }

    /**
     * Only the draft id is passed here, so no tid, fid, tclass or quoted content extras are set.
     */
    public static void start(Context context, int draftId) {
        Intent intent = new Intent(context, BBSReplyCardActivity.class);
        intent.putExtra("draftId", draftId);
        context.startActivity(intent);
    }

    @Override
    protected BaseBBSSendPostFragment getFragment() {
        return new BBSReplyCardFragment();
    }

    @Override
    protected String getAnswerTitle() {
        return getString(R.string.xsl_lanswer_title);
    }

    protected String getRightText() {
        return getString(R.string.card_reply);
    }
}
