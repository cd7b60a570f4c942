package com.huawei.it.xinsheng.lib.publics.bbs.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;

/**
 * The thread category last picked in a board's list, for the larger app's post screens.
 * As a screen it is the larger app's new thread screen, as far as this module opens it: the board
 * (extras "fid", "displayname") and category ("tclass", else the one last picked) it was handed.
 */
public class ThreadActivity extends AppBaseActivity {

    /**
     * Static, so one value is shared by every screen in the process. It starts as "" and is lost
     * when the process ends.
     */
    private static String curClassID = "";

    public static void setCurClassID(String classID) {
        curClassID = classID;
    }

    public static String getCurClassID() {
        return curClassID;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.lib_simple_screen;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitle(R.string.new_thread);
        // A "tclass" extra wins, even an empty one. The category last picked is shown only when
        // the extra is absent.
        String tclass = getIntent().getStringExtra("tclass");
        ((TextView) findViewById(R.id.tv_screen_text)).setText(getString(R.string.new_thread_in,
                getIntent().getStringExtra("displayname"), getIntent().getStringExtra("fid"),
                tclass != null ? tclass : curClassID));
    }
}
