/*
 * Response holder with a code, a description and a Result payload (topic id, status, audit log,
 * attachment ids) created up front, so data starts non-null.
 */
package com.huawei.it.xinsheng.app.bbs.bean;

import java.util.ArrayList;

public class HandleResultBean {
    public String code;
    public String desc;
    public class Result {
        public int tid;
        public String status;
        public String auditLog = "";
        public ArrayList<String> attachId = new ArrayList<String>();
        public Result(){}
    }
    public Result data = new Result();
}
