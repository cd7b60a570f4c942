/*
 * Robolectric tests of the admin picture picker, each run against a fresh forum server signed in
 * as admin. One test opens the recommend form for thread 702 and taps its own-picture link. It
 * checks that the picker started from the form lists one picture and returns that picture's server
 * URL as an OK result. It then checks that handing the result back makes the form show a
 * 64-pixel-wide bitmap and the crop button, and that tapping the picture opens a non-empty local
 * file in the viewer. The other test launches the picker directly for a thread with no pictures
 * and expects a toast, the picker finishing, and a matching topicImages request.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.SourcePictureViewActivity;
import com.huawei.it.xinsheng.lib.widget.pulltorefresh.PullToRefreshGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.forum.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendSelectPictureActivityTest {

    private ForumServer server;

    /**
     * Runs before each test, so every test talks to a new server as the admin user; the field
     * keeps it for building expected URLs and reading the logged requests.
     */
    @Before
    public void startForum() throws Exception {
        server = AppDriver.startForum("admin");
    }

    /**
     * The picker's grid sits inside a pull-to-refresh wrapper, so the adapter-backed GridView must
     * be taken from getRefreshableView before its items are counted or clicked.
     */
    private static GridView grid(Activity picker) {
        return ((PullToRefreshGridView) picker.findViewById(R.id.xsbbs_selectpic_gv_big_image)).getRefreshableView();
    }

    @Test
    public void theThreadsPictureTappedReturnsItsUrlAndShowsInTheRecommendForm() {
        RecommendArticleActivity form = AdminScreen.openRecommend("702", "A designer for our studio by the river.", "Jobs");
        form.findViewById(R.id.tv_clickViewOwnPicture).performClick();
        RecommendSelectPictureActivity picker = AdminScreen.started(form, RecommendSelectPictureActivity.class);

        assertEquals(1, grid(picker).getCount());
        assertEquals("1 pictures", ((TextView) picker.findViewById(R.id.xsbbs_selectpic_tv_piccount)).getText().toString());
        // Clicks item 0 through the grid's item listener, the same path a tap takes, and that
        // click is expected to finish the picker with its result.
        grid(picker).performItemClick(grid(picker).getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The expected URL is the server's base URL joined with the picture path for thread 702,
        // so it follows whatever port the server was given.
        assertEquals(server.baseUrl() + "img/a7021.png", shadowOf(picker).getResultIntent().getStringExtra("url"));

        // Delivers the picker's result intent back to the form, which then loads and shows the
        // picture.
        AdminScreen.returnResult(form, picker);
        ImageView picture = (ImageView) form.findViewById(R.id.recommend_picture_iv);
        assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, form.findViewById(R.id.recommend_crop_picture_btn).getVisibility());
        // the picture was kept as a file: tapping it opens that file in the picture viewer
        picture.performClick();
        Intent viewer = shadowOf(form).getNextStartedActivity();
        assertEquals(SourcePictureViewActivity.class.getName(), viewer.getComponent().getClassName());
        // A length above zero shows the file was written with content, not only named in the
        // intent.
        assertTrue(new File(viewer.getStringExtra("path")).length() > 0);
    }

    @Test
    public void aThreadWithoutPicturesToastsAndCloses() {
        // The intent carries the type as the string forum, while the request checked below must
        // carry type 0, so the test pins that mapping as well as the tid.
        Intent intent = AppDriver.intent(RecommendSelectPictureActivity.class).putExtra("type", "forum").putExtra("tid", "301");
        RecommendSelectPictureActivity picker = AppDriver.launch(RecommendSelectPictureActivity.class, intent);

        assertEquals(picker.getString(R.string.xsbbs_selectpic_no_big), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        // Searches every logged topicImages request rather than only the last one, so other
        // requests sent during launch cannot hide the one checked.
        assertNotNull(AppDriver.requests(server, "topicImages").stream().filter(r -> "301".equals(r.param("tid")) && "0".equals(r.param("type"))).findFirst().orElse(null));
    }
}
