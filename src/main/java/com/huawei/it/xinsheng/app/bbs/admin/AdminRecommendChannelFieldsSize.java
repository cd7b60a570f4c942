/*
 * Holds per-field limits for a recommended item as strings: title, desc, link, category and
 * cateLink. getDescValue reads desc and cuts input text to the length limit it names.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.publics.xsutils.VOUtil;

import z.td.component.bean.base.BaseBean;

public class AdminRecommendChannelFieldsSize extends BaseBean {
    private String title;//简略介绍
    private String desc;//格式X-Y  ,得到Y
    private String link;
    private String category;
    private String cateLink;

    public String getTitle() {
        return VOUtil.get(title);
    }

    public void setTitle(String title) {
        this.title = VOUtil.get(title);
    }

    public String getDesc() {
        return VOUtil.get(this.desc);
    }

    public void setDesc(String desc) {
        this.desc = VOUtil.get(desc);
    }

    public String getLink() {
        return VOUtil.get(this.link);
    }

    public void setLink(String link) {
        this.link = VOUtil.get(link);
    }

    public String getCategory() {
        return VOUtil.get(this.category);
    }

    public void setCategory(String category) {
        this.category = VOUtil.get(category);
    }

    public String getCateLink() {
        return VOUtil.get(this.cateLink);
    }

    public void setCateLink(String cateLink) {
        this.cateLink = VOUtil.get(cateLink);
    }

    /**
     * Returns the prefix of text cut to the parsed length, e.g. with "2-5" the limit is 5, so
     * "abcdefg" gives "abcde".
     */
    public String getDescValue(String text) {
        int requestlength ;
        // Reads the raw desc field, not getDesc. A value with a dash uses the second
        // dash-separated part, so "3-10" gives 10. A value without a dash is parsed whole, so "8"
        // gives 8. A non-numeric part makes Integer.parseInt throw NumberFormatException.
        if(desc.contains("-")){
            String[] desAry=desc.split("-");
            requestlength=Integer.parseInt(desAry[1]);
        }else {
            requestlength=Integer.parseInt(desc);
        }

       // Taking the minimum keeps substring in range: a limit of 10 on "abc" returns "abc"
       // unchanged.
       int minLength=Math.min(requestlength,text.length());
       return text.substring(0,minLength);
    }
}
