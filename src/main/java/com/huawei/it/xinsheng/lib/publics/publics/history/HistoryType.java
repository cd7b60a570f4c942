package com.huawei.it.xinsheng.lib.publics.publics.history;

import com.huawei.it.xinsheng.lib.publics.news.bean.SpecialTopicBean;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.bean.PersonalResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The browse history, one per kind of content, kept while the app runs.
 */
public enum HistoryType {
    FORUM, CIRCLE, OTHER;

    /**
     * The map keeps insertion order, and removing before putting moves a re-recorded item to the
     * end.
     */
    private final Map<String, PersonalResult> browsed = new LinkedHashMap<>();

    /** Records an opened item; with override an earlier record of the same item is replaced. */
    public synchronized void setBrowser(PersonalResult result, boolean override) {
        // Without override, the first record of an id is kept unchanged.
        if (override || !browsed.containsKey(result.getId())) {
            browsed.remove(result.getId());
            browsed.put(result.getId(), result);
        }
    }

    public void setBrowser(PersonalResult result) {
        setBrowser(result, true);
    }

    /** Whether the special's topic is in the history of other items (by its id). */
    public static boolean isBrowser(SpecialTopicBean topic) {
        // This locks OTHER, the same monitor its synchronized setBrowser uses.
        synchronized (OTHER) {
            return OTHER.browsed.containsKey(topic.id);
        }
    }
}
