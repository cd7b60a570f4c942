/*
 * The forum stand-in's actions for the boards' thread lists (forum/topicList), a thread
 * (forum/topicDetail) and the images (/img/<attachId>.png), from home.json.
 */
package standin.forum;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class HomeActions {

    static void register(ForumServer server) {
        ForumData data = server.data;
        data.load("home.json");
        server.on("forum", "topicList", request -> topicList(server, request));
        server.on("forum", "topicDetail", request -> {
            JSONObject thread = data.find("threads", "tid", request.param("tid"));
            return thread == null ? ForumServer.error("no such thread") : ForumServer.ok(row(server, thread));
        });
        server.on("img", "get", request -> image(request.path));
    }

    /**
     * The threads of board fid that match the filters (tclass, cityId, keyword, sign, the board's
     * job keys), in the order orderBy asks (1 last reply, 2 last post, 3 most replies, 4 most
     * views), rowCount of them after the row whose lastTidcTime and lastTidrTime the request
     * carries (the first page without them). The first page also carries the board's job options;
     * every answer names the city it is filtered by.
     */
    private static Map<String, Object> topicList(ForumServer server, ForumServer.Request request) {
        ForumData data = server.data;
        String fid = request.param("fid");
        JSONArray jobOptions = new JSONArray();
        JSONObject boardJobs = data.find("jobOptions", "fid", fid);
        if (boardJobs != null) {
            jobOptions = boardJobs.getJSONArray("options");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object entry : data.list("threads")) {
            JSONObject thread = (JSONObject) entry;
            if (fid.equals(thread.getString("fid")) && matches(thread, request, jobOptions)) {
                rows.add(thread);
            }
        }
        rows.sort(order(request.intParam("orderBy", 1)));
        String cTime = request.param("lastTidcTime");
        String rTime = request.param("lastTidrTime");
        int start = 0;
        if (!cTime.isEmpty() || !rTime.isEmpty()) {
            for (int i = 0; i < rows.size(); i++) {
                if (cTime.equals(rows.get(i).getString("ctime")) && rTime.equals(rows.get(i).getString("rtime"))) {
                    start = i + 1;
                }
            }
        }
        int limit = request.intParam("rowCount", 20);
        JSONArray result = new JSONArray();
        for (int i = start; i < rows.size() && i < start + limit; i++) {
            result.add(row(server, rows.get(i)));
        }
        Map<String, Object> answer = ForumServer.ok(result);
        answer.put("count", String.valueOf(rows.size()));
        if (start == 0) {
            answer.put("jobOption", jobOptions);
        }
        JSONObject city = data.find("cities", "id", request.param("cityId"));
        answer.put("cityId", city == null ? "" : city.getString("id"));
        answer.put("cityName", city == null ? "" : city.getString("name"));
        return answer;
    }

    private static boolean matches(JSONObject thread, ForumServer.Request request, JSONArray jobOptions) {
        String tclass = request.param("tclass");
        if (!tclass.isEmpty() && !"0".equals(tclass) && !tclass.equals(thread.getString("tclass"))) {
            return false;
        }
        String cityId = request.param("cityId");
        if (!cityId.isEmpty() && !"0".equals(cityId) && !cityId.equals(thread.getString("cityId"))) {
            return false;
        }
        String keyword = request.param("keyword");
        if (!keyword.isEmpty() && !thread.getString("title").contains(keyword)) {
            return false;
        }
        String sign = request.param("sign");
        List<String> signs = Arrays.asList(String.valueOf(thread.getString("sign")).split(","));
        if (!sign.isEmpty() && !"all".equals(sign) && !signs.contains(sign)) {
            return false;
        }
        JSONObject job = thread.getJSONObject("job");
        for (Object option : jobOptions) {
            String key = ((JSONObject) option).getString("key");
            String value = request.param(key);
            if (!value.isEmpty() && (job == null || !value.equals(job.getString(key)))) {
                return false;
            }
        }
        return true;
    }

    private static Comparator<JSONObject> order(int orderBy) {
        switch (orderBy) {
            case 2:
                return Comparator.comparing((JSONObject t) -> t.getString("ctime")).reversed();
            case 3:
                return Comparator.comparingInt((JSONObject t) -> t.getIntValue("replies")).reversed();
            case 4:
                return Comparator.comparingInt((JSONObject t) -> t.getIntValue("views")).reversed();
            default:
                return Comparator.comparing((JSONObject t) -> t.getString("rtime")).reversed();
        }
    }

    /** A thread as the lists give it: its cursors, its board's name, time and image addresses. */
    static JSONObject row(ForumServer server, JSONObject thread) {
        JSONObject row = (JSONObject) thread.clone();
        row.put("lastTidcTime", thread.getString("ctime"));
        row.put("lastTidrTime", thread.getString("rtime"));
        String rtime = thread.getString("rtime");
        row.put("time", rtime.substring(4, 6) + "-" + rtime.substring(6, 8) + " " + rtime.substring(8, 10) + ":" + rtime.substring(10, 12));
        JSONObject board = server.data.find("boards", "fid", thread.getString("fid"));
        row.put("boardName", board == null ? "" : board.getString("name"));
        JSONArray attach = new JSONArray();
        for (Object entry : thread.getJSONArray("attach") == null ? new JSONArray() : thread.getJSONArray("attach")) {
            JSONObject image = (JSONObject) ((JSONObject) entry).clone();
            String url = server.baseUrl() + "img/" + image.getString("attachId") + ".png";
            image.put("url", url);
            image.put("thumb_url", url);
            attach.add(image);
        }
        row.put("attach", attach);
        return row;
    }

    /** A 64x64 PNG in a colour made from the image's name. */
    private static byte[] image(String path) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int hash = path.hashCode();
        Color color = new Color(96 + (hash & 0x7f), 96 + ((hash >> 8) & 0x7f), 96 + ((hash >> 16) & 0x7f));
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
