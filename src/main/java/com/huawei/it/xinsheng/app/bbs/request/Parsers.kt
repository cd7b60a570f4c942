/*
 * Turns the topic-images JSON reply into a result holding the total, the current key and one image
 * object per imglist entry. Fields are read only when code equals 1; otherwise the object is
 * returned as constructed. Any exception is logged and the entries added so far are kept, so a
 * non-null result is always returned.
 */
package com.huawei.it.xinsheng.app.bbs.request

import com.huawei.it.xinsheng.lib.publics.publics.config.ParseUtils
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageObject
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageResultObject

import org.json.JSONObject

import z.td.component.utils.LogUtil

/**
 * Json解析器
 **/
object Parsers {


    /**
     * 获取精选大图数据
     */
    fun getLargeImageResultObject(jo: JSONObject): LargeImageResultObject {
        val liro = LargeImageResultObject()
        try {
            // optInt gives 0 for a missing or non-numeric code, which skips the branch below.
            val status = jo.optInt("code")
            if (status == 1) {
                val total = jo.optInt("sum", 0)
                val currentId = jo.optInt("currentKey")
                liro.sum = total
                liro.currentIndex = currentId
                val ja = jo.optJSONArray("imglist")
                // An array of length 3 visits indexes 0, 1 and 2, while an empty array gives the
                // range 0..-1 and adds nothing.
                for(i in 0..ja.length() -1){
                    val lio = LargeImageObject()
                    // optString returns an empty string for a missing key, so absent fields end up
                    // empty rather than null.
                    val mImageId = ja.optJSONObject(i).optString("attachId")
                    val mImageUrl = ja.optJSONObject(i).optString("url")
                    val mImageIndex = ja.optJSONObject(i).optString("key")
                    val mImageType = ja.optJSONObject(i).optString("ext")
                    val mDownload = ja.optJSONObject(i).optString("download")
                    val mSize = ja.optJSONObject(i).optString("size")
                    lio.imageId = mImageId
                    lio.imageIndex = mImageIndex
                    lio.imageUrl = mImageUrl
                    lio.imageType = mImageType
                    lio.download = mDownload
                    lio.size = ParseUtils.parseInt(mSize)
                    liro.largeImageInfos.add(lio)
                }
            }
        } catch (e: Exception) {
            LogUtil.`$_sys`("---Exception---" + e.message)
        }

        return liro
    }


}
