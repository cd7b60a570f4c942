/*
 * Collects the fields of a channel recommendation into an ordered map through the Builder, then
 * wraps that map in a read-only param. Each setter stores one named field and returns the builder
 * so calls can be chained. build() turns null values into empty strings and passes the builder's
 * own map to the param. ManagerRequest.requestRecommendToChannel posts getPostMap() as the form.
 * Only fields whose setter was called are in the map; a field never set is simply absent.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean.param;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A recommendation of a thread to a channel's node: the thread (id, title, link, description,
 * source, counts), its picture's attachment, category and child category with their links, the
 * guest and top flags, the remark and the node's extension fields as a JSON object text.
 */
public class RecommendToChannelParam {

    /**
     * The builder's map itself, not a copy, so the param and its builder share one map.
     */
    private final Map<String, String> values;

    /**
     * Private, so build() is the only way to get an instance.
     */
    private RecommendToChannelParam(Map<String, String> values) {
        this.values = values;
    }

    /** The fields by name, as they are posted; a field not set is sent empty. */
    public Map<String, String> getPostMap() {
        // A read-only view over the shared map, not a snapshot. If a setter is called on the same
        // builder after build(), this param's fields change too, and that includes a null value
        // that build() has not turned into an empty string.
        return Collections.unmodifiableMap(values);
    }

    /**
     * Setters can be called in any order and any number of times before build(); the builder
     * checks no value.
     */
    public static class Builder {

        /**
         * LinkedHashMap keeps keys in the order of each field's first setter call. Calling a
         * setter again replaces the value but keeps the key's first position.
         */
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder setTargetTitle(String targetTitle) {
            values.put("targetTitle", targetTitle);
            return this;
        }

        public Builder setTargetId(String targetId) {
            values.put("targetId", targetId);
            return this;
        }

        public Builder setTargetLink(String targetLink) {
            values.put("targetLink", targetLink);
            return this;
        }

        public Builder setTargetDesc(String targetDesc) {
            values.put("targetDesc", targetDesc);
            return this;
        }

        public Builder setTargetSource(String targetSource) {
            values.put("targetSource", targetSource);
            return this;
        }

        public Builder setTargetImg(String targetImg) {
            values.put("targetImg", targetImg);
            return this;
        }

        public Builder setCategory(String category) {
            values.put("category", category);
            return this;
        }

        public Builder setCateLink(String cateLink) {
            values.put("cateLink", cateLink);
            return this;
        }

        public Builder setChildCate(String childCate) {
            values.put("childCate", childCate);
            return this;
        }

        public Builder setChildCateLink(String childCateLink) {
            values.put("childCateLink", childCateLink);
            return this;
        }

        /**
         * Stored as the given string; no form is enforced.
         */
        public Builder setIsGuest(String isGuest) {
            values.put("isGuest", isGuest);
            return this;
        }

        public Builder setChannelId(String channelId) {
            values.put("channelId", channelId);
            return this;
        }

        public Builder setColumnId(String columnId) {
            values.put("columnId", columnId);
            return this;
        }

        public Builder setNodeId(String nodeId) {
            values.put("nodeId", nodeId);
            return this;
        }

        public Builder setTargetSystem(String targetSystem) {
            values.put("targetSystem", targetSystem);
            return this;
        }

        public Builder setVisitCount(String visitCount) {
            values.put("visitCount", visitCount);
            return this;
        }

        public Builder setCommentCount(String commentCount) {
            values.put("commentCount", commentCount);
            return this;
        }

        public Builder setIsTop(String isTop) {
            values.put("isTop", isTop);
            return this;
        }

        public Builder setRemark(String remark) {
            values.put("remark", remark);
            return this;
        }

        /**
         * Expected to be the node's extension fields as JSON object text; it is stored unparsed
         * and unchecked.
         */
        public Builder setExtend(String extend) {
            values.put("extend", extend);
            return this;
        }

        public RecommendToChannelParam build() {
            // setValue on an entry during iteration is not a structural change, so it does not
            // throw ConcurrentModificationException.
            for (Map.Entry<String, String> value : values.entrySet()) {
                if (value.getValue() == null) {
                    // Example: after setTargetImg(null), the map holds "targetImg" → "" and the
                    // field is posted empty.
                    value.setValue("");
                }
            }
            // No copy is made here, so later builder calls still reach this param.
            return new RecommendToChannelParam(values);
        }
    }
}
