/*
 * Presenter that fetches a page of topic images and passes the parsed list, or the error, back to
 * its view. requestPictureData packs the current image id, topic id, direction, row count and type
 * into a TopicImagesParam and sends it through ManagerRequest.reqTopicImages. The anonymous
 * callback reports status 1 with the image list through requestPictureHandleResult, or status 0
 * with the error text through handleError. The view given to the constructor is the only state it
 * keeps.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import android.content.Context;

import com.huawei.it.xinsheng.app.bbs.request.Parsers;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.TopicImagesParam;
import com.huawei.it.xinsheng.lib.publics.bbs.request.ManagerRequest;
import com.huawei.it.xinsheng.lib.publics.widget.cardview.HandleResult;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageObject;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageResultObject;

import java.util.ArrayList;

import org.json.JSONObject;

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

public class RecommendSelectPicturePresent implements
        IRecommendSelectPicturePresent {

    /**
     * Receives every result; it is set once in the constructor and is not null-checked, so a null
     * view fails only when a response arrives.
     */
    private IRecommendSelectPictureView view;

    public RecommendSelectPicturePresent(IRecommendSelectPictureView view) {
        this.view = view;
    }

    @Override
    public void requestPictureData(Context context, String currentImageId,
            String tid, String way, String count, int type) {
        TopicImagesParam imagesParame = new TopicImagesParam();
        imagesParame.setImageId(currentImageId);
        imagesParame.setTid(tid);
        imagesParame.setDirection(way);
        // count is already a String, so appending "" leaves a non-null value unchanged and turns
        // null into the text "null".
        imagesParame.setRowCount(count + "");
        imagesParame.setType(type);
        ManagerRequest.reqTopicImages(context, imagesParame,
                new ZBaseCallImpl<JSONObject>() {
                    @Override
                    public void onResponseClass(JSONObject response) {
                        // The base callback runs before the response is parsed and the view is
                        // told.
                        super.onResponseClass(response);
                        LargeImageResultObject largeImgInfos = Parsers
                                .getLargeImageResultObject(response);
                        ArrayList<LargeImageObject> infos = largeImgInfos
                                .getLargeImageInfos();
                        HandleResult result = new HandleResult();
                        result.status = 1;
                        view.requestPictureHandleResult(result, infos);
                    }

                    @Override
                    public void onErrorResponse(int status, String desc) {
                        super.onErrorResponse(status, desc);
                        HandleResult resule = new HandleResult();
                        resule.status = 0;
                        resule.msg = desc;
                        view.handleError(resule);
                    }

                });
    }
}
