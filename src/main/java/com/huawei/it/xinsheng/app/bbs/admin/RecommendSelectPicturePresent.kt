/*
 * Connects the big-picture selection view to the topic-images request. It packs the caller's
 * arguments into a request parameter, sends it, and reports back only through the view. A reply is
 * parsed into image entries and delivered with status 1. A failed request reaches the view's error
 * handler with status 0 and the message.
 */
package com.huawei.it.xinsheng.app.bbs.admin

import android.content.Context

import com.huawei.it.xinsheng.app.bbs.request.Parsers
import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.TopicImagesParam
import com.huawei.it.xinsheng.lib.publics.bbs.request.ManagerRequest
import com.huawei.it.xinsheng.lib.publics.widget.cardview.HandleResult

import org.json.JSONObject

import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl

/**
 * 精华推荐页选择大图功能的Present
 */

class RecommendSelectPicturePresent(private val view: IRecommendSelectPictureView): IRecommendSelectPicturePresent{

    /**
     * Each argument fills one field of the parameter object, with way becoming the direction and
     * count the row count, both passed through unchanged as strings.
     */
    override fun requestPictureData(context: Context , currentImageId: String, tid: String, way: String, count: String, type: Int) {
        val imagesParame = TopicImagesParam()
        imagesParame.imageId = currentImageId
        imagesParame.tid = tid
        imagesParame.direction = way
        imagesParame.rowCount = count
        imagesParame.type = type
        ManagerRequest.reqTopicImages(context, imagesParame, object : ZBaseCallImpl<JSONObject>(){
            override fun onResponseClass(response: JSONObject) {
                super.onResponseClass(response)
                val largeImgInfos = Parsers.getLargeImageResultObject(response)
                val infos = largeImgInfos.largeImageInfos
                val result = HandleResult()
                // Status 1 is set whenever a reply arrives. A reply whose code is not 1 therefore
                // still takes this path, carrying the empty list the parser leaves.
                result.status = 1
                view.requestPictureHandleResult(result, infos)
            }
            override fun onErrorResponse(code: Int, msg: String) {
                super.onErrorResponse(code, msg)
                val resule = HandleResult()
                resule.status = 0
                resule.msg = msg
                view.handleError(resule)
            }

        })
    }

}
