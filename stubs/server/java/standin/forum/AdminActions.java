/*
 * The forum stand-in's actions for the board admins' recommend screen (seed admin.json): the
 * recommend sources, the channel tree (channels, columns, nodes with their rules), recommending a
 * thread to a node (kept in "recommendations"), a thread's recommendations and withdrawing one,
 * and the upload of a picture (kept in "attachments"); and the images of a thread or circle post.
 */
package standin.forum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class AdminActions {

    static void register(ForumServer server) {
        ForumData data = server.data;
        data.load("admin.json");
        server.on("Recommend", "sourceList", request -> admin(data, request) == null ? notAdmin()
                : answer("data", data.list("recommendSources")));
        server.on("Recommend", "channelList", request -> admin(data, request) == null ? notAdmin()
                : answer("data", data.list("recommendChannels")));
        server.on("Recommend", "recommendList", request -> {
            if (admin(data, request) == null) {
                return notAdmin();
            }
            JSONArray result = new JSONArray();
            for (Object entry : data.list("recommendations")) {
                JSONObject recommendation = (JSONObject) entry;
                if (recommendation.getString("targetId").equals(request.param("tid"))) {
                    JSONObject[] place = place(data, recommendation);
                    JSONObject row = new JSONObject(true);
                    row.put("id", recommendation.getString("id"));
                    row.put("channel", place[0].getString("name"));
                    row.put("column", place[1].getString("name"));
                    row.put("node", place[2].getString("name"));
                    result.add(row);
                }
            }
            Map<String, Object> answer = answer("result", result);
            answer.put("code", "1");
            return answer;
        });
        server.on("Recommend", "cancel", request -> {
            if (admin(data, request) == null) {
                return notAdmin();
            }
            JSONObject recommendation = data.find("recommendations", "id", request.param("id"));
            if (recommendation == null) {
                return ForumServer.error("no such recommendation");
            }
            data.list("recommendations").remove(recommendation);
            return ForumServer.ok(recommendation);
        });
        server.on("Recommend", "toChannel", request -> toChannel(data, request));
        server.on("forum", "topicImages", request -> topicImages(server, request));
        server.on("attach", "uploadAttach", request -> upload(data, request));
    }

    /** Keeps the recommendation of a thread to a node after checking it against the node's rules. */
    private static Map<String, Object> toChannel(ForumData data, ForumServer.Request request) {
        JSONObject user = admin(data, request);
        if (user == null) {
            return notAdmin();
        }
        String tid = request.param("targetId");
        JSONObject thread = data.find("threads", "tid", tid);
        if (thread == null && data.find("circlePosts", "tid", tid) == null) {
            return ForumServer.error("no such thread");
        }
        if (thread != null && !user.getJSONArray("adminFids").contains(thread.getString("fid"))) {
            return ForumServer.error("you are not an admin of this thread's board");
        }
        JSONObject[] place = place(data, request.params);
        if (place == null) {
            return ForumServer.error("no such channel, column and node");
        }
        for (Object entry : data.list("recommendations")) {
            JSONObject other = (JSONObject) entry;
            if (other.getString("targetId").equals(tid) && other.getString("nodeId").equals(request.param("nodeId"))) {
                return ForumServer.error("the thread is already recommended to this node");
            }
        }
        JSONObject rules = place[2].getJSONObject("mustField");
        JSONObject sizes = rules.getJSONObject("fieldsSize");
        String title = request.param("targetTitle").trim();
        if (sizes != null && !fits(title, sizes.getString("title"))) {
            return ForumServer.error("the title must be " + sizes.getString("title") + " characters long");
        }
        JSONArray shown = rules.getJSONArray("data");
        JSONObject necessarily = rules.getJSONObject("necessarily");
        String attachId = request.param("targetImg").split("\\|")[0];
        if (shown != null && shown.contains("image") && necessarily != null && "1".equals(necessarily.getString("img_neces"))
                && attachId.isEmpty()) {
            return ForumServer.error("this node needs a picture");
        }
        if (!attachId.isEmpty() && data.find("attachments", "attachId", attachId) == null) {
            return ForumServer.error("no such picture");
        }
        JSONObject extend = JSON.parseObject(request.param("extend").isEmpty() ? "{}" : request.param("extend"));
        JSONObject fields = rules.getJSONObject("extendFields");
        for (int i = 0; fields != null && i < fields.getJSONArray("key").size(); i++) {
            String key = fields.getJSONArray("key").getString(i);
            if (!extend.containsKey(key) || !fits(extend.getString(key).trim(), fields.getJSONArray("size").getString(i))) {
                return ForumServer.error("the field " + fields.getJSONArray("name").getString(i) + " is missing or of the wrong length");
            }
        }
        JSONObject recommendation = new JSONObject(true);
        synchronized (data) {
            recommendation.put("id", String.valueOf(PostActions.nextId(data.list("recommendations"), "id")));
            recommendation.putAll(request.params);
            recommendation.remove("app");
            recommendation.remove("mod");
            recommendation.remove("act");
            recommendation.put("uid", user.getString("uid"));
            data.list("recommendations").add(recommendation);
        }
        return ForumServer.ok(recommendation);
    }

    /** Whether text's length is within size: "min-max", a minimum "n", or anything for "". */
    private static boolean fits(String text, String size) {
        if (size == null || size.isEmpty()) {
            return true;
        }
        String[] range = size.split("-");
        int length = text.length();
        return length >= Integer.parseInt(range[0]) && (range.length < 2 || length <= Integer.parseInt(range[1]));
    }

    /** The channel, column and node that channelId, columnId and nodeId name, or null. */
    private static JSONObject[] place(ForumData data, Map<String, ?> ids) {
        for (Object channel : data.list("recommendChannels")) {
            if (!((JSONObject) channel).getString("id").equals(ids.get("channelId"))) {
                continue;
            }
            for (Object column : ((JSONObject) channel).getJSONArray("column")) {
                if (!((JSONObject) column).getString("id").equals(ids.get("columnId"))) {
                    continue;
                }
                for (Object node : ((JSONObject) column).getJSONArray("node")) {
                    if (((JSONObject) node).getString("id").equals(ids.get("nodeId"))) {
                        return new JSONObject[]{(JSONObject) channel, (JSONObject) column, (JSONObject) node};
                    }
                }
            }
        }
        return null;
    }

    /**
     * The images of thread tid (type 1: of circle post tid): rowCount of them around the image
     * imageId ("middle"), after it ("next") or before it ("prev"); the first when none is named.
     */
    private static Map<String, Object> topicImages(ForumServer server, ForumServer.Request request) {
        JSONObject thread = server.data.find(request.intParam("type", 0) == 1 ? "circlePosts" : "threads", "tid",
                request.param("tid"));
        if (thread == null) {
            return ForumServer.error("no such thread");
        }
        JSONArray attach = HomeActions.row(server, thread).getJSONArray("attach");
        int current = 0;
        for (int i = 0; i < attach.size(); i++) {
            if (attach.getJSONObject(i).getString("attachId").equals(request.param("imageId"))) {
                current = i;
            }
        }
        long rows = Math.max(1, request.intParam("rowCount", 20));
        long from = current;
        String direction = request.param("direction");
        if (direction.equals("middle")) {
            from = Math.max(0, current - rows / 2);
        } else if (direction.equals("prev")) {
            from = Math.max(0, current - rows);
        } else if (direction.equals("next")) {
            from = current + 1;
        }
        long to = direction.equals("prev") ? current : Math.min(attach.size(), from + rows);
        JSONArray list = new JSONArray();
        for (long i = from; i < to; i++) {
            JSONObject image = attach.getJSONObject((int) i);
            JSONObject row = new JSONObject(true);
            row.put("attachId", image.getString("attachId"));
            row.put("url", image.getString("url"));
            row.put("key", String.valueOf(i));
            row.put("ext", "png");
            row.put("download", image.getString("url"));
            row.put("size", "0");
            list.add(row);
        }
        Map<String, Object> answer = answer("imglist", list);
        answer.put("sum", attach.size());
        answer.put("currentKey", current);
        return answer;
    }

    /** Keeps the multipart field "file" of a signed-in user's upload; answers its attachId. */
    private static Map<String, Object> upload(ForumData data, ForumServer.Request request) {
        JSONObject user = PostActions.author(data, request);
        if (user == null) {
            return ForumServer.error("sign in to upload");
        }
        String type = request.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        int name = body.indexOf("filename=\"");
        int start = body.indexOf("\r\n\r\n");
        int end = at < 0 ? -1 : body.indexOf("\r\n--" + type.substring(at + 9), start);
        if (name < 0 || start < 0 || end < 0) {
            return ForumServer.error("no file");
        }
        JSONObject attachment = new JSONObject(true);
        synchronized (data) {
            attachment.put("attachId", "u" + (data.list("attachments").size() + 1));
            attachment.put("name", body.substring(name + 10, body.indexOf('"', name + 10)));
            attachment.put("size", end - start - 4);
            attachment.put("attachType", request.param("attach_type"));
            attachment.put("uid", user.getString("uid"));
            data.list("attachments").add(attachment);
        }
        Map<String, Object> answer = ForumServer.ok(attachment);
        answer.put("attachId", attachment.getString("attachId"));
        return answer;
    }

    /** The signed-in user of the request if a board admin, else null. */
    private static JSONObject admin(ForumData data, ForumServer.Request request) {
        JSONObject user = PostActions.author(data, request);
        JSONArray fids = user == null ? null : user.getJSONArray("adminFids");
        return fids == null || fids.isEmpty() ? null : user;
    }

    private static Map<String, Object> notAdmin() {
        return ForumServer.error("only a board admin may do this");
    }

    private static Map<String, Object> answer(String name, Object value) {
        Map<String, Object> answer = ForumServer.ok(null);
        answer.remove("result");
        answer.put(name, value);
        return answer;
    }
}
