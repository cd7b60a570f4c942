/*
 * The forum stand-in's data: the seed file it ships with (forum-seed.json), as a mutable JSON
 * tree, plus what is posted to it while it runs.
 */
package standin.forum;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class ForumData {

    private final java.util.List<String> parts = new java.util.ArrayList<>();
    private JSONObject seed = new JSONObject();

    public ForumData() {
        load("forum-seed.json");
    }

    /** Adds the lists of a seed file beside forum-seed.json; reset() reads it again. */
    public synchronized void load(String part) {
        parts.add(part);
        seed.putAll(read(part));
    }

    public synchronized void reset() {
        seed = new JSONObject();
        for (String part : parts) {
            seed.putAll(read(part));
        }
    }

    private static JSONObject read(String part) {
        try (InputStream in = ForumData.class.getResourceAsStream("/standin/forum/" + part)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The list stored under name (boards, users, threads, ...); an empty one is made if missing. */
    public synchronized JSONArray list(String name) {
        JSONArray list = seed.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            seed.put(name, list);
        }
        return list;
    }

    /** The first entry of list name whose field equals value, or null. */
    public synchronized JSONObject find(String name, String field, String value) {
        for (Object entry : list(name)) {
            JSONObject object = (JSONObject) entry;
            if (value != null && value.equals(object.getString(field))) {
                return object;
            }
        }
        return null;
    }
}
