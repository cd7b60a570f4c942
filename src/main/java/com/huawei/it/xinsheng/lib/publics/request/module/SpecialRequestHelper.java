package com.huawei.it.xinsheng.lib.publics.request.module;

import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONObject;

import z.td.component.protocol.publics.callback.IBaseCall;

/**
 * The requests of a special column: its header (Special/listsInfo) and a page of its topics for
 * one sort (Special/lists, ROW_COUNT a page).
 */
public class SpecialRequestHelper {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private static final int ROW_COUNT = 30;

        private Companion() {
        }

        /**
         * Callers page with this value so their paging matches the rowCount sent.
         */
        public int getROW_COUNT() {
            return ROW_COUNT;
        }

        /** The column's name, share settings and sorts. */
        public Request listInfoRequest(String domain) {
            // The arguments after the action go as alternating name and value pairs.
            return new Request(UrlManager.phpUrlMobile("Special", "listsInfo", "domain", domain));
        }

        /** Page currentPage (from 1) of the column's topics in the order sortBy. */
        public Request listRequest(String domain, String sortBy, int currentPage) {
            // Page 2 with 30 rows a page asks for topics 31 to 60.
            return new Request(UrlManager.phpUrlMobile("Special", "lists", "domain", domain, "sortBy", sortBy,
                    "currentPage", String.valueOf(currentPage), "rowCount", String.valueOf(ROW_COUNT)));
        }
    }

    /** A request built and not yet sent. */
    public static final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /** Sends it; the listener gets the server's JSON answer or the error on the main thread. */
        public void execute(IBaseCall<JSONObject> listener) {
            // The url is fixed at construction, so each execute sends a fresh request for the same
            // address.
            Requester.reqJson(null, url, listener);
        }
    }
}
