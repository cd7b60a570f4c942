/*
 * Keeps the forum's boards in one process-wide instance, keyed by fid in the order the server's
 * board list gave them. getAll loads them again whenever the last load left no boards, so a failed
 * request is tried again on the next call rather than kept as empty. load reads each board's fid,
 * name and optional subClass categories. Any error is logged, and the boards read before it are
 * kept.
 */
package com.huawei.it.xinsheng.lib.publics.app.cache;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.BbsSectionBean;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.BbsTypeBean;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import z.td.component.utils.LogUtil;

/**
 * The forum's boards, in the server's order, filled from the server's board list the first time
 * they are needed.
 */
public class BbsCache {

    private static BbsCache all;

    private final Map<String, BbsSectionBean> sections = new LinkedHashMap<>();

    public static synchronized BbsCache getAll() {
        // The method is synchronized, so threads that call it at the same time run the load one
        // after another. The network request blocks the calling thread until it returns.
        if (all == null || all.sections.isEmpty()) {
            all = load();
        }
        return all;
    }

    private static BbsCache load() {
        BbsCache cache = new BbsCache();
        try {
            JSONArray boards = Requester.getJsonSync(UrlManager.phpUrlMobile("forum", "boardList"))
                    .getJSONArray("result");
            for (int i = 0; i < boards.length(); i++) {
                JSONObject board = boards.getJSONObject(i);
                List<BbsTypeBean> types = new ArrayList<>();
                JSONArray subClass = board.optJSONArray("subClass");
                // A board without subClass gets an empty category list, not null.
                for (int j = 0; subClass != null && j < subClass.length(); j++) {
                    JSONObject type = subClass.getJSONObject(j);
                    types.add(new BbsTypeBean(type.getString("id"), type.getString("name")));
                }
                String fid = board.getString("fid");
                cache.sections.put(fid, new BbsSectionBean(fid, board.getString("name"), types));
            }
        } catch (Exception e) {
            LogUtil.e("BbsCache", "board list: " + e);
        }
        return cache;
    }

    public List<BbsSectionBean> getSections() {
        // Returns a new list, so callers can reorder or trim it without changing the cache.
        return new ArrayList<>(sections.values());
    }

    public BbsSectionBean getSectionById(String fid) {
        return sections.get(fid);
    }

    /** The board's name, or "" for a board the forum does not list. */
    public String getSectionNameById(String fid) {
        BbsSectionBean section = sections.get(fid);
        return section == null ? "" : section.getName();
    }
}
