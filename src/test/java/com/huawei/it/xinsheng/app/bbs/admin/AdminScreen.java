package com.huawei.it.xinsheng.app.bbs.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam;

import java.util.ArrayList;
import java.util.List;

/** The admin's screens as a user works them: opened by the host, pickers, results of other screens. */
class AdminScreen {

    /** The recommend screen as the host opens it for a thread of board 7. */
    static RecommendArticleActivity openRecommend(String tid, String desc, String category) {
        // The title is 27 characters long, and the form shows that count. viewCount 50 and
        // replyCount 1 come back as visitCount and commentCount.
        SkipAdminRecommendParam param = new SkipAdminRecommendParam();
        param.setType("forum");
        param.setTid(tid);
        param.setTitle("Designer wanted in Shanghai");
        param.setUrl("/forum/thread/702");
        param.setDesc(desc);
        param.setCategory(category);
        param.setTclassName("Offers");
        param.setViewCount("50");
        param.setReplyCount("1");
        Intent intent = AppDriver.intent(RecommendArticleActivity.class).putExtra(SkipAdminRecommendParam.key, param);
        return AppDriver.launch(RecommendArticleActivity.class, intent);
    }

    /** The rows of the picker shown under tag. */
    static List<ListView> columns(FragmentActivity activity, String tag) {
        // The tag must belong to a picker that is currently shown, or getDialog() fails on null.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        List<ListView> columns = new ArrayList<>();
        // Columns are listed in view-tree order, depth first.
        collect(picker.getDialog().getWindow().getDecorView(), columns);
        return columns;
    }

    /** Taps row rows[i] in column i of the picker under tag (-1: leaves it), then OK. */
    static void pick(FragmentActivity activity, String tag, int... rows) {
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] >= 0) {
                // The columns are looked up afresh for each tap, so a column replaced by an
                // earlier tap is not used.
                ListView column = columns(activity, tag).get(i);
                // A row view is built for the item; both the position and the id are rows[i].
                column.performItemClick(column.getAdapter().getView(rows[i], null, column), rows[i], rows[i]);
            }
        }
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
    }

    private static void collect(View view, List<ListView> into) {
        // The search stops at a ListView and does not look inside it.
        if (view instanceof ListView) {
            into.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Opens the screen the activity started for a result, lets work do its part, and hands its result back. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // peek leaves the intent queued, so returnResult can take the same one later. Call started
        // before returnResult.
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        return AppDriver.launch(type, started);
    }

    static void returnResult(Activity from, Activity screen) {
        // This call removes the intent, so each started screen returns its result only once.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppDriver.settle();
    }
}
