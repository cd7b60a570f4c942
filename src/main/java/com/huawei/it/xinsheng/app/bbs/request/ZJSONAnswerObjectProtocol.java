/*
 * Abstract ZJSONObjectProtocol subclass that keeps the inherited page-parameter name but names the
 * per-page count parameter "rowCount".
 */
package com.huawei.it.xinsheng.app.bbs.request;

import android.content.Context;

public abstract class ZJSONAnswerObjectProtocol extends ZJSONObjectProtocol {
    
    
    public ZJSONAnswerObjectProtocol(Context context) {
        super(context);
    }
    
    
    @Override
    public String limitPageName() {
        return super.limitPageName();
    }
    
    @Override
    public String limitNumName() {
        return "rowCount";
    }
}
