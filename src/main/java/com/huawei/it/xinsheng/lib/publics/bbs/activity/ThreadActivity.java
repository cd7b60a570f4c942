package com.huawei.it.xinsheng.lib.publics.bbs.activity;

/**
 * The thread category last picked in a board's list, for the larger app's post screens.
 */
public class ThreadActivity {

    private static String curClassID = "";

    public static void setCurClassID(String classID) {
        curClassID = classID;
    }

    public static String getCurClassID() {
        return curClassID;
    }
}
