/*
 * The forum stand-in's post actions: a new thread (answer, award, idea: its sign) in a board and
 * category, and a reply to a thread, by the user of the request's SSO cookie; kept in memory in
 * the lists "threads" and "replies".
 */
package standin.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class PostActions {

    static void register(ForumServer server) {
        ForumData data = server.data;
        server.on("forum", "newThread", request -> {
            JSONObject user = author(data, request);
            String fid = request.param("fid");
            if (user == null || !canPost(user, fid)) {
                return ForumServer.error("no permission to post here");
            }
            if (data.find("boards", "fid", fid) == null) {
                return ForumServer.error("no such board");
            }
            if (request.param("subject").trim().isEmpty() || request.param("message").trim().isEmpty()) {
                return ForumServer.error("empty post");
            }
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            JSONObject thread = new JSONObject(true);
            thread.put("tid", String.valueOf(nextId(data.list("threads"), "tid")));
            thread.put("fid", fid);
            thread.put("tclass", request.param("tclass"));
            thread.put("title", request.param("subject"));
            thread.put("subject", request.param("subject"));
            thread.put("summary", request.param("message"));
            thread.put("message", request.param("message"));
            thread.put("sign", request.param("sign"));
            thread.put("cardTid", request.param("card_tid"));
            thread.put("uid", user.getString("uid"));
            thread.put("author", user.getString("nickname"));
            thread.put("dateline", now);
            thread.put("lastTidcTime", now);
            thread.put("lastTidrTime", now);
            thread.put("views", "0");
            thread.put("replies", 0);
            thread.put("ctime", listTime());
            thread.put("rtime", thread.getString("ctime"));
            data.list("threads").add(thread);
            return ForumServer.ok(thread);
        });
        server.on("forum", "reply", request -> {
            JSONObject user = author(data, request);
            JSONObject thread = data.find("threads", "tid", request.param("tid"));
            if (thread == null) {
                return ForumServer.error("no such thread");
            }
            if (user == null || !canPost(user, thread.getString("fid"))) {
                return ForumServer.error("no permission to post here");
            }
            if (request.param("message").trim().isEmpty()) {
                return ForumServer.error("empty post");
            }
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            JSONObject reply = new JSONObject(true);
            reply.put("pid", String.valueOf(nextId(data.list("replies"), "pid")));
            reply.put("tid", thread.getString("tid"));
            reply.put("fid", thread.getString("fid"));
            reply.put("tclass", request.param("tclass"));
            reply.put("content", request.param("message"));
            reply.put("adduction_content", request.param("adduction_content"));
            reply.put("uid", user.getString("uid"));
            reply.put("author", user.getString("nickname"));
            reply.put("dateline", now);
            data.list("replies").add(reply);
            thread.put("replies", thread.getIntValue("replies") + 1);
            thread.put("lastTidrTime", now);
            thread.put("rtime", listTime());
            return ForumServer.ok(reply);
        });
    }

    /** The time now as the thread lists order and show it (yyyyMMddHHmmss). */
    private static String listTime() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    /** The user whose session the request's cookie "xs_sso" names, or null. */
    static JSONObject author(ForumData data, ForumServer.Request request) {
        for (String cookie : request.headers.getOrDefault("cookie", "").split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("xs_sso") && !pair[1].isEmpty()) {
                return data.find("users", "sso", pair[1]);
            }
        }
        return null;
    }

    /** Whether the user's powers in board fid (or by default) include posting threads. */
    static boolean canPost(JSONObject user, String fid) {
        JSONObject powers = user.getJSONObject("powers");
        JSONArray board = powers == null ? null : powers.containsKey(fid) ? powers.getJSONArray(fid)
                : powers.getJSONArray("default");
        return board != null && board.contains("POST_THREAD");
    }

    static long nextId(JSONArray list, String field) {
        long max = 0;
        for (Object entry : list) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) entry).getString(field)));
            } catch (NumberFormatException e) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }
}
