/*
 * Robolectric tests of the hot hall hosted on its own in a FragmentActivity, checking its first
 * list tab. One test checks the two tabs, that every getBoardTopic request asks for isNew 1, and
 * that a member gets 10 of 13 threads, led by 501. It also checks that a tap starts the thread and
 * records 501 in both browse histories, and that circle post 901 opens the circle screen. The
 * other test uses the forum.adminSwitch system property and a toggle broadcast to show that only
 * an admin with the switch on gets all 13 rows.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.HeatFroumBean;
import com.huawei.it.xinsheng.lib.publics.publics.history.HistoryType;
import com.huawei.it.xinsheng.lib.publics.app.circle.CircleCardDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.forum.ForumServer;
import z.td.component.constant.Broadcast;

@RunWith(RobolectricTestRunner.class)
public class HeatHallFragmentTest {

    private ForumServer server;
    private FragmentActivity activity;

    /**
     * System properties outlive a single test, so the switch is cleared after each one to keep it
     * from leaking into the next test.
     */
    @After
    public void switchOff() {
        System.clearProperty("forum.adminSwitch");
    }

    /** The hot hall hosted by a plain FragmentActivity, signed in as user; its first tab. */
    private HeatListFragment openHall(String user) throws Exception {
        server = AppDriver.startForum(user);
        activity = AppDriver.host(new HeatHallFragment());
        // Takes the first HeatListFragment found depth-first as the first tab.
        return HeatFroumFragmentTest.findFragment(activity.getSupportFragmentManager(), HeatListFragment.class);
    }

    private static int rows(HeatListFragment tab) {
        return tab.mListHolder.getData().size();
    }

    @Test
    public void hallShowsTwoTabsOfTenHotArticlesAndATapIsRecorded() throws Exception {
        HeatListFragment tab = openHall("member");
        List<String> texts = AppDriver.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Most viewed", "Most replied")));

        for (ForumServer.Request request : AppDriver.requests(server, "getBoardTopic")) {
            assertEquals("1", request.param("isNew"));
        }
        // 13 threads of the last week, by views; a member sees the first 10.
        assertEquals(10, rows(tab));
        HeatFroumBean first = (HeatFroumBean) tab.mListHolder.getData().get(0).getHolderData();
        assertEquals("501", first.getTid());

        ListView list = (ListView) tab.mListHolder.getAbsListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals("501", thread.getStringExtra("tid"));
        // Both histories are read from their private browsed maps through reflection.
        assertTrue(browsed(HistoryType.FORUM).containsKey("501"));
        assertTrue(browsed(HistoryType.CIRCLE).containsKey("501"));

        // a circle post opens the circle post screen
        int circle = 0;
        // Steps through the data until it reaches tid 901; if 901 is missing, the index runs past
        // the end and get throws.
        while (!"901".equals(((HeatFroumBean) tab.mListHolder.getData().get(circle).getHolderData()).getTid())) {
            circle++;
        }
        // Passes a null view, so the row need not be laid out on screen and only the position
        // selects what opens.
        list.performItemClick(null, circle, circle);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleCardDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("901", post.getStringExtra(CircleCardDetailActivity.EXTRA_TID));
    }

    @Test
    public void onlyAnAdminWithTheSwitchOnSeesTheWholeList() throws Exception {
        System.setProperty("forum.adminSwitch", "on");
        // With the switch on, a member still gets 10 rows, so the full list needs both the switch
        // and admin rights.
        assertEquals(10, rows(openHall("member")));

        HeatListFragment tab = openHall("admin");
        assertEquals(13, rows(tab));
        // Turns the property off and then sends the toggle broadcast so the open tab reacts; after
        // settling it shows 10 rows again.
        System.setProperty("forum.adminSwitch", "off");
        Broadcast.TOGGLE_ADMIN_SWITCH.send();
        AppDriver.settle();
        assertEquals(10, rows(tab));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ?> browsed(HistoryType type) throws Exception {
        java.lang.reflect.Field field = HistoryType.class.getDeclaredField("browsed");
        field.setAccessible(true);
        return (Map<String, ?>) field.get(type);
    }
}
