/*
 * The forum stand-in's actions for boards and users.
 */
package standin.forum;

import com.alibaba.fastjson.JSONObject;

class ForumActions {

    static void register(ForumServer server) {
        ForumData data = server.data;
        // The boards with their thread categories, in the forum's order.
        server.on("forum", "boardList", request -> ForumServer.ok(data.list("boards")));
        // The users the sign-in stand-in picks from.
        server.on("user", "list", request -> ForumServer.ok(data.list("users")));
        // One user by name.
        server.on("user", "info", request -> {
            JSONObject user = data.find("users", "name", request.param("name"));
            return user == null ? ForumServer.error("no such user") : ForumServer.ok(user);
        });
    }
}
