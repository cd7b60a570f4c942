/*
 * Launches a post-sending screen built on AnswerActivity, supplying a new BBSIdeaFragment on each
 * call, the idea title string and R.string.send as its right text.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.bbs.activity.AnswerActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BBSIdeaFragment;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BaseBBSSendPostFragment;

/**	创意征集
 */
public class BBSIdeaActivity extends AnswerActivity {

	/**
	 * Starts a fresh post: puts the card_tid, fid and tclass extras and no draftId.
	 */
	public static void start(Context context, String card_tid, String fid, String tclass) {
		Intent intent = new Intent(context, BBSIdeaActivity.class);
		intent.putExtra("card_tid", card_tid);
		intent.putExtra("fid", fid);
		intent.putExtra("tclass", tclass);
		context.startActivity(intent);
	}

	/**
	 * Reopens a draft: only draftId is put, so the three string extras are absent.
	 */
	public static void start(Context context, int draftId) {
		Intent intent = new Intent(context, BBSIdeaActivity.class);
		intent.putExtra("draftId", draftId);
		context.startActivity(intent);
	}

	@Override
	protected BaseBBSSendPostFragment getFragment() {
		return new BBSIdeaFragment();
	}
	@Override
	protected String getAnswerTitle() {
		return getString(R.string.bbs_idea_2017);
	}

	@Override
	protected String getRightText() {
		return getString(R.string.send);
	}
}
