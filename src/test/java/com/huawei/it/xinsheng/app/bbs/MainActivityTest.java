/*
 * Checks that the home screen builds one tab per switched-on board from the saved board table.
 * Each test reads every row with TSettingModuleAdapter, edits state or position, rewrites the
 * table and only then launches MainActivity. With a single board left on, the home screen shows an
 * action bar with that board's name instead of several tabs.
 */
package com.huawei.it.xinsheng.app.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.TSettingModuleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startForum() throws Exception {
        AppDriver.startForum("member");
    }

    @Test
    public void homeShowsATabPerSwitchedOnBoardInSavedOrder() {
        // Tech hidden, Jobs moved before Family.
        ArrayList<TBoardBlockResult> boards = TSettingModuleAdapter.queryAllBoardBlockData();
        // The index-based edits rely on queryAllBoardBlockData returning rows in saved order.
        // nState 1 turns a board off.
        boards.get(2).setnState(1);
        boards.get(3).setnPosition(2);
        boards.get(1).setnPosition(3);
        // The table is emptied before inserting the edited rows, so they replace the old ones
        // instead of adding copies.
        TSettingModuleAdapter.deleteAllData();
        TSettingModuleAdapter.insertBoardBlockResult(boards);

        MainActivity activity = AppDriver.launch(MainActivity.class, AppDriver.intent(MainActivity.class));

        List<String> texts = AppDriver.visibleTexts(activity);
        // The action bar's title (the board of the rows last loaded) comes before the tabs.
        int tabs = texts.indexOf("Hot");
        assertEquals(List.of("Hot", "Jobs", "Family"), texts.subList(tabs, tabs + 3));
    }

    @Test
    public void oneSwitchedOnBoardGetsAnActionBarWithItsName() {
        ArrayList<TBoardBlockResult> boards = TSettingModuleAdapter.queryAllBoardBlockData();
        for (TBoardBlockResult board : boards) {
            // Only the board with fid "5" stays on (state 0). The assertions expect its name,
            // Tech, to appear exactly once.
            board.setnState("5".equals(board.getFid()) ? 0 : 1);
        }
        TSettingModuleAdapter.deleteAllData();
        TSettingModuleAdapter.insertBoardBlockResult(boards);

        MainActivity activity = AppDriver.launch(MainActivity.class, AppDriver.intent(MainActivity.class));

        List<String> texts = AppDriver.visibleTexts(activity);
        // texts.toString() is the failure message, so a failing run prints every visible text.
        assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, "Tech"));
        assertTrue(texts.toString(), !texts.contains("Family"));
        // The bar keeps its own height above the board's list.
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density),
                activity.findViewById(R.id.fl_contain_title).getHeight());
    }
}
