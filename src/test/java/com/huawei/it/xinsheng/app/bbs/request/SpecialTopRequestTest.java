/*
 * Calls SpecialTopRequest's two requests against a ForumServer and collects each JSON answer
 * handed to the listener, in arrival order. The type request fetches a special's name, share flag
 * and sort options. The data request asks for one page of a domain's topics under a sort key, and
 * the test checks the page parameters the server recorded and the topics returned.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import static org.junit.Assert.assertEquals;

import com.huawei.it.xinsheng.app.bbs.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.forum.ForumServer;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/** Special requests: SpecialTopRequest's two calls and the answers handed to the listener. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopRequestTest {

    @Test
    public void sortsAndAPageOfTopicsReachTheListener() throws Exception {
        ForumServer server = AppDriver.startForum("member");
        List<JSONObject> answers = new ArrayList<>();
        // Only onResponseClass is overridden, so answers grows by one per successful response, in
        // order.
        ZBaseCallImpl<JSONObject> listener = new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(JSONObject response) {
                answers.add(response);
            }
        };

        // settle waits for the asynchronous call, so answers.get(0) exists afterwards.
        SpecialTopRequest.requestSpecialListType(RuntimeEnvironment.getApplication(), "photo", listener);
        AppDriver.settle();
        JSONObject info = answers.get(0).getJSONObject("result");
        assertEquals("Photo walks", info.getString("name"));
        assertEquals("0", info.getString("shareable"));
        assertEquals("hot", info.getJSONArray("sort").getJSONObject(1).getString("id"));

        // Asks for page 2 of the "campus" topics sorted by "reply".
        SpecialTopRequest.requestSpecialListData(RuntimeEnvironment.getApplication(), "campus", "reply", 2, listener);
        AppDriver.settle();
        // The sorts call is not logged under "lists", so get(0) is this page request.
        ForumServer.Request request = AppDriver.requests(server, "lists").get(0);
        assertEquals("campus", request.param("domain"));
        assertEquals("2", request.param("currentPage"));
        assertEquals("30", request.param("rowCount"));
        // Page 2 of 32 topics by replies: the two with the fewest.
        assertEquals(2, answers.get(1).getJSONArray("result").length());
        // Sorted by replies, the last topic on the final page has 0 replies.
        assertEquals(0, answers.get(1).getJSONArray("result").getJSONObject(1).getInt("replyCount"));
    }
}
