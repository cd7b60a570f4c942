/*
 * The forum stand-in's actions for the request layer and the help ("answer") threads: a help
 * thread's detail page with its answer floors, a floor's replies paged by p and rowCount, and the
 * board ids as a bare JSON array. Seed data: request.json.
 */
package standin.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

class RequestActions {

    /** Replies shown under each floor of the detail page; the rest come from answer/replyList. */
    private static final int FLOOR_REPLIES = 2;

    static void register(ForumServer server) {
        ForumData data = server.data;
        data.load("request.json");
        server.on("answer", "detail", request -> {
            String tid = request.param("tid");
            JSONObject thread = data.find("answerThreads", "tid", tid);
            if (thread == null) {
                return ForumServer.error("no such thread");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 1);
            answer.putAll(thread);
            JSONArray floors = new JSONArray();
            for (Object entry : select(data, "answerFloors", tid, null)) {
                JSONObject floor = (JSONObject) entry;
                JSONObject shown = new JSONObject(new LinkedHashMap<>(floor));
                JSONArray replies = select(data, "answerReplies", tid, floor.getString("pid"));
                shown.put("replyList", page(replies, 1, FLOOR_REPLIES));
                floors.add(shown);
            }
            answer.put("count", String.valueOf(floors.size()));
            answer.put("result", floors);
            return answer;
        });
        server.on("answer", "replyList", request -> {
            String tid = request.param("tid");
            if (data.find("answerThreads", "tid", tid) == null) {
                return ForumServer.error("no such thread");
            }
            JSONArray replies = select(data, "answerReplies", tid, request.param("pid"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 1);
            answer.putAll(page(replies, request.intParam("p", 1), request.intParam("rowCount", 20)));
            return answer;
        });
        server.on("forum", "boardFids", request -> {
            JSONArray fids = new JSONArray();
            for (Object board : data.list("boards")) {
                fids.add(((JSONObject) board).getString("fid"));
            }
            return fids;
        });
    }

    /** The entries of list name for thread tid (and floor pid when given), in seed order. */
    private static JSONArray select(ForumData data, String name, String tid, String pid) {
        JSONArray found = new JSONArray();
        for (Object entry : data.list(name)) {
            JSONObject object = (JSONObject) entry;
            if (tid.equals(object.getString("tid")) && (pid == null || pid.equals(object.getString("pid")))) {
                found.add(object);
            }
        }
        return found;
    }

    /** {"count": all, "data": page p (from 1) of size rows}. */
    private static JSONObject page(JSONArray all, int p, int rows) {
        JSONObject page = new JSONObject(new LinkedHashMap<>());
        page.put("count", String.valueOf(all.size()));
        page.put("data", new JSONArray(ForumServer.page(all, p, rows)));
        return page;
    }
}
