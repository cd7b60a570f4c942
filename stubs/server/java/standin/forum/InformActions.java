/*
 * The forum stand-in's report action: Notify/addDenounce keeps a report on a thread or one of its
 * floors in memory (list "reports").
 */
package standin.forum;

import com.alibaba.fastjson.JSONObject;

class InformActions {

    /** The fields a report is sent with, in order. */
    static final String[] FIELDS = {"tid", "fid", "p", "floor", "maskId", "fmaskId", "content"};
    /** The fields without which a report is refused: the thread, its board and the text. */
    static final String[] REQUIRED = {"tid", "fid", "content"};

    static void register(ForumServer server) {
        ForumData data = server.data;
        server.on("Notify", "addDenounce", request -> {
            for (String field : REQUIRED) {
                if (request.param(field).trim().isEmpty()) {
                    return ForumServer.error("The report lacks its " + field);
                }
            }
            JSONObject report = new JSONObject(true);
            synchronized (data) {
                report.put("id", String.valueOf(data.list("reports").size() + 1));
                for (String field : FIELDS) {
                    report.put(field, request.param(field));
                }
                data.list("reports").add(report);
            }
            java.util.Map<String, Object> answer = ForumServer.ok(report);
            answer.put("desc", "Report " + report.getString("id") + " on thread " + report.getString("tid")
                    + " received; the board's admins will look at it");
            return answer;
        });
    }
}
