package com.huawei.it.xinsheng.app.bbs.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.MainActivity;
import com.huawei.it.xinsheng.app.bbs.R;

import java.util.ArrayList;
import java.util.List;

import standin.forum.ForumServer;

/**
 * The forum home opened on a board's tab, as the user does it, and the parts of the board page
 * the tests look at.
 */
public class BoardPage {

    public final MainActivity activity;

    private BoardPage(MainActivity activity) {
        this.activity = activity;
    }

    /** Starts the app and taps the tab of board name. */
    public static BoardPage open(String name) {
        // Launches a fresh MainActivity on every call. The forum server must already be started.
        MainActivity activity = AppDriver.launch(MainActivity.class, AppDriver.intent(MainActivity.class));
        View tab = find(activity.findViewById(R.id.indicator), name);
        tab.performClick();
        AppDriver.settle();
        return new BoardPage(activity);
    }

    public BbsFragment home() {
        return (BbsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The board page on screen. */
    public HuaweiFamilyFragment board() {
        for (Fragment page : home().getChildFragmentManager().getFragments()) {
            // The tab pager also keeps neighbouring pages as fragments. Only the one with the
            // user-visible hint is on screen. Null slots in the list are skipped.
            if (page != null && page.getUserVisibleHint()) {
                return (HuaweiFamilyFragment) page;
            }
        }
        throw new AssertionError("no board page on screen");
    }

    public HuaweiFamilyContentFragment content() {
        // Assumes the board page's first child fragment is the thread list.
        return (HuaweiFamilyContentFragment) board().getChildFragmentManager().getFragments().get(0);
    }

    public ListView list() {
        return (ListView) content().mListHolder.getAbsListView();
    }

    /** The titles of the thread rows, top to bottom (the rows' first texts). */
    public List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        ListView list = list();
        // Walks the adapter, not the laid-out children, so rows off screen count too. Rows without
        // a tv_title view are left out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = (TextView) row.findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The row showing text, laid out on screen. */
    public View row(String text) {
        ListView list = list();
        // Searches only the laid-out children, so the row must be scrolled into view first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row showing text. */
    public void tapRow(String text) {
        ListView list = list();
        View row = row(text);
        // performItemClick needs the adapter position, which differs from the child index once the
        // list has scrolled. The position is also passed as the id.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        AppDriver.settle();
    }

    /** The last forum/topicList request the app sent for board fid. */
    public static ForumServer.Request lastListRequest(ForumServer server, String fid) {
        ForumServer.Request last = null;
        // Keeps the last match, so after paging it returns the newest request. Returns null if
        // none was sent.
        for (ForumServer.Request request : server.requests()) {
            if ("topicList".equals(request.param("act")) && fid.equals(request.param("fid"))) {
                last = request;
            }
        }
        return last;
    }

    /** The text view under root (or root itself) that shows text, or null. */
    public static TextView find(View root, String text) {
        // The text must match exactly. The search is depth-first and returns the first match in
        // child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
