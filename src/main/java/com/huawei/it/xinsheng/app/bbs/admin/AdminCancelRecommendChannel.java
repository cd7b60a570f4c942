/*
 * Holds the data used when cancelling a recommendation: a status code, hint text, start and end
 * times, a numeric xTime, and a list of Inner entries. Each Inner entry names an id, channel,
 * column and node. Every getter and setter passes its value through VOUtil.get, on both read and
 * write. IRecommendArticleView.handleCancelChannelResult receives an object of this type, after
 * IRecommendArticlePresent.requestChannelCancelData asks for it by board id.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import java.util.List;

import z.td.component.bean.base.BaseBean;

public class AdminCancelRecommendChannel extends BaseBean {
    private String code;//返回码1：页面可以操作 2：页面只读不能操作3：标记取消中，不允许操作
    private double xTime;
    private String endTime;
    private String desc;//提示文字
    private String startTime;
    /**
     * One Inner per recommendation entry. Each entry carries the channel, column and node it sits
     * under, plus its own id.
     */
    private List<Inner> result;


    public String getCode() {
        return VOUtil.get(this.code);
    }

    public void setCode(String code) {
        this.code = VOUtil.get(code);
    }

    public double getxTime() {
        return VOUtil.get(this.xTime);
    }

    public void setxTime(double xTime) {
        this.xTime = VOUtil.get(xTime);
    }

    public String getEndTime() {
        return VOUtil.get(this.endTime);
    }

    public void setEndTime(String endTime) {
        this.endTime = VOUtil.get(endTime);
    }

    public String getDesc() {
        return VOUtil.get(this.desc);
    }

    public void setDesc(String desc) {
        this.desc = VOUtil.get(desc);
    }

    public String getStartTime() {
        return VOUtil.get(this.startTime);
    }

    public void setStartTime(String startTime) {
        this.startTime = VOUtil.get(startTime);
    }


    public List<Inner> getResult() {
        return VOUtil.get(this.result);
    }

    public void setResult(List<Inner> result) {
        this.result = VOUtil.get(result);
    }

    /**
     * Inner is a non-static inner class, so creating one needs an enclosing
     * AdminCancelRecommendChannel instance. Like the outer class, it routes every field through
     * VOUtil.get.
     */
    public class Inner extends BaseBean {


        private String id;
        private String channel;
        private String column;
        private String node;

        public String getId() {
            return VOUtil.get(this.id);
        }

        public void setId(String id) {
            this.id = VOUtil.get(id);
        }

        public String getChannel() {
            return VOUtil.get(this.channel);
        }

        public void setChannel(String channel) {
            this.channel = VOUtil.get(channel);
        }

        public String getColumn() {
            return VOUtil.get(this.column);
        }

        public void setColumn(String column) {
            this.column = VOUtil.get(column);
        }

        public String getNode() {
            return VOUtil.get(this.node);
        }

        public void setNode(String node) {
            this.node = VOUtil.get(node);
        }
    }
}
