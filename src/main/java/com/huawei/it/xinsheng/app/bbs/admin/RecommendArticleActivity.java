/*
 * Builds a form for recommending one post to a channel, column and node target, and submits the
 * result through RecommendArticlePresent. initViewData reads the post details from the launching
 * intent, fills the form, and asks the presenter for setup data. The presenter calls back with
 * source and channel lists. Picking a target in the three-column dialog decides which sections are
 * shown, which length rules apply and which extra fields exist. Pressing the submit button
 * validates the form, uploads the chosen picture on a background thread if one is needed, and then
 * sends a RecommendToChannelParam. The same screen can also list where the post is already
 * recommended and withdraw one of those entries.
 */
package com.huawei.it.xinsheng.app.bbs.admin;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.SkipAdminRecommendParam;
import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.RecommendToChannelParam;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.DiskLogUtils;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.UploadFileUtil;
import com.huawei.it.xinsheng.lib.publics.widget.cardview.HandleResult;
import com.huawei.it.xinsheng.lib.publics.widget.face.ExpressionManager;
import com.huawei.it.xinsheng.lib.publics.widget.picselect.GalleryHelper;
import com.huawei.it.xinsheng.lib.publics.widget.picselect.PhotoBean;
import com.huawei.it.xinsheng.lib.publics.widget.picselect.XSFileGetter;
import com.huawei.it.xinsheng.lib.publics.widget.picturebrowser.SourcePictureViewActivity;
import com.huawei.it.xinsheng.lib.publics.widget.progressedittext.ProgressEdittext;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.DataPickerDialog;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.adapters.DataWheelAdapter;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.data.Type;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.listener.OnDataSetListener;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.listener.OnUpdateChangeListener;
import com.huawei.it.xinsheng.lib.widget.switchbutton.SlipButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.manager.image.interfaces.OnImageLoadListener;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.utils.ImageUtil;
import z.td.component.utils.LogUtil;
import z.td.component.utils.ResourceUtil;
import z.td.component.utils.UriUtils;

/**
 * Acts as the view for RecommendArticlePresent and as the click listener and text watcher for its
 * own widgets. Its state fields are written by the dialogs and presenter callbacks and read back
 * when the form is submitted.
 */
public class RecommendArticleActivity extends AppBaseActivity implements IRecommendArticleView, View.OnClickListener, TextWatcher {

    private TextView recommend_source_tv;
    private TextView recommend_goto_tv;

    /*
	 * 获取信息
	 * */
    private String type;
    /**
     * tid, url, viewCount and replyCount come from the launching intent and are passed unchanged
     * into the submit parameters.
     */
    private String tid;
    private String url;
    private String viewCount;
    private String replyCount;
    private String category;
    private String tClassName;
    /**
     * channelId, columnId and nodeId stay empty until updateSendWhere accepts a target.
     * checkValidity rejects the form while channelId is still empty.
     */
    private String channelId;
    private String columnId;
    private String nodeId;

    private RecommendArticlePresent present;
    private String imageSizeTipStr;
    private String lengthTipStr;
    private String lengthTipRegionStr;
    private TextView recommend_imagesize_tip_tv;
    private TextView recommend_title_length_tip_tv;
    private TextView tv_remark;

    /**
     * Holds the length rules of the selected node, or null when the node defines none. In that
     * case no title or description length checks run.
     */
    protected AdminRecommendChannelFieldsSize filedsSize;
    protected AdminRecommenExtendFields extendFields;
    private TextView recommend_desc_length_tip_tv;
    private ProgressEdittext recommend_recommendto_ped;
    private ProgressEdittext recommend_title_ped;
    private ProgressEdittext recommend_source_ped;
    private ProgressEdittext recommend_target_ped;
    private ProgressEdittext category_ped;
    private ProgressEdittext category_link_ped;
    private ProgressEdittext recommend_top_ped;
    private ProgressEdittext recommend_recommend_ped;
    private ProgressEdittext recommend_single_ped;
    private SlipButton recommend_top_sb;
    private SlipButton recommend_guest_sb;
    private SlipButton recommend_recommend_sb;
    private SlipButton recommend_single_sb;
    private ProgressEdittext recommend_remark_et;
    private LinearLayout recommend_extend_field_container_ll;
    /**
     * 扩展字段键,值缓存集合
     */
    private LinkedHashMap<String, SparseArray<View>> extendFieldsViewMap;
    private ImageButton recommend_crop_picture_btn;

    /**
     * A single space is put into the target label as the "nothing chosen yet" marker. The
     * where-dialog adapters compare the label with it before they try to split it on "-".
     */
    private final String recommend_where_constant = " ";
    /**
     * A local file path for the picture that will be uploaded. Changing the target resets it to
     * null, and each of the three picture-picking flows in onActivityResultSuccess sets it again.
     */
    private String picturePath;
    /**
     * A flag that each verify step clears on failure. checkValidity sets it to true and then
     * checks it after every step.
     */
    private boolean validitySuccess;
    private List<AdminRecommendSource> sourceList;
    /**
     * The target node's required image size. It feeds the size tip and the crop aspect, and keeps
     * its earlier values when a node supplies no size.
     */
    private int imageWidth, imageHeight;
    private LinearLayout ll_recommend_recommend_sb;
    private LinearLayout ll_recommend_single_sb;
    private EditText recommend_title_et;
    private EditText recommend_target_desc_et;
    private ImageView recommend_picture_iv;
    private TextView tv_clickViewLocalPicture;
    private TextView tv_clickViewOwnPicture;
    private ProgressEdittext recommend_cancel_ped;
    private TextView recommend_cancel_tv;
    private View recommend_target_desc_ll;
    private View recommend_picture_ll;
    private View recommend_category_ll;
    private ProgressEdittext recommend_link_ped;
    /**
     * Entries where the post is already recommended, loaded on demand when the withdraw row is
     * tapped.
     */
    private List<AdminCancelRecommendChannel.Inner> cancelchannelList;
    private TextView recommend_category_et;
    private ProgressEdittext recommend_picture_pet;
    /**
     * The output path handed to the crop screen. It becomes picturePath only when the crop result
     * comes back as OK.
     */
    private String tempCropPicturePath;

    /**
     * Adds no behaviour of its own and passes straight to the base class.
     */
    @Override
    protected void onCreatePre(Bundle savedInstanceState) {
        super.onCreatePre(savedInstanceState);
    }

    /**
     * 设置对应类别的标示源名
     *
     * @param necessityData 标示源名数据信息
     */
    private void setNecessityViewShow(List<String> necessityData) {
        // A null list is turned into an empty one, so every section below is hidden instead of the
        // code throwing.
        if (necessityData == null) {
            necessityData = new ArrayList<>();
        }
        // Each isShow call checks the list for one keyword and shows or hides its section. The
        // length tips are refreshed last because the description section may just have changed its
        // text.
        isShowRecommendDesc(necessityData);
        isShowRecommend(necessityData);
        isShowSingleGraph(necessityData);
        isShowPicture(necessityData);
        isShowCategory(necessityData);
        updateLengthTipMessage();
    }

    private void isShowCategory(List<String> necessityData) {
        // Before the category row is shown, its text is filled from cateList so it matches the
        // chosen node.
        if (necessityData.contains("category")) {
            setCategroyValue();
            recommend_category_ll.setVisibility(View.VISIBLE);
        } else {
            recommend_category_ll.setVisibility(View.GONE);
        }
    }

    private void isShowPicture(List<String> necessityData) {
        // The star that marks the picture as required is hidden only when the node's image rule is
        // "0". With no rule, the picture counts as required.
        if (necessityData.contains("image")) {
            if (necessarily != null && "0".equals(necessarily.getImg_neces()))
                recommend_picture_pet.isStar(false);
            else recommend_picture_pet.isStar(true);
            recommend_picture_pet.requestLayout();
            recommend_picture_pet.invalidate();
            // For example, a 640 by 360 node gives "640:360", which is put into both placeholders
            // of the size tip.
            String arg = imageWidth + ":" + imageHeight;
            recommend_imagesize_tip_tv.setText(String.format(imageSizeTipStr, arg, arg));
            recommend_picture_ll.setVisibility(View.VISIBLE);
        } else {
            recommend_picture_ll.setVisibility(View.GONE);
        }
    }

    private void isShowRecommendDesc(List<String> necessityData) {
        // While the description section is shown, setDescValue reshapes the current text using the
        // node's description rule.
        if (necessityData.contains("desc")) {
            setDescValue();
            recommend_target_desc_ll.setVisibility(View.VISIBLE);
        } else {
            recommend_target_desc_ll.setVisibility(View.GONE);
        }
    }

    private void isShowRecommend(List<String> necessityData) {
        if (necessityData.contains("isShowRecommend")) {
            ll_recommend_recommend_sb.setVisibility(View.VISIBLE);
            // The recommend switch starts in the on state each time the section is shown, so the
            // last choice is not kept when the target changes.
            recommend_recommend_sb.initSlipState(true);
        } else {
            ll_recommend_recommend_sb.setVisibility(View.GONE);
        }
    }

    private void isShowSingleGraph(List<String> necessityData) {
        // The single-picture switch only toggles visibility here. getExtend sends its value only
        // while this row is visible.
        if (necessityData.contains("imgArrange")) {
            ll_recommend_single_sb.setVisibility(View.VISIBLE);
        } else {
            ll_recommend_single_sb.setVisibility(View.GONE);
        }
    }

    private void setDescValue() {
        // The current description is passed through getDescValue and the result is written back.
        // When the node has no description rule, nothing changes.
        if (!TextUtils.isEmpty(filedsSize.getDesc())) {
            String descTemp = filedsSize.getDescValue(recommend_target_desc_et.getText().toString());
            recommend_target_desc_et.setText(descTemp);
        }
    }

    private void setCategroyValue() {
        if (cateList != null) {
            // The category is found by comparing each entry with one built from the stored
            // category name. When there is no match, the first category is used.
            int index = cateList.indexOf(new AdminRecommendChannelCate(category));
            if (index < 0) {
                index = 0;
            }
            List<AdminRecommendChannelCateChild> cateChild = cateList.get(index).getCateChild();
            // When the stored sub-class name is found under that category, the row shows
            // "category-subclass", for example "News-Tech".
            if (cateChild != null && -1 != cateChild.indexOf(new AdminRecommendChannelCateChild(tClassName))) {
                int index_tclass = cateChild.indexOf(new AdminRecommendChannelCateChild(tClassName));
                String tClassName = cateChild.get(index_tclass).getName();
                String categoryStr = cateList.get(index).getName();
                recommend_category_et.setText(categoryStr + "-" + tClassName);
            } else {
                // With no matching sub-class only the category name is shown, and the category
                // field is replaced by that name, so submit sends a name that exists in cateList.
                String categoryStr = cateList.get(index).getName();
                recommend_category_et.setText(categoryStr);
                category = categoryStr;
            }
        }
    }

    private void updateLengthTipMessage() {
        updateRecommendLengthTip();
        // extendFieldsViewMap is a LinkedHashMap filled in the same order as
        // extendFields.getName(). The running index i therefore lines each row up with the size at
        // the same position.
        if (extendFieldsViewMap.keySet().size() > 0) {
            Collection<SparseArray<View>> values = extendFieldsViewMap.values();
            int i = 0;
            for (SparseArray<View> viewSparseArray : values) {
                upateExtendFileLength(viewSparseArray, i);
                i++;
            }
        }
    }

    private void upateExtendFileLength(SparseArray<View> viewSparseArray, int i) {
        // Slot 0 of each row holds the value editor and slot 1 holds its length tip, as set up in
        // updateExtendFields.
        EditText et = (EditText) viewSparseArray.get(0);
        TextView tv = (TextView) viewSparseArray.get(1);
        // A field with no size rule has its tip hidden, and setViewLengthTip clears its text.
        String fieldSize = extendFields.getSize().get(i);
        if (!TextUtils.isEmpty(fieldSize)) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        setViewLengthTip(tv, fieldSize, et.getText().toString());
    }

    private void updateRecommendLengthTip() {
        // Nothing is done until a node with length rules has been picked. Extra-field tips are
        // still handled by the caller.
        if (filedsSize != null) {
            // 更新标题长度提示
            String desc = filedsSize.getDesc();
            updateTitleLengthTip();
            if (!TextUtils.isEmpty(desc)) {
                recommend_desc_length_tip_tv.setVisibility(View.VISIBLE);
            } else {
                recommend_desc_length_tip_tv.setVisibility(View.GONE);
            }
            // The description tip counts the characters currently in the editor, including while
            // the section is hidden.
            setViewLengthTip(recommend_desc_length_tip_tv, desc, recommend_target_desc_et.getText().toString());
        }
    }

    private void updateTitleLengthTip() {
        // The title tip is shown only when the node sets a title length rule.
        String title = filedsSize.getTitle();
        if (!TextUtils.isEmpty(title)) {
            recommend_title_length_tip_tv.setVisibility(View.VISIBLE);
        } else {
            recommend_title_length_tip_tv.setVisibility(View.GONE);
        }
        setViewLengthTip(recommend_title_length_tip_tv, title, recommend_title_et.getText().toString());
    }

    private void setViewLengthTip(TextView tipTv, String fieldSize, String inputText) {
        if (!TextUtils.isEmpty(fieldSize)) {
            // A rule that contains "-" is a range and uses the range template, and any other rule
            // is a minimum. For example, rule "5-30" with 12 typed characters gives the range
            // template with "5-30" and 12.
            tipTv.setText(String.format(fieldSize.contains("-") ? lengthTipRegionStr : lengthTipStr,
                    fieldSize, inputText.length()));
        } else {
            // The tip is cleared rather than hidden here. The callers decide whether it is
            // visible.
            tipTv.setText("");
        }
    }

    /*
	 * 初始化标题栏
	 *
	 */
    @Override
    protected void initActionBarView(boolean isDayActionbar) {
        super.initActionBarView(isDayActionbar);
        listenBackBtn(this);
        listenRightBtn(this);
        listenRightBtn2(this);
        listenLeftTv(this);
        listenRightTv(this);
        listenRightBtn3(this);
        listenBackBtn(null);
        setTitle(2047148056);

        setRightBtn3Text(2047148118);
        listenRightBtn3(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // checkValidity already showed its own toast on failure, so nothing more happens
                // here when the form is invalid.
                if (checkValidity()) {
                    startLoading();
                    // The upload is skipped when there is no picture path or when the node hides
                    // the picture section. The loading state that starts here is ended by the
                    // presenter flow or by the upload failure path.
                    if (TextUtils.isEmpty(picturePath) || (recommend_picture_ll.getVisibility() == View.GONE)) {
                        // 如果未选择图片或图片模块被设置为不显示,则不上传图片
                        submit("");
                    } else {
                        // 开启线程上传图片
                        startUploadImage();
                    }
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void startUploadImage() {
        // The upload runs off the main thread. handleUploadResult moves its result back to the UI
        // thread before it touches any views.
        new Thread(new Runnable() {
            // The limit is compared with File.length(), which is in bytes. It is also passed as
            // the target to compressImage.
            private final int MAX_IMAGE = 500;

            @Override
            public void run() {
                File file = new File(picturePath);
                String uploadResult = "";
                // Files over the limit are scaled and compressed before upload, but GIFs are
                // always sent as the original file.
                if (file.length() > MAX_IMAGE && !ImageUtil.isGifPictureReal(picturePath)) {
                    System.gc();
                    try {
                        Bitmap scaleImage = ImageUtil.getScaleImage(picturePath);
                        byte[] data = ImageUtil.compressImage(scaleImage, MAX_IMAGE);
                        // A compressed upload sends the byte array and also passes the original
                        // path along with it.
                        uploadResult = UploadFileUtil.uploadFile(RecommendArticleActivity.this,
                                getUploadPictureUrl(), data, picturePath);
                    } catch (OutOfMemoryError e) {
                        LogUtil.developerLog(TAG, "exception:" + Log.getStackTraceString(e));
                    }
                } else {
                    uploadResult = UploadFileUtil.uploadFile(RecommendArticleActivity.this, getUploadPictureUrl(),
                            picturePath);
                }
                // 处理上传结果
                handleUploadResult(uploadResult);
            }
        }).start();
    }

    /**
     * 处理上传的结果
     */
    private void handleUploadResult(String uploadResult) {
        // Runs on the upload thread, so both branches post their work to the UI thread through
        // runOnUiThread.
        try {
            // A body that is not JSON, including "", throws here: logged, then handled as a failure.
            JSONObject jsonObject = new JSONObject(uploadResult);
            // A body with no "code" field counts as code "0", which is a failure. Only the exact
            // string "1" is treated as success.
            String code = jsonObject.optString("code", "0");
            if (code.equals("1")) {
                // A missing attachId turns into "", and submit still goes ahead with it.
                final String attachId = jsonObject.optString("attachId", "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submit(attachId);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastEngine.$(2047149159);
                        endLoading();
                    }
                });
            }
        } catch (JSONException e) {
            LogUtil.developerLog(TAG, "exception:" + e.getMessage());
            // Retrying with "{}" always parses and has no code, so a body that is not JSON ends in
            // the same failure toast and endLoading as a rejected upload.
            handleUploadResult("{}");
        }
    }

    /**
     * 获取上传图片的url
     */
    private String getUploadPictureUrl() {
        // The upload endpoint takes the post type from the intent as its attach_type query value.
        return UrlManager.phpUrlMobile("attach", "uploadAttach", new String[]{"attach_type", type});
    }

    /**
     * 提交
     *
     */
    private void submit(String attachId) {
        // Guards against an empty target label. The single-space placeholder is not empty, so a
        // form with no target is stopped earlier by the channelId check in checkValidity.
        String channel_nodeStr = recommend_goto_tv.getText() == null ? "" : recommend_goto_tv.getText().toString();
        if (TextUtils.isEmpty(channel_nodeStr)) {
            ToastEngine.$("请选择 推荐至");
            return;
        }
        // When a local picture path exists, its file name is added after a "|". For example,
        // attachId "88" with "/sdcard/a.jpg" becomes "88|a.jpg".
        if (!TextUtils.isEmpty(picturePath)) {
            // If the path ends with "/", lastPosition equals the length and no name is added.
            int lastPosition = picturePath.lastIndexOf("/") + 1;
            if (lastPosition < picturePath.length()) {
                attachId += "|" + picturePath.substring(lastPosition);
            }
        }
        // A hidden description section sends an empty description, even if the editor still holds
        // text.
        String targetDesc = "";
        if (recommend_target_desc_ll.getVisibility() == View.VISIBLE)
            targetDesc = recommend_target_desc_et.getText().toString();
        // The shown source label may hold either a source key or its display value, because the
        // default and the picker both show the value. Both are tried so the key can be recovered.
        int index = -1;
        int sourceListSize = sourceList.size();
        for (int i = 0; i < sourceListSize; i++) {
            AdminRecommendSource source = sourceList.get(i);
            if (recommend_source_tv.getText().toString().equals(source.getKey())
                    || recommend_source_tv.getText().toString().equals(source.getValue())) {
                index = i;
                break;
            }
        }
        // When no source matches, the loading state started by the submit button is ended before
        // returning.
        if (index == -1) {
            ToastEngine.$(getString(2047149121));
            endLoading();
            return;
        }
        // The server receives the source key and never the display value.
        String targetSource = sourceList.get(index).getKey();
        String categoryArray = "";
        if (recommend_category_ll.getVisibility() == View.VISIBLE)
            categoryArray = recommend_category_et.getText().toString();
        // The category row text is "category" or "category-subclass". Splitting on "-" fills
        // category and, for two parts, ChildCate. For example, "News-Tech" gives "News" and
        // "Tech".
        if (!TextUtils.isEmpty(categoryArray)) {
            String[] split = categoryArray.split("-");
            if (split.length == 2) {
                category = split[0];
                ChildCate = split[1];
            } else category = split[0];
        }
        String cateLink = "";
        String ChildCateLink = "";
        // Links are looked up by name in cateList and stay "" when the category or subclass is not
        // found.
        if (cateList != null) {
            int cate_index = cateList.indexOf(new AdminRecommendChannelCate(category));
            if (cate_index >= 0) {
                cateLink = cateList.get(cate_index).getLink();
                if (cateList.get(cate_index).getCateChild() != null) {
                    int childCate = cateList.get(cate_index).getCateChild().indexOf(new AdminRecommendChannelCateChild(ChildCate));
                    if (childCate >= 0)
                        ChildCateLink = cateList.get(cate_index).getCateChild().get(childCate).getLink();
                }
            }
        }
        // Each switch is mapped to "1" when on and "0" when off.
        String isGuest = "";
        // 通过滑动按钮状态设置游客标志
        if (recommend_guest_sb.getChangeState()) {
            isGuest = "1";
        } else {
            isGuest = "0";
        }
        // The target system is always sent as "0" from this screen.
        String target_system = "0";
        String isTop = "";
        // 通过滑动按钮状态判断是否置顶
        if (recommend_top_sb.getChangeState()) {
            isTop = "1";
        } else {
            isTop = "0";
        }
        String remark = recommend_remark_et.getText().toString();

        // Every form value is gathered into one parameter object. The extra fields are sent as a
        // JSON string built by getExtend.
        RecommendToChannelParam mapParam = new RecommendToChannelParam.Builder()
                .setTargetTitle(recommend_title_et.getText().toString())
                .setTargetId(tid)
                .setTargetLink(url)
                .setTargetDesc(targetDesc)
                .setTargetSource(targetSource)
                .setTargetImg(attachId)
                .setCategory(category)
                .setCateLink(cateLink)
                .setChildCate(ChildCate)
                .setChildCateLink(ChildCateLink)
                .setIsGuest(isGuest)
                .setChannelId(channelId)
                .setColumnId(columnId)
                .setNodeId(nodeId)
                .setTargetSystem(target_system)
                .setVisitCount(viewCount)
                .setCommentCount(replyCount)
                .setIsTop(isTop)
                .setRemark(remark)
                .setExtend(getExtend(extendFieldsViewMap))
                .build();
        // The presenter reports the outcome through handleSubmitResult or handleError.
        present.requestSubmitData(this, mapParam);
    }

    /**
     * 通过扩展字段键,值缓存集合,获取请求参数字符串
     */
    private String getExtend(LinkedHashMap<String, SparseArray<View>> extendFieldsViewMap) {
        // 使用JSONObject对象,缓存参数,最后该对象转为字符串
        JSONObject jsonObject = new JSONObject();
        // Each extra field's value is stored under the key at the same position in
        // extendFields.getKey(), following the insertion order of the map.
        if (extendFieldsViewMap.keySet().size() > 0) {
            Collection<SparseArray<View>> values = extendFieldsViewMap.values();
            int i = 0;
            for (SparseArray<View> viewSparseArray : values) {
                EditText et = (EditText) viewSparseArray.get(0);
                String key = extendFields.getKey().get(i);
                try {
                    jsonObject.put(key, et.getText().toString());
                } catch (JSONException e) {
                    LogUtil.developerLog(TAG, "exception:" + e.getMessage());
                }
                i++;
            }
        }
        // isShowRecommend is added only while its row is visible, with "1" for on and "0" for off.
        if(ll_recommend_recommend_sb.getVisibility()==View.VISIBLE){
            try {
                jsonObject.put("isShowRecommend",recommend_recommend_sb.getChangeState()?"1":"0");
            } catch (JSONException e) {
                DiskLogUtils.write(e);
            }
        }
        // imgArrange is added only while its row is visible. It is "5" when the switch is on and
        // "" when it is off.
        if(ll_recommend_single_sb.getVisibility()==View.VISIBLE){
            try {
                jsonObject.put("imgArrange",recommend_single_sb.getChangeState()?"5":"");
            } catch (JSONException e) {
                DiskLogUtils.write(e);
            }
        }

        // With no extra fields and both rows hidden, the result is "{}".
        return jsonObject.toString();
    }

    /**
     * The subclass name taken from the category row in submit. It keeps its previous value when
     * the row holds only a category.
     */
    private String ChildCate;

    /**
     * 判断请求参数信息是否有效
     *
     * @return true:有效
     */
    private boolean checkValidity() {
        // The first two checks below only show a toast and then fall through to return false. The
        // later steps report failure through validitySuccess.
        validitySuccess = true;
        if(TextUtils.isEmpty(channelId)){
            ToastEngine.$(2047148757);
        }
        else if(recommend_target_desc_ll.getVisibility()==View.VISIBLE && TextUtils.isEmpty(recommend_target_desc_et.getText().toString())){
            ToastEngine.$(2047148754);
        }
        // 判断图片是否显示,并且图片路径为空
        else {
            // Checks run in a fixed order: picture, category, title and description lengths, then
            // extra fields. Each one stops at the first failure, so only one toast is shown.
            pictureVerify();
            if(!validitySuccess)
                return validitySuccess;
            else {
                categoryVeriry();
                if(!validitySuccess)
                    return validitySuccess;
                else {
                    // 判断非空字段合法性
                    fileSizeVerify();
                    if(!validitySuccess)
                        return validitySuccess;
                    else {
                        // 判断扩展字段合法性
                        extendDataVerify();
                        return validitySuccess;
                    }
                }
            }
        }
        return false;
    }



    /**
     * A visible picture section with no picture fails unless the node's image rule is exactly "0".
     */
    private void pictureVerify() {
        if (recommend_picture_ll.getVisibility() == View.VISIBLE && TextUtils.isEmpty(picturePath)) {
            if (necessarily == null || !"0".equals(necessarily.getImg_neces())) {
                ToastEngine.$(2047148758);
                validitySuccess = false;
            }
        }
    }

    /**
     * An empty category row fails, and so does the literal "***".
     */
    private void categoryVeriry() {
        if (recommend_category_ll.getVisibility() == View.VISIBLE &&
                (TextUtils.isEmpty(recommend_category_et.getText().toString())||"***".equals(recommend_category_et.getText().toString())))
        {
            ToastEngine.$(2047148756);
            validitySuccess = false;
        }
    }

    @Nullable
    private void extendDataVerify() {
        // Each extra field's value is checked against the size at its position, using the field
        // name as the start of the toast text. The check stops at the first field that fails.
        if (extendFieldsViewMap.keySet().size() > 0) {
            Collection<SparseArray<View>> values = extendFieldsViewMap.values();
            int i = 0;
            for (SparseArray<View> viewSparseArray : values) {
                EditText et = (EditText) viewSparseArray.get(0);
                String fieldSize = extendFields.getSize().get(i);
                String name = extendFields.getName().get(i);
                boolean descVerify = checkLengthVerify(et, fieldSize, name);
                if (!descVerify) {
                    validitySuccess = false;
                    return;
                }
                i++;
            }
        }
    }

    /**
     * 判断非空项合法性
     */
    @Nullable
    private void fileSizeVerify() {
        // With no node length rules, title and description are not checked. The description is
        // checked even when its section is hidden.
        if (filedsSize != null) {
            boolean titleVerify = checkLengthVerify(recommend_title_et, filedsSize.getTitle(), getString(2047149094));
            if (!titleVerify) {
                validitySuccess = false;
                return;
            }
            boolean descVerify = checkLengthVerify(recommend_target_desc_et, filedsSize.getDesc(), getString(2047149075));
            if (!descVerify) {
                validitySuccess = false;
            }
        }
    }

    /**
     * 判断此编辑框输入文本长度是否合法
     *
     * @param et            要检测合法性的编辑框
     * @param requestLength 请求的长度
     * @param tipStr        当不合法时,提示的字符串
     * @return true:合法
     */
    private boolean checkLengthVerify(EditText et, String requestLength, String tipStr) {
        {
            // An empty rule always passes. Lengths are counted after trimming spaces at both ends.
            if (!TextUtils.isEmpty(requestLength)) {
                String tempTitle = et.getText().toString().trim();
                // A single number is a minimum. For example, rule "10" rejects a 9-character title
                // and accepts a 12-character one.
                if (!requestLength.contains("-")) {
                    if (tempTitle.length() < Integer.parseInt(requestLength)) {
                        ToastEngine.$(tipStr + getString(2047148055, requestLength));
                        return false;
                    }
                } else {
                    // An "a-b" rule is an inclusive range. For example, "5-20" rejects 4 or 21
                    // characters and accepts 5 through 20.
                    String[] split = requestLength.split("-");
                    int start = Integer.parseInt(split[0]);
                    int end = Integer.parseInt(split[1]);
                    if (tempTitle.length() < start || tempTitle.length() > end) {
                        ToastEngine.$(tipStr + getString(2047148053, requestLength));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recommend_article_layout;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Only binds views. Values and listeners are added later by initViewData and
        // initViewListener.
        recommend_target_desc_ll = findViewById(R.id.recommend_target_desc_ll);
        recommend_picture_ll = findViewById(R.id.recommend_picture_ll);
        recommend_category_ll = findViewById(R.id.recommend_category_ll);
        recommend_title_et = (EditText) findViewById(R.id.recommend_title_et);
        recommend_url_tv = (TextView) findViewById(R.id.recommend_url_tv);
        recommend_target_desc_et = (EditText) findViewById(R.id.recommend_target_desc_et);
        recommend_category_et = (TextView) findViewById(R.id.recommend_category_et);
        recommend_title_ped = (ProgressEdittext) findViewById(R.id.recommend_title_ped);
        recommend_link_ped = (ProgressEdittext) findViewById(R.id.recommend_link_ped);
        recommend_recommendto_ped = (ProgressEdittext) findViewById(R.id.recommend_recommendto_ped);
        recommend_source_ped = (ProgressEdittext) findViewById(R.id.recommend_source_ped);
        recommend_target_ped = (ProgressEdittext) findViewById(R.id.recommend_target_ped);
        category_ped = (ProgressEdittext) findViewById(R.id.recommend_category_ped);
        category_link_ped = (ProgressEdittext) findViewById(R.id.recommend_category_link_ped);
        recommend_top_ped = (ProgressEdittext) findViewById(R.id.recommend_top_ped);
        recommend_recommend_ped = (ProgressEdittext) findViewById(R.id.recommend_recommend_ped);
        recommend_single_ped = (ProgressEdittext) findViewById(R.id.recommend_single_ped);
        recommend_crop_picture_btn = (ImageButton) findViewById(R.id.recommend_crop_picture_btn);
        recommend_picture_iv = (ImageView) findViewById(R.id.recommend_picture_iv);
        recommend_picture_pet = (ProgressEdittext) findViewById(R.id.recommend_picture_pet);
        recommend_source_tv = (TextView) findViewById(R.id.recommend_source_tv);
        recommend_goto_tv = (TextView) findViewById(R.id.recommend_goto_tv);
        recommend_imagesize_tip_tv = (TextView) findViewById(R.id.recommend_imagesize_tip_tv);
        recommend_title_length_tip_tv = (TextView) findViewById(R.id.recommend_title_length_tip_tv);
        recommend_desc_length_tip_tv = (TextView) findViewById(R.id.recommend_desc_length_tip_tv);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        recommend_top_sb = (SlipButton) findViewById(R.id.recommend_top_sb);
        recommend_guest_sb = (SlipButton) findViewById(R.id.recommend_guest_sb);
        recommend_recommend_sb = (SlipButton) findViewById(R.id.recommend_recommend_sb);
        recommend_single_sb = (SlipButton) findViewById(R.id.recommend_single_sb);
        ll_recommend_recommend_sb = (LinearLayout) findViewById(R.id.ll_recommend_recommend_sb);
        ll_recommend_single_sb = (LinearLayout) findViewById(R.id.ll_recommend_single_sb);
        recommend_remark_et = (ProgressEdittext) findViewById(R.id.recommend_remark_et);
        recommend_extend_field_container_ll = (LinearLayout) findViewById(R.id.recommend_extend_field_container_ll);
        recommend_cancel_ped = (ProgressEdittext) findViewById(R.id.recommend_cancel_ped);
        recommend_cancel_tv = (TextView) findViewById(R.id.recommend_cancel_tv);
        tv_clickViewLocalPicture = (TextView) findViewById(R.id.tv_clickViewLocalPicture);
        tv_clickViewOwnPicture = (TextView) findViewById(R.id.tv_clickViewOwnPicture);

        // Colours the labels once the views are bound.
        isDayorNight();
	}

    private void isDayorNight(){
        // One colour resource is applied to the text and hint of every label and editor listed
        // below.
        int color = getResources().getColor(1057488902);

        recommend_url_tv.setTextColor(color);//原文地址  链接文字信息
        recommend_goto_tv.setTextColor(color);//推荐至  链接文字信息
        recommend_category_et.setTextColor(color);//栏目  链接文字信息
        recommend_source_tv.setTextColor(color);//数据来源  链接文字信息
        recommend_title_et.setTextColor(color);//标题  链接文字信息
        recommend_title_et.setHintTextColor(color);
        tv_remark.setTextColor(color);//备注  链接文字信息
        tv_remark.setHintTextColor(color);
        recommend_remark_et.setTextColor(color);
        recommend_remark_et.setHintTextColor(color);

        recommend_title_ped.setTextColor(color);
        recommend_title_ped.setHintTextColor(color);
        recommend_link_ped.setTextColor(color);
        recommend_link_ped.setHintTextColor(color);
        recommend_recommendto_ped.setTextColor(color);
        recommend_recommendto_ped.setHintTextColor(color);
        recommend_source_ped.setTextColor(color);
        recommend_source_ped.setHintTextColor(color);
        recommend_target_ped.setTextColor(color);
        recommend_target_ped.setHintTextColor(color);
        category_ped.setTextColor(color);
        category_ped.setHintTextColor(color);
        category_link_ped.setTextColor(color);
        category_link_ped.setHintTextColor(color);
        recommend_top_ped.setTextColor(color);
        recommend_top_ped.setHintTextColor(color);
        recommend_recommend_ped.setTextColor(color);
        recommend_recommend_ped.setHintTextColor(color);
        recommend_single_ped.setTextColor(color);
        recommend_single_ped.setHintTextColor(color);
        recommend_cancel_ped.setTextColor(color);
        recommend_cancel_ped.setHintTextColor(color);
        recommend_cancel_tv.setTextColor(color);//撤回推荐  链接文字信息
    }

    /**
     * The selected node's requirement settings. It is read when showing and checking the picture
     * section, and null means the picture is treated as required.
     */
    private AdminRecommendChannelNecessarily necessarily;
    private TextView recommend_url_tv;

    /**
     * 初始化界面数据
     */
    protected void initViewData() {

        // The tip templates are loaded before anything that formats tips, including the
        // updateLengthTipMessage call at the end of this method.
        imageSizeTipStr = getString(2047148050);
        lengthTipStr = getString(2047148051);
        lengthTipRegionStr = getString(2047148052);

        present = new RecommendArticlePresent(this);
        // The map has to exist before updateLengthTipMessage and getExtend, which both read it
        // without a null check.
        extendFieldsViewMap = new LinkedHashMap<String, SparseArray<View>>();
        recommend_top_sb.initSlipState(false);
        // The guest switch starts on, while the top and single-picture switches start off.
        recommend_guest_sb.initSlipState(true);
        recommend_single_sb.initSlipState(false);

        // The launching intent has to carry a SkipAdminRecommendParam, because its fields are read
        // right away.
        SkipAdminRecommendParam adminRecommendParam = (SkipAdminRecommendParam) getIntent().getSerializableExtra(SkipAdminRecommendParam.key);
        type = adminRecommendParam.getType();
        tid = adminRecommendParam.getTid();
        viewCount = adminRecommendParam.getViewCount();
        replyCount = adminRecommendParam.getReplyCount();
        String desc = adminRecommendParam.getDesc();
        category = adminRecommendParam.getCategory();
        tClassName = adminRecommendParam.getTclassName();
        adminRecommendParam.getCateLink();
        // The description is shown with expression spans applied, and the cursor is placed after
        // its text.
        recommend_target_desc_et.setText(ExpressionManager.handleFaceSpanable(this, desc));
        recommend_target_desc_et.setSelection((!TextUtils.isEmpty(desc)) ? desc.length() : 0);
        recommend_category_et.setText(category);
        String title = adminRecommendParam.getTitle();
        if (title == null) {
            title = "";
        }
        url = adminRecommendParam.getUrl();
        recommend_title_et.setText(title);
        recommend_title_et.setSelection(title.length());
        recommend_url_tv.setText(url);
        // "forum" and "circle" posts get a default source label. For other types the label stays
        // empty until handleSourceResult fills in the first source.
        if(type.equals("forum")){
            recommend_source_tv.setText(getString(2047148610));
        }else if(type.equals("circle")){
            recommend_source_tv.setText(getString(2047148945));
        }

        // Asks for the setup data. The presenter calls back into handleSourceResult and
        // handleChannelResult.
        present.requestnecessityData(this);
        // Puts the "nothing chosen" placeholder into the target label so the where dialog opens at
        // its first entries.
        recommend_goto_tv.setText(recommend_where_constant);
        updateLengthTipMessage();
    }

    @Override
    protected void initViewListener() {
        // The source row uses its own listener, and the other clickable views are handled by
        // onClick.
        findViewById(R.id.recommend_source_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                onClickSource();
            }
        });
        // Title, description and extra-field editors share this activity as their text watcher, so
        // typing in any of them refreshes every tip.
        findViewById(R.id.recommend_goto_ll).setOnClickListener(this);
        findViewById(R.id.recommend_cancel_ll).setOnClickListener(this);
        recommend_picture_iv.setOnClickListener(this);
        recommend_category_ll.setOnClickListener(this);
        recommend_title_et.addTextChangedListener(this);
        recommend_target_desc_et.addTextChangedListener(this);
        // 解决单在ScrollView中使用时,滑动显示冲突
        recommend_target_desc_et.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                // While a finger is on the description, the parent is told not to take the touch,
                // and it gets it back on ACTION_UP.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false lets the editor handle the touch normally for cursor placement
                // and scrolling.
                return false;
            }
        });
        tv_clickViewLocalPicture.setOnClickListener(this);
        tv_clickViewOwnPicture.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Sends each click to its handler by view id.
        int id = v.getId();
        if (id == R.id.recommend_goto_ll) {
            onClickGoto();
        } else if (id == R.id.recommend_picture_iv) {
            onClickShowBigPicture();
        } else if (id == R.id.recommend_category_ll) {
            onClickcategory();
        } else if (id == R.id.recommend_cancel_ll) {
            // The withdraw list is loaded from the server on every tap, and its dialog opens in
            // handleCancelChannelResult.
            present.requestChannelCancelData(this, tid);
        } else if (id == R.id.tv_clickViewLocalPicture) {
            // Request code 1 is matched in onActivityResultSuccess to read the gallery result.
            GalleryHelper.openGallery(this, 1);
        } else if (id == R.id.tv_clickViewOwnPicture) {
            // That screen returns through REQUEST_CODE_RECOMMEND_SELECT_PICTURE, which is handled
            // by displayImage.
            RecommendSelectPictureActivity.skipActivityToThis(this, type, tid);
        }
    }

    /**
     * 选择分类
     */
    private void onClickcategory() {
        // Nothing happens until a node with categories has been picked.
        if (cateList == null) {
        } else {
            // The dialog is built once and reused. Its adapters read cateList each time, so a
            // later target change is picked up.
            if (categoryDialog == null) {
                initCategoryDialog();
            }
            categoryDialog.show(this, "category");
        }
    }

    /**
     * "分类"选择框
     */
    private DataPickerDialog categoryDialog;

    private void initCategoryDialog() {

        // Two linked columns are used, with the subclass column rebuilt from the position of the
        // first column.
        categoryDialog = new DataPickerDialog.Builder()
                .setCyclic(false)
                .setTitleStringId(getString(2047148851))
                .setType(Type.COLUMN_TWO)
                .setUpdateChangeListener(0, new OnUpdateChangeListener() {

                    @Override
                    public DataWheelAdapter onUpdateData(int... position) {
                        return createCategoryFirstWheelAdapter();
                    }
                })
                .setUpdateChangeListener(1, new OnUpdateChangeListener() {
                    @Override
                    public DataWheelAdapter onUpdateData(int... position) {
                        return createCategorySecondWheelAdapter(position[0]);
                    }
                }).setCallBack(new OnDataSetListener() {

                    @Override
                    public void onDateSet(DataPickerDialog timePickerView, int firstIndex, int secondIndex, int threeIndex,
                                          int fourIndex, int fiveIndex) {
                        // The row shows "category-subclass" when the chosen category has children,
                        // and only the category name when it has none.
                        if (cateList.get(firstIndex).getCateChild() != null && cateList.get(firstIndex).getCateChild().size() > 0) {
                            recommend_category_et.setText(cateList.get(firstIndex).getName() + "-"
                                    + cateList.get(firstIndex).getCateChild().get(secondIndex).getName());
                        } else {
                            recommend_category_et.setText(cateList.get(firstIndex).getName());
                        }
                    }
                }).build();
    }

    private DataWheelAdapter createCategoryFirstWheelAdapter() {
        return new DataWheelAdapter(this) {

            @Override
            public int getCurrentShowPosition() {
                // When the row text equals the stored category, the wheel starts at 0. Otherwise
                // it starts at the category named before the first "-".
                int index = 0;
                String category_s = recommend_category_et.getText().toString();
                if(!category.equals(category_s)){
                    String[] split = category_s.split("-");
                    index = cateList.indexOf(new AdminRecommendChannelCate(split[0]));
                }
                return index;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return cateList.get(index).getName();
            }

            @Override
            public int getItemsCount() {
                return cateList.size();
            }
        };
    }

    private DataWheelAdapter createCategorySecondWheelAdapter(final int firstIndex) {
        return new DataWheelAdapter(this) {

            @Override
            public int getCurrentShowPosition() {
                // The subclass wheel starts at the second part of the row text when the category
                // has children. A missing or unmatched part falls back to 0.
                int index = 0;
                String category_s = recommend_category_et.getText().toString();
                if(!category.equals(category_s)){
                    String[] split = category_s.split("-");
                    if(cateList.get(firstIndex).getCateChild()!=null && cateList.get(firstIndex).getCateChild().size()>0 &&  1 < split.length){
                        index = cateList.get(firstIndex).getCateChild().indexOf(new AdminRecommendChannelCateChild(split[1]));
                    }else {
                        index = -1;
                    }
                }
                if (index < 0)
                    index = 0;
                return index;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return cateList.get(firstIndex).getCateChild().get(index).getName();
            }

            @Override
            public int getItemsCount() {
                // The count comes from getColumnSize(0) of the chosen category, and is 0 for an
                // index outside cateList.
                return firstIndex < cateList.size() ? cateList.get(firstIndex).getColumnSize(0) : 0;
            }
        };
    }

    /**
     * 点击显示大图
     */
    private void onClickShowBigPicture() {
        // Opens a full view only for a picture that has a path.
        if (!TextUtils.isEmpty(picturePath)) {
            // 显示图片
            SourcePictureViewActivity.skipActivityToThere(this, picturePath);
        }
    }

    /**
     * 选择数据来源
     */
    private void onClickSource() {
        // Built on first use and then reused.
        if (SourceDialog == null) {
            initSourceDialog();
        }
        SourceDialog.show(this, "source");
    }

    /**
     * 选择数据来源的对话框
     *
     */
    private DataPickerDialog SourceDialog;

    private void initSourceDialog() {
        // A single column that lists every source by display value.
        SourceDialog = new DataPickerDialog.Builder()
                .setCyclic(false)
                .setTitleStringId(getString(2047148857))
                .setType(Type.COLUMN_ONE)
                .setUpdateChangeListener(0, new OnUpdateChangeListener() {

                    /**
                     * 第一列数据
                     */
                    @Override
                    public DataWheelAdapter onUpdateData(int... position) {
                        return createSourceFirstWheelAdapter();
                    }
                }).setCallBack(new OnDataSetListener() {

                    @Override
                    public void onDateSet(DataPickerDialog timePickerView, int firstIndex, int secondIndex, int threeIndex,
                                          int fourIndex, int fiveIndex) {
                        // Only the display value is stored, and submit maps it back to the key.
                        recommend_source_tv.setText(sourceList.get(firstIndex).getValue());

                    }
                }).build();
    }

    /**
     * 创建数据来源的滚轮适配器
     *
     */
    private DataWheelAdapter createSourceFirstWheelAdapter() {
        return new DataWheelAdapter(this) {

            @Override
            public int getCurrentShowPosition() {
                // The current label is compared with a source built with an empty key and that
                // label, and an unmatched label starts at 0.
                int sIndex = sourceList.indexOf(new AdminRecommendSource("", recommend_source_tv.getText().toString()));
                if (sIndex < 0) {
                    sIndex = 0;
                }
                return sIndex;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return sourceList.get(index).getValue();
            }

            @Override
            public int getItemsCount() {
                return sourceList.size();
            }
        };
    }

    /**
     * 选择推荐至位置,频道数据未加载时先请求数据
     */
    private void onClickGoto() {
        // While channels are not loaded yet, the tap asks for the data again instead of opening
        // the dialog. A later tap opens it after handleChannelResult.
        if (channelList == null) {
            present.requestnecessityData(this);
        } else {
            if (sendWhereDialog == null) {
                initWhereDialog();
            }
            sendWhereDialog.show(this, "where");
        }
    }

    /**
     * 选择推荐至位置的对话框
     */
    private DataPickerDialog sendWhereDialog;

    private void initWhereDialog() {
        // Channel, column and node each get their own wheel. The second wheel depends on the first
        // position, and the third depends on the first two.
        sendWhereDialog = new DataPickerDialog.Builder()
                .setCyclic(false)
                .setTitleStringId(getString(2047148862))
                .setType(Type.COLUMN_THREE)
                .setUpdateChangeListener(0, new OnUpdateChangeListener() {

                    /**
                     * 第一列数据
                     */
                    @Override
                    public DataWheelAdapter onUpdateData(int... position) {
                        return createWhereFirstWheelAdapter();
                    }
                })
                .setUpdateChangeListener(1, new OnUpdateChangeListener() {

                    /**
                     * 第二列数据
                     */
                    @Override
                    public DataWheelAdapter onUpdateData(int... position) {
                        return createWhereSecondWheeladapter(position[0]);
                    }
                })
                .setUpdateChangeListener(2, new OnUpdateChangeListener() {
                    @Override
                    public DataWheelAdapter onUpdateData(int... position) {
                        // Receives the positions of both earlier wheels, so the node list follows
                        // the chosen channel and column.
                        return createWhereThreeWheeladapter(position[0],position[1]);
                    }
                })
                .setCallBack(new OnDataSetListener() {

                    @Override
                    public void onDateSet(DataPickerDialog timePickerView, int firstIndex, int secondIndex, int threeIndex,
                                          int fourIndex, int fiveIndex) {
                        // All three indexes are checked against channelList in updateSendWhere
                        // before they are used.
                        updateSendWhere(firstIndex, secondIndex, threeIndex);
                    }
                }).build();
    }

    /**
     * 创建推荐至位置第三列的滚轮适配器
     */
    private DataWheelAdapter createWhereThreeWheeladapter(final int firstIndex, final int secondIndex) {
        return new DataWheelAdapter(this) {

            @Override
            public int getCurrentShowPosition() {
                // The node wheel starts at the node named third in the "channel-column-node"
                // label.
                int index = 0;
                String channel_nodeStr = recommend_goto_tv.getText().toString();
                if (!recommend_where_constant.equals(channel_nodeStr)) {
                    String[] split = channel_nodeStr.split("-");
                    // The node is looked up only when both indexes are inside channelList. An
                    // unmatched node falls back to 0.
                    if (firstIndex < channelList.size()&& secondIndex < channelList.get(firstIndex).getColumnSize(0)) {
                        index = channelList.get(firstIndex).getNode(secondIndex).indexOf(new AdminRecommendChannelNode(split[2]));
                    }
                }
                if (index < 0) {
                    index = 0;
                }
                return index;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return channelList.get(firstIndex).getThreeName(secondIndex, index);
            }

            @Override
            public int getItemsCount() {
                // The count is 0 whenever the channel or column index is out of range.
                return firstIndex < channelList.size() && secondIndex < channelList.get(firstIndex).getColumnSize(0) ?
                        channelList.get(firstIndex).getNodeSize(secondIndex) : 0;
            }
        };
    }

    private DataWheelAdapter createWhereSecondWheeladapter(final int firstIndex) {
        return new DataWheelAdapter(this) {

            @Override
            public int getCurrentShowPosition() {
                int index = 0;
                String channel_nodeStr = recommend_goto_tv.getText().toString();
                if (!recommend_where_constant.equals(channel_nodeStr)) {
                    String[] split = channel_nodeStr.split("-");
                    // The column wheel starts at the column named second in the label, and falls
                    // back to 0 when it is not found.
                    index = channelList.get(firstIndex).getColumn().indexOf(new AdminRecommendChannelColumn(split[1]));
                }
                if (index < 0) {
                    index = 0;
                }
                return index;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return channelList.get(firstIndex).getSecondName(index);
            }

            @Override
            public int getItemsCount() {
                return firstIndex < channelList.size() ? channelList.get(firstIndex).getColumnSize(0) : 0;
            }
        };
    }

    private DataWheelAdapter createWhereFirstWheelAdapter() {
        return new DataWheelAdapter(this) {

            @Override
            public int getCurrentShowPosition() {
                int index = 0;
                String channel_nodeStr = recommend_goto_tv.getText().toString();
                if (!recommend_where_constant.equals(channel_nodeStr)) {
                    String[] split = channel_nodeStr.split("-");
                    // The channel wheel starts at the channel named first in the label. With the
                    // placeholder label it starts at 0.
                    index = channelList.indexOf(new AdminRecommendChannel(split[0]));
                }
                return index;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return channelList.get(index).getName();
            }

            @Override
            public int getItemsCount() {
                return channelList.size();
            }
        };
    }

    /**
     * 更新推荐至的位置
     */
    private void updateSendWhere(int firstIndex, int secondIndex, int threeIndex) {
        // All three indexes are checked against the channel data before any state changes. A
        // failed check only shows a toast.
        if (firstIndex < channelList.size() && secondIndex < channelList.get(firstIndex).getColumnSize(0)
                && threeIndex < channelList.get(firstIndex).getNodeSize(secondIndex)) {

            // A picture picked for the previous target is dropped, because the required size can
            // differ between nodes.
            picturePath = null;
            recommend_picture_iv.setImageResource(R.drawable.default_img_bg);

            // The ids are stored as strings, ready for the submit parameters.
            channelId = channelList.get(firstIndex).getId() + "";
            columnId = channelList.get(firstIndex).getColumnId(secondIndex);
            nodeId = channelList.get(firstIndex).getNodeId(secondIndex, threeIndex) + "";

            // The label becomes "channel-column-node", the format that the where-dialog adapters
            // split back apart.
            recommend_goto_tv.setText(channelList.get(firstIndex).getName() + "-"
                    + channelList.get(firstIndex).getSecondName(secondIndex) + "-"
                    + channelList.get(firstIndex).getThreeName(secondIndex, threeIndex));

            // A node without an image size keeps the earlier width and height.
            AdminRecommendChannelMustField.ImageSize imageSize = channelList.get(firstIndex).getImageSize(secondIndex, threeIndex);
            if (imageSize != null) {
                imageWidth = imageSize.width;
                imageHeight = imageSize.height;
            }
            // The length rules are replaced, or cleared when the node has none, so the checks
            // follow the new node.
            AdminRecommendChannelFieldsSize fieldsSize = channelList.get(firstIndex).getFieldsSize(secondIndex, threeIndex);
            if (fieldsSize!=null) {
                try {
                    filedsSize = fieldsSize;
                } catch (Exception e) {
                    LogUtil.developerLog(TAG, "exception:" + e.getMessage());
                }
            }else filedsSize=null;
            // cateList and necessarily are assigned before setNecessityViewShow because
            // isShowCategory and isShowPicture read them.
            cateList = channelList.get(firstIndex).getCateList(secondIndex, threeIndex);
            List<String> necessityData = channelList.get(firstIndex).getNecessityData(secondIndex, threeIndex);
            necessarily = channelList.get(firstIndex).getNecessarily(secondIndex, threeIndex);
            setNecessityViewShow(necessityData);
            // The extra fields are set up last, and updateExtendFields rebuilds their rows from
            // this node's definitions.
            extendFields = channelList.get(firstIndex).getExtendFileds(secondIndex, threeIndex);
            updateExtendFields();
        } else {
            ToastEngine.$(getString(2047148377));
        }
    }


    private DataPickerDialog cancelWhereDialog;

    private void initCancelWhereDialog() {
        // A single column of places where the post is already recommended.
        cancelWhereDialog = new DataPickerDialog.Builder()
                .setCyclic(false)
                .setTitleStringId(getString(2047148132))
                .setType(Type.COLUMN_ONE)
                .setUpdateChangeListener(0, new OnUpdateChangeListener() {

                    /**
                     * 第一列数据
                     */
                    @Override
                    public DataWheelAdapter onUpdateData(int... position) {
                        return createCancelWheelAdapter();
                    }
                })
                .setCallBack(new OnDataSetListener() {

                    @Override
                    public void onDateSet(DataPickerDialog timePickerView, int firstIndex, int secondIndex, int threeIndex,
                                          int fourIndex, int fiveIndex) {
                        // Picking an entry sends its id to the presenter to withdraw that
                        // recommendation.
                        String id = cancelchannelList.get(firstIndex).getId();
                        present.requestSubmitCancel(RecommendArticleActivity.this, id);
                    }
                }).build();
    }

    private DataWheelAdapter createCancelWheelAdapter() {
        return new DataWheelAdapter(this) {

            @Override
            public int getCurrentShowPosition() {
                // The wheel always starts at the first entry.
                return 0;
            }

            @Override
            protected CharSequence getItemText(int index) {
                AdminCancelRecommendChannel.Inner inner = cancelchannelList.get(index);
                String cancelwhere = "";
                // Each entry label joins channel, column and node with three spaces and leaves out
                // null parts.
                if (inner.getChannel() != null) {
                    cancelwhere += inner.getChannel();
                }
                if (inner.getColumn() != null) {
                    cancelwhere += ("   " + inner.getColumn());
                }
                if (inner.getNode() != null) {
                    cancelwhere += ("   " + inner.getNode());
                }
                return cancelwhere;
            }

            @Override
            public int getItemsCount() {
                return cancelchannelList.size();
            }
        };
    }

    /**
     * 更新扩展字段显示
     */
    protected void updateExtendFields() {
        // 清空原有视图
        recommend_extend_field_container_ll.removeAllViews();
        // 清空原有缓存集合
        extendFieldsViewMap.clear();
        // Old rows and map entries were cleared above, so a node with no extra fields leaves the
        // container empty.
        if (hasExtendFiled()) {
            int extendFieldNameSize = extendFields.getName().size();
            for (int i = 0; i < extendFieldNameSize; i++) {
                // Each field name gets one inflated row whose label shows the name with a required
                // star.
                View view = ResourceUtil.inflate(this, R.layout.recommend_article_extend_layout,
                        recommend_extend_field_container_ll, false);
                String name = extendFields.getName().get(i);
                SparseArray<View> valueArray = new SparseArray<View>(2);
                ProgressEdittext keyPet = (ProgressEdittext) view.findViewById(R.id.recommend_extend_key_et);
                keyPet.setHint(name);
                keyPet.isStar(true);
                keyPet.setStarParamer();
                ProgressEdittext valuePet = (ProgressEdittext) view.findViewById(R.id.recommend_extend_value_et);
                // The value editor uses the shared text watcher, so typing in it refreshes its
                // length tip.
                valuePet.addTextChangedListener(this);
                // 因为SdparseArray在设置是按key从小到大排序存储,所以当keyvalue为0,1时,最终遍历的顺序也应该为键值为0的数据,先于键值为1的数据
                valueArray.put(0, valuePet);
                TextView lengthTipTv = (TextView) view.findViewById(R.id.recommend_extend_length_tip_tv);
                valueArray.put(1, lengthTipTv);
                // Rows are keyed by field name, in the same order as the name list. Later lookups
                // depend on that order lining up with the key and size lists.
                extendFieldsViewMap.put(name, valueArray);
                // 为了导入布局时,宽度为match_parent
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Rows are added with match-parent width and wrap-content height.
                recommend_extend_field_container_ll.addView(view, lp);
            }
            // Tips are filled in right after the rows exist, so any size rule shows at once.
            updateLengthTipMessage();
        }
    }

    private boolean hasExtendFiled() {
        // A field list whose first name is empty counts as having no extra fields.
        return extendFields != null && extendFields.getName().size() > 0 && !TextUtils.isEmpty(extendFields.getName().get(0));
    }

    /**
     * 裁剪相册中的图片
     */
    public void clickViewCropPicture(View view) {
        // Crops only a picture that already has a local path. The crop's result comes back as
        // REQUEST_CODE_CROP.
        if (!TextUtils.isEmpty(picturePath)) {
            // When width equals height, the first size argument is width plus one. For example,
            // 300 by 300 passes 301, 300, 300 and 300.
            tempCropPicturePath = XSFileGetter
                    .startPhotoZoom(
                            this,
                            UriUtils.fromFile(new File(picturePath)),
                            imageWidth==imageHeight?imageWidth+1:imageWidth, imageHeight, imageWidth, imageHeight
                    );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so picturePath is kept as it was.
        if (resultCode == RESULT_OK) {
            onActivityResultSuccess(requestCode, data);
        }
    }

    private void onActivityResultSuccess(int requestCode, Intent data) {
        // Request code 1 matches the openGallery call in onClick.
        if (requestCode == 1) {
            // 从本地相册选取图片
            selectPictureBack(data);
        } else if (requestCode == XSFileGetter.REQUEST_CODE_CROP) {
            // 从相册中裁剪图片后的结果
            picturePath = tempCropPicturePath;
            // The cropped file becomes the picture to upload and is shown in the preview.
            ImageEngine.get().displayImage(this, recommend_picture_iv, picturePath);
        } else if (requestCode == RecommendSelectPictureActivity.REQUEST_CODE_RECOMMEND_SELECT_PICTURE) {
            // 从"选择我的图片"选择图片后的回调
            displayImage(data);
        }
    }

    /**
     * 选择本地相册图片返回
     */
    private void selectPictureBack(Intent data) {
        // Only the first selected photo is used.
        ArrayList<PhotoBean> imageLists = (ArrayList<PhotoBean>) data
                .getSerializableExtra("imagePaths");
        if (imageLists != null && imageLists.size() > 0) {
            picturePath = imageLists.get(0).path;
            ImageEngine.get().displayImage(this, recommend_picture_iv, "file://"+picturePath);

            // The crop button appears once a local picture exists.
            recommend_crop_picture_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择我的图片返回后的结果
     *
     */
    private void displayImage(Intent data) {
        // The preview is shown from the returned URL. A second load below turns the image into a
        // local file, because the upload needs a file path.
        String imageUrl = data.getStringExtra("url");
        ImageEngine.get().displayImage(this, recommend_picture_iv, imageUrl);
        // Until this load finishes, picturePath keeps its earlier value.
        ImageEngine.get().displayImage(this, imageUrl, new OnImageLoadListener() {

            @Override
            public void onLoadStart(String url, Drawable drawable) {
            }

            @Override
            public void onLoadError(String url, Drawable drawable, Throwable e) {
            }

            @Override
            public void onLoadComplete(String url, Drawable drawable, Bitmap bitmap) {
                // A loaded bitmap is saved directly. Otherwise the drawable is turned into a
                // bitmap, which is recycled after saving.
                String bitmapToGrally = null;
                if (bitmap!= null) {
                    bitmapToGrally = saveCropBitmapToGrally(bitmap);
                }else if(drawable!=null){
                    Bitmap drawable2Bitmap = ImageUtil.drawable2Bitmap(drawable);
                    bitmapToGrally = saveCropBitmapToGrally(drawable2Bitmap);
                    if(drawable2Bitmap!=null){
                        drawable2Bitmap.recycle();
                    }
                }
                // A failed save shows a toast and leaves picturePath unchanged.
                if (TextUtils.isEmpty(bitmapToGrally)) {
                    ToastEngine.$(getString(2047148751));
                } else {
                    picturePath = bitmapToGrally;
                }
            }

            @Override
            public void onLoadCancel(String url, Drawable drawable) {
            }
        });


        // The crop button appears as soon as the image is requested, before the local file exists.
        recommend_crop_picture_btn.setVisibility(View.VISIBLE);

    }


    /**
     * 将bitmap保存到相册
     */
    public String saveCropBitmapToGrally(Bitmap bitmap) {
        String path = null;
        if (bitmap != null) {
            // insertImage returns a content URI string, or null when the insert fails.
            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");

            // The content URI is queried for its DATA column to get the saved file's path, which
            // the upload code needs.
            if (url != null) {
                //这一步时为了获取已经保存到file的文件路径
                Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), Uri.parse(url), new String[]{MediaStore.Images.ImageColumns.DATA});
                if (cursor != null) {
                    // An empty cursor leaves path as null. The cursor is closed either way.
                    boolean success = cursor.moveToFirst();
                    if(success){
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        path = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            }
        }
        // Returns null when the bitmap is null or when any of the steps above fails.
        return path;
    }


    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void endLoading() {
        super.endLoading();
    }

    @Override
    public void handleError(HandleResult<?> result) {
        // Shows the presenter's error message as a toast.
        ToastEngine.$(result.msg);
    }

    @Override
    public void handleSourceResult(List<AdminRecommendSource> sourceList) {
        // The source list is kept for the source dialog and for the key lookup in submit.
        this.sourceList = sourceList;
        // Fills in the first source only when no default label was set from the post type. This
        // reads element 0, so the list must not be empty.
        if (TextUtils.isEmpty(recommend_source_tv.getText().toString())) {
            recommend_source_tv.setText(sourceList.get(0).getValue());
        }
    }

    private List<AdminRecommendChannel> channelList;

    @Override
    public void handleChannelResult(List<AdminRecommendChannel> channel) {
        // Once this is set, tapping the target row opens the where dialog instead of asking for
        // the data again.
        channelList = channel;
    }

    @Override
    public void handleCancelChannelResult(AdminCancelRecommendChannel channel) {
        cancelchannelList = channel.getResult();
        // The withdraw dialog opens only when there is at least one entry. Otherwise a toast says
        // the post was not recommended.
        if(cancelchannelList!=null &&  cancelchannelList.size()>0){
            if (cancelWhereDialog == null) {
                initCancelWhereDialog();
            }
            cancelWhereDialog.show(this, "cancel");
        }else {
            ToastEngine.$("此帖未被推荐");
        }
    }

    @Override
    public void handleSubmitResult(HandleResult<?> result) {
        // Shows the server's message and closes the screen.
        ToastEngine.$(result.msg);
        finish();
    }

    /**
     * The category tree of the selected node, set in updateSendWhere. It stays null until a node
     * is picked, which disables the category dialog.
     */
    private List<AdminRecommendChannelCate> cateList;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit in the title, description or extra-field editors recomputes every length tip.
        updateLengthTipMessage();
    }

    @Override
    protected void gestureFinishActivity() {
        super.gestureFinishActivity();
        // Adds a log line after the base class finishes the activity.
        LogUtil.$_sys("---RecommendArticleActivity, gestureFinishActivity()");
    }

    @Override
    protected void normalFinishActivity() {
        super.normalFinishActivity();
        LogUtil.$_sys("---RecommendArticleActivity, normalFinishActivity()");
    }

    @Override
    protected void performPv() {
        super.performPv();
        LogUtil.$_sys("---RecommendArticleActivity, changeHwaData()");
    }

    private void solveSAI(){
    }

    @Override
    protected void onCreateAfter(Bundle savedInstanceState) {
        super.onCreateAfter(savedInstanceState);
        // solveSAI runs after the base class finishes its own after-create work.
        solveSAI();
    }
}
