/*
 * The forum stand-in's specials, from special.json: the series of specials (Special/indexSeries),
 * a special column's header and sorts (Special/listsInfo) and its topics in one sort
 * (Special/lists), and a special node with its threads, which are home.json's (Special/index).
 * Pictures are served by the /img/<name>.png route.
 */
package standin.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SpecialActions {

    static void register(ForumServer server) {
        server.data.load("special.json");
        server.on("Special", "indexSeries", request -> indexSeries(server, request));
        server.on("Special", "listsInfo", request -> listsInfo(server, request));
        server.on("Special", "lists", request -> lists(server, request));
        server.on("Special", "index", request -> index(server, request));
    }

    /**
     * Page currentPage (limit rows a page) of the series in their seed order, each with its
     * picture, its page address (links) and its counts: a column's summed over its topics, a
     * node's over its threads.
     */
    private static Map<String, Object> indexSeries(ForumServer server, ForumServer.Request request) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object entry : server.data.list("specialSeries")) {
            JSONObject item = (JSONObject) ((JSONObject) entry).clone();
            String key = item.getString("domain") != null ? item.getString("domain") : item.getString("id");
            item.put("img_url", server.baseUrl() + "img/special-" + (key.isEmpty() ? item.getString("name") : key).replace(' ', '-') + ".png");
            item.put("mTime", item.remove("time"));
            if (item.containsKey("path")) {
                item.put("url", server.baseUrl() + item.remove("path"));
            }
            if ("column".equals(item.getString("type"))) {
                int[] counts = new int[2];
                for (JSONObject topic : topics(server, item.getString("domain"))) {
                    counts[0] += topic.getIntValue("visitCount");
                    counts[1] += topic.getIntValue("replyCount");
                }
                item.put("viewCount", counts[0]);
                item.put("replyCount", counts[1]);
            } else if (!item.containsKey("viewCount")) {
                JSONObject node = server.data.find("specialNodes", "id", item.getString("id"));
                int[] counts = threadCounts(server, node);
                item.put("viewCount", counts[0]);
                item.put("replyCount", counts[1]);
            }
            rows.add(item);
        }
        return ForumServer.ok(ForumServer.page(rows, request.intParam("currentPage", 1), request.intParam("limit", 20)));
    }

    /** The column named by domain: name, share address, whether it may be shared, and its sorts. */
    private static Map<String, Object> listsInfo(ForumServer server, ForumServer.Request request) {
        JSONObject column = server.data.find("specialColumns", "domain", request.param("domain"));
        if (column == null) {
            return ForumServer.error("no such special");
        }
        JSONObject result = new JSONObject();
        result.put("name", column.getString("name"));
        result.put("share_url", server.baseUrl() + "special/" + column.getString("domain"));
        result.put("shareable", column.getString("shareable"));
        result.put("sort", column.getJSONArray("sort"));
        return ForumServer.ok(result);
    }

    /**
     * Page currentPage (rowCount a page) of the column's topics in the order sortBy names (new:
     * latest first, hot: most visits, reply: most replies); another sort is refused with a "msg".
     */
    private static Map<String, Object> lists(ForumServer server, ForumServer.Request request) {
        String sortBy = request.param("sortBy");
        Comparator<JSONObject> order;
        if ("new".equals(sortBy)) {
            order = Comparator.comparing((JSONObject t) -> t.getString("time")).reversed();
        } else if ("hot".equals(sortBy)) {
            order = Comparator.comparingInt((JSONObject t) -> t.getIntValue("visitCount")).reversed();
        } else if ("reply".equals(sortBy)) {
            order = Comparator.comparingInt((JSONObject t) -> t.getIntValue("replyCount")).reversed();
        } else {
            Map<String, Object> answer = ForumServer.error("no such sort: " + sortBy);
            answer.put("msg", answer.get("desc"));
            return answer;
        }
        String domain = request.param("domain");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject topic : topics(server, domain)) {
            JSONObject row = (JSONObject) topic.clone();
            row.put("img_url", server.baseUrl() + "img/topic-" + topic.getString("id") + ".png");
            row.put("url", server.baseUrl() + "special/" + domain + "/" + topic.getString("id") + ".html");
            rows.add(row);
        }
        rows.sort(order);
        return ForumServer.ok(ForumServer.page(rows, request.intParam("currentPage", 1), request.intParam("rowCount", 30)));
    }

    /**
     * The node's header (name, picture, views and replies summed over its threads), its thread
     * count and page currentPage (limit a page) of its threads as the lists give them, each with
     * the address of its page.
     */
    private static Map<String, Object> index(ForumServer server, ForumServer.Request request) {
        JSONObject node = server.data.find("specialNodes", "id", request.param("id"));
        if (node == null) {
            return ForumServer.error("no such special");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object tid : node.getJSONArray("tids")) {
            JSONObject thread = server.data.find("threads", "tid", (String) tid);
            if (thread != null) {
                JSONObject row = HomeActions.row(server, thread);
                row.put("url", server.baseUrl() + "thread/" + tid + ".html");
                rows.add(row);
            }
        }
        int[] counts = threadCounts(server, node);
        JSONObject info = new JSONObject();
        info.put("name", node.getString("name"));
        info.put("top_url", server.baseUrl() + "img/special-" + node.getString("id") + ".png");
        info.put("viewCount", String.valueOf(counts[0]));
        info.put("replyCount", String.valueOf(counts[1]));
        Map<String, Object> answer = ForumServer.ok(ForumServer.page(rows, request.intParam("currentPage", 1), request.intParam("limit", 20)));
        answer.put("info", info);
        answer.put("count", String.valueOf(rows.size()));
        return answer;
    }

    private static List<JSONObject> topics(ForumServer server, String domain) {
        List<JSONObject> topics = new ArrayList<>();
        for (Object entry : server.data.list("specialTopics")) {
            if (((JSONObject) entry).getString("domain").equals(domain)) {
                topics.add((JSONObject) entry);
            }
        }
        return topics;
    }

    /** Views and replies summed over the node's threads ({0, 0} without a node). */
    private static int[] threadCounts(ForumServer server, JSONObject node) {
        int[] counts = new int[2];
        for (Object tid : node == null ? new JSONArray() : node.getJSONArray("tids")) {
            JSONObject thread = server.data.find("threads", "tid", (String) tid);
            if (thread != null) {
                counts[0] += thread.getIntValue("views");
                counts[1] += thread.getIntValue("replies");
            }
        }
        return counts;
    }
}
