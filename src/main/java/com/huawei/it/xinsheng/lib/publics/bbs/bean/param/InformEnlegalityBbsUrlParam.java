package com.huawei.it.xinsheng.lib.publics.bbs.bean.param;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a report on a thread or one of its floors (Notify/addDenounce).
 */
public class InformEnlegalityBbsUrlParam {

    private String tid;
    private String fid;
    private String p;
    private String floor;
    private String maskId;
    private String fmaskId;
    private String content;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setMaskId(String maskId) {
        this.maskId = maskId;
    }

    public void setFmaskId(String fmaskId) {
        this.fmaskId = fmaskId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The fields by name. Its string form continues a URL's query: "&name=value" for each field,
     * the values URL-encoded, a null value sent empty.
     */
    public Map<String, String> getPostMap() {
        // Insertion order is kept, so the query lists fields in the order put below. A null field
        // still appears, as "name=".
        Map<String, String> map = new QueryMap();
        map.put("tid", tid);
        map.put("fid", fid);
        map.put("p", p);
        map.put("floor", floor);
        map.put("maskId", maskId);
        map.put("fmaskId", fmaskId);
        map.put("content", content);
        return map;
    }

    /** A map whose string form is its entries as URL query parameters, each led by "&". */
    private static class QueryMap extends LinkedHashMap<String, String> {

        @Override
        public String toString() {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : entrySet()) {
                // A null value becomes "" so that the text "null" is never sent.
                String value = entry.getValue() == null ? "" : entry.getValue();
                // For example, tid "12" and content "a b" give "&tid=12&content=a%20b". The string
                // starts with "&", so it can only follow an existing query.
                query.append('&').append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(value));
            }
            return query.toString();
        }
    }
}
