/*
 * Opened through skip with a thread id and a mode. initContentView picks the title from the mode,
 * and initViewData requests the thread. Requester delivers the answer on the main thread, where it
 * fills the title and the text view.
 */
package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/**
 * The larger app's thread screen, as far as this module opens it: the thread's title and text,
 * fetched from the forum server (forum/topicDetail). Mode 2 opens a question thread.
 */
public class NewCardDetailActivity extends AppBaseActivity {

    public static final String EXTRA_TID = "tid";
    public static final String EXTRA_MODE = "mode";

    public static void skip(Context context, String tid, int mode) {
        Intent intent = new Intent(context, NewCardDetailActivity.class);
        intent.putExtra(EXTRA_TID, tid);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    private TextView tvText;

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_simple_screen;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        tvText = (TextView) findViewById(R.id.tv_screen_text);
        // A missing mode reads as 1, so every mode other than 2, including none, gets the plain
        // thread title.
        setTitle(getIntent().getIntExtra(EXTRA_MODE, 1) == 2 ? R.string.thread_question : R.string.thread);
    }

    @Override
    protected void initViewData() {
        String url = UrlManager.phpUrlMobile("forum", "topicDetail", "tid", getIntent().getStringExtra(EXTRA_TID));
        Requester.reqJson(this, url, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(JSONObject response) {
                JSONObject thread = response.optJSONObject("result");
                // An answer without a result object, such as an error reply, shows its desc
                // instead; optString gives "" when desc is missing too.
                if (thread == null) {
                    tvText.setText(response.optString("desc"));
                    return;
                }
                // The server's title replaces the title chosen from the mode in initContentView.
                setTitle(thread.optString("title"));
                tvText.setText(thread.optString("title") + "\n\n" + thread.optString("message"));
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                // Requester passes the exception's message here, or the text "null" when that
                // message is absent.
                tvText.setText(msg);
            }
        });
    }
}
