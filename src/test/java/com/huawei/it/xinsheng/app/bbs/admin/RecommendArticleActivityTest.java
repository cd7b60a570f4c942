/*
 * Tests the admin form that recommends a thread to a channel, column and node, with the forum
 * started as "admin". Choosing a node in the "where" picker sets the form's rules: which sections
 * show, length tips, description cut, category need and extension fields. Submitting with
 * btn_right_3 either stops with a toast or sends the recommendation, which the tests read back
 * from server.data. Cases cover a full recommendation with a cropped gallery picture, each
 * validation step, withdrawing a recommendation and a failed picture upload.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.it.xinsheng.app.bbs.AppDriver;
import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;
import com.huawei.it.xinsheng.lib.publics.widget.picselect.CropPictureActivity;
import com.huawei.it.xinsheng.lib.publics.widget.picselect.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.forum.ForumServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendArticleActivityTest {

    /**
     * DESC is longer than 40 characters, so node 0/0/0 cuts it to its first 40.
     */
    private static final String DESC = "A designer for our studio by the river, from January on.";

    private ForumServer server;

    @Before
    public void startForum() throws Exception {
        server = AppDriver.startForum("admin");
    }

    private static String text(RecommendArticleActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private static void submit(RecommendArticleActivity form) {
        // settle lets the submit's requests finish, so toasts and server data can be checked right
        // away.
        form.findViewById(R.id.btn_right_3).performClick();
        AppDriver.settle();
    }

    /** Chooses channel, column and node in the "recommend to" picker. */
    private static void recommendTo(RecommendArticleActivity form, int channel, int column, int node) {
        form.findViewById(R.id.recommend_goto_ll).performClick();
        AppDriver.settle();
        // The three numbers are row indexes in the picker's channel, column and node lists.
        AdminScreen.pick(form, "where", channel, column, node);
    }

    /** The value field of extension field row i. */
    private static TextView extend(RecommendArticleActivity form, int i) {
        ViewGroup rows = (ViewGroup) form.findViewById(R.id.recommend_extend_field_container_ll);
        // Extension rows are children of the container in display order, so i picks the i-th
        // field.
        return (TextView) rows.getChildAt(i).findViewById(R.id.recommend_extend_value_et);
    }

    /** A picture in the device's pictures folder, for the gallery. */
    private static void galleryPicture() throws Exception {
        // Writes an 800 by 600 PNG into the public pictures folder, so the gallery lists exactly
        // this picture at grid position 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3A7BD5);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "studio.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void pickFromGallery(RecommendArticleActivity form) {
        form.findViewById(R.id.tv_clickViewLocalPicture).performClick();
        // AdminScreen.started only peeks at the result request. returnResult later removes it and
        // feeds the gallery's result code and intent back to the form.
        GalleryActivity gallery = AdminScreen.started(form, GalleryActivity.class);
        GridView grid = (GridView) gallery.findViewById(R.id.lib_gallery_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AdminScreen.returnResult(form, gallery);
    }

    private static void assertToast(RecommendArticleActivity form, String toast) {
        submit(form);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrefilledFormRecommendsTheThreadWithACroppedGalleryPicture() throws Exception {
        galleryPicture();
        RecommendArticleActivity form = AdminScreen.openRecommend("702", DESC, "Jobs");
        assertEquals("Designer wanted in Shanghai", text(form, R.id.recommend_title_et));
        assertEquals("/forum/thread/702", text(form, R.id.recommend_url_tv));
        assertEquals("Forum", text(form, R.id.recommend_source_tv));

        recommendTo(form, 0, 0, 0);
        assertEquals("Home-Banner-Top banner", text(form, R.id.recommend_goto_tv));
        // the node's sections, its length tips, its description length, category and extension fields
        assertEquals(View.VISIBLE, form.findViewById(R.id.recommend_picture_ll).getVisibility());
        assertEquals("Picture ratio 640:360 (width:height); crop it to 640:360", text(form, R.id.recommend_imagesize_tip_tv));
        // "Designer wanted in Shanghai" has 27 characters, which is the count the tip shows.
        assertEquals("5-30 characters; 27 typed", text(form, R.id.recommend_title_length_tip_tv));
        assertEquals(DESC.substring(0, 40), text(form, R.id.recommend_target_desc_et));
        // The category joins the thread's category "Jobs" with its tclass name "Offers".
        assertEquals("Jobs-Offers", text(form, R.id.recommend_category_et));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_recommend_single_sb).getVisibility());
        ViewGroup rows = (ViewGroup) form.findViewById(R.id.recommend_extend_field_container_ll);
        assertEquals(2, rows.getChildCount());
        assertEquals("Author", ((TextView) rows.getChildAt(0).findViewById(R.id.recommend_extend_key_et)).getHint().toString());
        assertEquals("2-10 characters; 0 typed", ((TextView) rows.getChildAt(0).findViewById(R.id.recommend_extend_length_tip_tv)).getText().toString());

        // the category picker starts at the thread's category and child; another child is chosen
        form.findViewById(R.id.recommend_category_ll).performClick();
        AppDriver.settle();
        java.util.List<ListView> columns = AdminScreen.columns(form, "category");
        // Column 0 starts at row 1 (Jobs) and column 1 at row 1 (Offers). pick with -1 leaves
        // column 0 alone and 0 chooses Interns.
        assertEquals(1, columns.get(0).getCheckedItemPosition());
        assertEquals(1, columns.get(1).getCheckedItemPosition());
        AdminScreen.pick(form, "category", -1, 0);
        assertEquals("Jobs-Interns", text(form, R.id.recommend_category_et));

        pickFromGallery(form);
        form.findViewById(R.id.recommend_crop_picture_btn).performClick();
        CropPictureActivity crop = AdminScreen.started(form, CropPictureActivity.class);
        assertEquals("640 x 360", ((TextView) crop.findViewById(R.id.tv_picture_title)).getText().toString());
        // btn_right_2 confirms the crop at 640 x 360, and returnResult hands the cropped picture
        // back to the form.
        crop.findViewById(R.id.btn_right_2).performClick();
        AdminScreen.returnResult(form, crop);

        extend(form, 0).setText("Lin Wei");
        View single = form.findViewById(R.id.recommend_single_sb);
        // A down and an up at (4, 4), in the switch's own coordinates, flip it. The sent extend
        // then carries isShowRecommend "1".
        single.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, 4, 0));
        single.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 4, 4, 0));
        submit(form);

        // The data already holds two recommendations, so the new one is at index 2.
        JSONObject sent = server.data.list("recommendations").getJSONObject(2);
        assertEquals("702", sent.getString("targetId"));
        assertEquals("1/11/111", sent.getString("channelId") + "/" + sent.getString("columnId") + "/" + sent.getString("nodeId"));
        assertEquals(DESC.substring(0, 40), sent.getString("targetDesc"));
        assertEquals("forum", sent.getString("targetSource"));
        assertEquals("Jobs|/cate/jobs|Interns|/cate/jobs/interns", sent.getString("category") + "|" + sent.getString("cateLink")
                + "|" + sent.getString("childCate") + "|" + sent.getString("childCateLink"));
        assertEquals("1 0 50 1", sent.getString("isGuest") + " " + sent.getString("isTop") + " "
                + sent.getString("visitCount") + " " + sent.getString("commentCount"));
        JSONObject attachment = server.data.list("attachments").getJSONObject(0);
        // targetImg starts with the uploaded attachment's id followed by "|crop_", which ties the
        // recommendation to the cropped upload.
        assertTrue(sent.getString("targetImg").startsWith(attachment.getString("attachId") + "|crop_"));
        // editor is sent empty because only the first extension field was filled.
        assertEquals("{\"author\":\"Lin Wei\",\"editor\":\"\",\"isShowRecommend\":\"1\",\"imgArrange\":\"5\"}",
                sent.getString("extend"));
        assertEquals(form.getString(R.string.xsbbs_admin_recommend_sucess), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachSubmitCheckStopsWithItsToastUntilTheNodesRulesAreMet() {
        // "***": the host's mark of a thread without a category
        RecommendArticleActivity form = AdminScreen.openRecommend("702", DESC, "***");
        // Each assertToast submits once and checks only the latest toast. The checks come in
        // order: channel, category ("***" counts as none for node 0/0/1), description, picture,
        // title length, description length, extension field.
        assertToast(form, form.getString(R.string.admin_channel_empty));

        recommendTo(form, 0, 0, 1);
        assertEquals("***", text(form, R.id.recommend_category_et));
        assertToast(form, form.getString(R.string.admin_category_empty));

        recommendTo(form, 0, 0, 0);
        ((TextView) form.findViewById(R.id.recommend_target_desc_et)).setText("");
        assertToast(form, form.getString(R.string.admin_desc_empty));
        ((TextView) form.findViewById(R.id.recommend_target_desc_et)).setText(DESC.substring(0, 20));
        assertToast(form, form.getString(R.string.admin_picture_empty));

        // Node 0/1/0 asks for no picture but has its own limits: a 4-40 character title and a
        // description of at least 8 characters. "Job" has 3.
        recommendTo(form, 0, 1, 0);
        ((TextView) form.findViewById(R.id.recommend_title_et)).setText("Job");
        assertToast(form, "Title must be 4-40 characters long");
        ((TextView) form.findViewById(R.id.recommend_title_et)).setText("Designer wanted");
        ((TextView) form.findViewById(R.id.recommend_target_desc_et)).setText("Short");
        assertToast(form, "Description must be at least 8 characters long");

        recommendTo(form, 1, 0, 0);
        assertToast(form, "City must be at least 2 characters long");
        // None of the refused submits reached the server's toChannel request.
        assertEquals(0, AppDriver.requests(server, "toChannel").size());

        extend(form, 0).setText("Shanghai");
        form.findViewById(R.id.recommend_source_ll).performClick();
        AppDriver.settle();
        // The source picker starts at row 0, the thread's own "Forum". Row 2 is shown as "News
        // desk" and sent as "newsdesk".
        assertEquals(0, AdminScreen.columns(form, "source").get(0).getCheckedItemPosition());
        AdminScreen.pick(form, "source", 2);
        assertEquals("News desk", text(form, R.id.recommend_source_tv));
        submit(form);
        JSONObject sent = server.data.list("recommendations").getJSONObject(2);
        assertEquals("211", sent.getString("nodeId"));
        assertEquals("Designer wanted", sent.getString("targetTitle"));
        // No picture was chosen, and this node needs none, so targetImg goes out empty.
        assertEquals("", sent.getString("targetImg"));
        assertEquals("newsdesk", sent.getString("targetSource"));
        assertEquals("{\"city\":\"Shanghai\"}", sent.getString("extend"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void cancelListsTheThreadsRecommendationsAndWithdrawsTheChosenOne() {
        RecommendArticleActivity form = AdminScreen.openRecommend("703", "", "Jobs");
        form.findViewById(R.id.recommend_cancel_ll).performClick();
        AppDriver.settle();
        ListView rows = AdminScreen.columns(form, "cancel").get(0);
        // Each row shows channel, column and node names separated by three spaces.
        assertEquals("Jobs   Openings   This week", rows.getAdapter().getItem(0).toString());
        assertEquals("Home   Picks   Daily picks", rows.getAdapter().getItem(1).toString());

        // Withdrawing row 1 leaves only the recommendation with id "1" on the server.
        AdminScreen.pick(form, "cancel", 1);
        assertEquals(form.getString(R.string.xsbbs_admin_cancel_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data.list("recommendations").size());
        assertEquals("1", server.data.list("recommendations").getJSONObject(0).getString("id"));

        RecommendArticleActivity other = AdminScreen.openRecommend("702", "", "Jobs");
        other.findViewById(R.id.recommend_cancel_ll).performClick();
        AppDriver.settle();
        // Thread 702 has no recommendations, so the cancel tap shows only this toast and opens no
        // picker.
        assertEquals("此帖未被推荐", ShadowToast.getTextOfLatestToast());
        // the action bar's back arrow closes the screen
        other.findViewById(R.id.btn_back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void aFailedUploadToastsAndTheLoadingIndicatorGoes() throws Exception {
        galleryPicture();
        RecommendArticleActivity form = AdminScreen.openRecommend("702", DESC, "Jobs");
        recommendTo(form, 0, 0, 1);
        pickFromGallery(form);
        // the server is gone by the time the picture is sent
        UrlController.HTTP_REQUEST_FORUM_URL = "http://127.0.0.1:1/";
        submit(form);

        assertEquals(form.getString(R.string.admin_upload_failed), ShadowToast.getTextOfLatestToast());
        // After the failed upload the loading indicator is hidden and the form stays open, so the
        // admin can try again.
        assertEquals(View.GONE, form.findViewById(R.id.xs_loading).getVisibility());
        assertFalse(form.isFinishing());
    }
}
