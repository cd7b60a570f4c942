/*
 * The forum stand-in's hot lists (Forum/getBoardTopic): the boards' threads (home.json) and the
 * circle posts of hot.json, by views, replies or collections (hot.json's "collections": who
 * collected which thread).
 */
package standin.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HotActions {

    /** With isNew=1 only the threads posted in the last NEW_DAYS days (before the newest) count. */
    static final int NEW_DAYS = 7;

    static void register(ForumServer server) {
        server.data.load("hot.json");
        server.on("forum", "getBoardTopic", request -> boardTopic(server, request));
    }

    /**
     * {"click":[...],"reply":[...],"collection":[...]}: the list named by type holds page
     * currentPage (limit rows a page) of the hot threads in its order; the other two are empty.
     */
    private static Map<String, Object> boardTopic(ForumServer server, ForumServer.Request request) {
        String type = request.param("type");
        ForumData data = server.data;
        List<JSONObject> rows = new ArrayList<>();
        for (Object entry : data.list("threads")) {
            rows.add((JSONObject) entry);
        }
        for (Object entry : data.list("circlePosts")) {
            rows.add((JSONObject) entry);
        }
        if ("1".equals(request.param("isNew"))) {
            String newest = "";
            for (JSONObject row : rows) {
                newest = row.getString("ctime").compareTo(newest) > 0 ? row.getString("ctime") : newest;
            }
            java.time.LocalDateTime from = java.time.LocalDateTime.parse(newest,
                    java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).minusDays(NEW_DAYS);
            String since = from.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            rows.removeIf(row -> row.getString("ctime").compareTo(since) < 0);
        }
        Map<String, Integer> collected = new HashMap<>();
        for (Object entry : data.list("collections")) {
            collected.merge(((JSONObject) entry).getString("tid"), 1, Integer::sum);
        }
        Comparator<JSONObject> order;
        switch (type) {
            case "click":
                order = Comparator.comparingInt((JSONObject t) -> t.getIntValue("views"));
                break;
            case "reply":
                order = Comparator.comparingInt((JSONObject t) -> t.getIntValue("replies"));
                break;
            case "collection":
                order = Comparator.comparingInt((JSONObject t) -> collected.getOrDefault(t.getString("tid"), 0));
                break;
            default:
                return ForumServer.error("unknown type " + type);
        }
        rows.sort(order.thenComparing((JSONObject t) -> t.getString("rtime")).reversed());
        JSONArray page = new JSONArray();
        for (JSONObject thread : ForumServer.page(rows, request.intParam("currentPage", 1), request.intParam("limit", 20))) {
            page.add(HomeActions.row(server, thread));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (String name : new String[]{"click", "reply", "collection"}) {
            result.put(name, name.equals(type) ? page : new JSONArray());
        }
        return ForumServer.ok(result);
    }
}
