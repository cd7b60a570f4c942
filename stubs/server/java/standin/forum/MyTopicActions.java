/*
 * The forum stand-in's list of the signed-in user's threads (forum/myTopicList), from the threads
 * of home.json: those whose author uid is the user of the request's SSO cookie.
 */
package standin.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class MyTopicActions {

    static void register(ForumServer server) {
        server.on("forum", "myTopicList", request -> myTopicList(server, request));
    }

    /**
     * The user's threads, over all boards with isall=1 (else in board fid), latest reply first,
     * page currentPage (from 1) of rowCount rows; a request without a session is refused.
     */
    private static Map<String, Object> myTopicList(ForumServer server, ForumServer.Request request) {
        JSONObject user = PostActions.author(server.data, request);
        if (user == null) {
            return ForumServer.error("not signed in");
        }
        boolean all = "1".equals(request.param("isall"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object entry : server.data.list("threads")) {
            JSONObject thread = (JSONObject) entry;
            if (user.getString("uid").equals(thread.getString("uid"))
                    && (all || request.param("fid").equals(thread.getString("fid")))) {
                rows.add(thread);
            }
        }
        rows.sort(Comparator.comparing((JSONObject t) -> t.getString("rtime")).reversed());
        JSONArray result = new JSONArray();
        for (JSONObject thread : ForumServer.page(rows, request.intParam("currentPage", 1), request.intParam("rowCount", 20))) {
            result.add(HomeActions.row(server, thread));
        }
        Map<String, Object> answer = ForumServer.ok(result);
        answer.put("count", String.valueOf(rows.size()));
        return answer;
    }
}
