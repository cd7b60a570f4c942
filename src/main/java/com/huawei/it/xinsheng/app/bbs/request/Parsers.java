/*
 * Turns a large-image JSON reply into a LargeImageResultObject. With code 1 it stores sum and
 * currentKey, then adds one LargeImageObject for each entry in imglist. Any other code, including
 * a missing one, gives null. Exceptions are only logged, so the caller may get a partly filled
 * object.
 */
package com.huawei.it.xinsheng.app.bbs.request;

import com.huawei.it.xinsheng.lib.publics.publics.config.ParseUtils;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageObject;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.bean.LargeImageResultObject;

import org.json.JSONArray;
import org.json.JSONObject;

import z.td.component.utils.LogUtil;

/**
 * All kinds of parse methods.
 * 
 */
public class Parsers {
    
    /**
     * 解析获取大图集合信息
     * @param json
     * @return
     */

    public static LargeImageResultObject getLargeImageResultObject(
            JSONObject json) {

        LargeImageResultObject liro = new LargeImageResultObject();

        try {
                // optInt returns 0 for a missing code, which takes the null branch.
                int code = json.optInt("code");
                if (code == 1) {
                    int sum = json.optInt("sum", 0);
                    int currentIndex = json.optInt("currentKey");
                    liro.setSum(sum);
                    liro.setCurrentIndex(currentIndex);
                    JSONArray ja = json.optJSONArray("imglist");
                    // If imglist is missing, ja is null and the exception is caught below,
                    // returning sum and index with no images. A null entry stops the loop the same
                    // way, keeping the entries added before it.
                    for (int i = 0; i < ja.length(); i++) {
                        LargeImageObject lio = new LargeImageObject();
                        String attachId = ja.optJSONObject(i).optString("attachId");
                        String imageUrl = ja.optJSONObject(i).optString("url");
                        String imageIndex = ja.optJSONObject(i).optString("key");
                        String imageType = ja.optJSONObject(i).optString("ext");
                        String download = ja.optJSONObject(i).optString("download");
                        String size = ja.optJSONObject(i).optString("size");
                        lio.setImageId(attachId);
                        lio.setImageIndex(imageIndex);
                        lio.setImageUrl(imageUrl);
                        lio.setImageType(imageType);
                        lio.setDownload(download);
                        // size arrives as a string and is converted with ParseUtils.parseInt.
                        lio.setSize(ParseUtils.parseInt(size));
                        liro.getLargeImageInfos().add(lio);
                    }
                }else{
                    // Callers must handle null for any code other than 1.
                    liro = null;
                }
        } catch (Exception e) {
            // The exception is swallowed, and liro is returned as built so far rather than null.
            LogUtil.$_sys("---Exception---" + e.getMessage());
        }
        return liro;
    }



}
