package com.huawei.it.xinsheng.lib.publics.publics.manager.hwa;

/**
 * The larger app's usage analytics (page views and events under a page token). The analytics
 * service is not part of this module: nothing is tracked or sent.
 */
public class HwaManager {

    /**
     * The instance is created eagerly, and get() always returns it.
     */
    private static final HwaManager INSTANCE = new HwaManager();

    public static HwaManager get() {
        return INSTANCE;
    }

    /** Sets the page data (board id, page name, sub type) of the page token. */
    public void changeData(String token, String fid, String name, String type) {
    }

    public void performPv(String token) {
    }

    /** An event eventId of the page token with its values. */
    public void performEvent(String token, int eventId, String... values) {
    }

    /** The page's position code handed on to the screen it opens; empty here. */
    public String performPackageElementSpm(String token) {
        // The code is empty, never null, so callers can append it without a check.
        return "";
    }
}
