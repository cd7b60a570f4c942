/*
 * View callbacks for picture selection: one delivers a handle result with its list of large
 * images, and the other delivers only a handle result on error.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import com.huawei.it.xinsheng.lib.publics.widget.cardview.HandleResult;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageObject;

import java.util.ArrayList;

public interface IRecommendSelectPictureView {
    void requestPictureHandleResult(HandleResult result, ArrayList<LargeImageObject> listImage);

    void handleError(HandleResult result);
}
