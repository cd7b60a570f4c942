package com.huawei.it.xinsheng.app.bbs.admin;

import android.content.Context;

public  interface IRecommendSelectPicturePresent {
    /**
     * Parameters are passed as given, including the page index current.
     */
    void requestPictureData(Context context, String mainCode, String mainUrl, String threeCode, String keyword, int current);
}
