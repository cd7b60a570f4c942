/*
 * Launches a post-sending screen built on AnswerActivity, which asks this subclass for the
 * fragment to host (a new BBSAnswerFragment on each call), the title string and the getRightText
 * string.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.bbs.activity.AnswerActivity;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BBSAnswerFragment;
import com.huawei.it.xinsheng.lib.publics.bbs.fragment.BaseBBSSendPostFragment;

/**
 * 问答
 * 
 */
public class BBSAnswerActivity extends AnswerActivity {

	/**
	 * Starts a fresh post: puts the card_tid, fid and tclass extras and no draftId.
	 */
	public static void start(Context context, String card_tid, String fid, String tclass) {
		Intent intent = new Intent(context, BBSAnswerActivity.class);
		intent.putExtra("card_tid", card_tid);
		intent.putExtra("fid", fid);
		intent.putExtra("tclass", tclass);
		context.startActivity(intent);
	}
	
	/**
	 * Reopens a draft: only draftId is put, so card_tid, fid and tclass are absent from this
	 * intent.
	 */
	public static void start(Context context, int draftId) {
		Intent intent = new Intent(context, BBSAnswerActivity.class);
		intent.putExtra("draftId", draftId);
		context.startActivity(intent);
	}
	
	@Override
	protected BaseBBSSendPostFragment getFragment() {
		return new BBSAnswerFragment();
	}
	@Override
	protected String getAnswerTitle() {
		return getString(R.string.bbs_answer_2017);
	}
	
	@Override	
	protected String getRightText() {
		return getString(R.string.send);
	}
	
}
