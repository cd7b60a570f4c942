/*
 * Robolectric tests of the forum home on a 360 by 640 dp xhdpi screen, driven through BoardPage
 * after a forum is started for a member. One test switches from the Family tab to Tech. It checks
 * that the visible board's section id goes from 3 to 5, that a Tech thread shows, and that the
 * right button starts search with fid 5 and type forum. The other test registers a receiver for
 * the headline-module broadcast and checks that the left button sends it exactly once.
 */
package com.huawei.it.xinsheng.app.bbs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.app.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import z.td.component.constant.Broadcast;

/** The forum home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BbsFragmentTest {

    @Before
    public void startForum() throws Exception {
        AppDriver.startForum("member");
    }

    @Test
    public void changingTheTabChangesTheBoardTheSearchLooksIn() {
        BoardPage page = BoardPage.open("Family");
        assertEquals("3", page.board().getSectionId());

        // Settling after the tab tap lets the switch finish before the section id of the
        // now-visible board is read.
        BoardPage.find(page.activity.findViewById(R.id.indicator), "Tech").performClick();
        AppDriver.settle();
        assertEquals("5", page.board().getSectionId());
        assertTrue(AppDriver.visibleTexts(page.activity).contains("New phone released"));

        // The search must pick up the board now on screen, so fid must be 5 and not the Family
        // board's 3.
        page.activity.findViewById(R.id.right_btn).performClick();
        Intent search = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("5", search.getStringExtra(SearchActivity.EXTRA_FID));
        assertEquals("forum", search.getStringExtra(SearchActivity.EXTRA_TYPE));
    }

    @Test
    public void leftButtonAsksForTheHeadlineModule() {
        final List<String> received = new ArrayList<>();
        // The receiver is registered before the page opens, so a broadcast sent during launch
        // would also be collected and would fail the exact-list check below.
        Broadcast.SELECT_HEADLINE_MODULE.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        });
        BoardPage page = BoardPage.open("Family");
        page.activity.findViewById(R.id.left_btn).performClick();
        AppDriver.settle();
        // Comparing the whole list, not just checking containment, proves exactly one broadcast
        // arrived.
        assertEquals(List.of("SELECT_HEADLINE_MODULE"), received);
    }
}
