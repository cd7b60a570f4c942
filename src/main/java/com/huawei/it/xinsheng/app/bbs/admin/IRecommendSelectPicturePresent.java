package com.huawei.it.xinsheng.app.bbs.admin;

import android.content.Context;

public  interface IRecommendSelectPicturePresent {
    /**
     * Parameters are passed as given; type is 1 for a circle post and 0 otherwise.
     */
    void requestPictureData(Context context, String currentImageId, String tid, String way, String count, int type);
}
