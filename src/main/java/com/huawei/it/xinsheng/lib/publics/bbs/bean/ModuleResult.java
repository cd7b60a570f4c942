/*
 * Represents one thread of a board's list and feeds the shared list-row holders through
 * IListItemBaseable and IAttachListable. The z-prefixed methods fill a row's views. They return
 * true when they set the view and false when they leave it alone. open sends a tap to the circle
 * post screen or to the thread detail screen in answer or normal mode. The choice rests on the
 * circle flag and the comma-separated sign string. type switches a row between the all-threads and
 * my-threads look.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.ActivitySkipUtils;
import com.huawei.it.xinsheng.lib.publics.widget.carddetail.NewCardDetailActivity;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.IAttachListable;
import com.huawei.it.xinsheng.lib.publics.widget.commonhodler.list.IListItemBaseable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import z.td.component.bean.base.BaseBean;

/**
 * A thread as a board's thread list gives it. "sign" lists the thread's kinds separated by commas
 * (image, attach, video, recommend, vote, question, debate, ...; "89" marks a question thread);
 * activity and PK threads carry their "activity" and "pkInfo" parts; the two cursor times page the
 * list.
 */
public class ModuleResult extends BaseBean implements IListItemBaseable, IAttachListable {

    /**
     * The two values of type; other classes read them through getTypeAllthreads and
     * getTypeMythreads.
     */
    private static final int TYPE_ALLTHREADS = 0;
    private static final int TYPE_MYTHREADS = 1;

    /**
     * Public and null until filled. The exception is attach, which starts as an empty list.
     */
    public String tid;
    public String fid;
    public String boardName;
    public String title;
    public String summary;
    public String author;
    public String faceurl;
    public String time;
    public String replies;
    public String views;
    public String tclass;
    public String sign;
    public String topicType;
    public String is_share;
    /**
     * Both are false until set; circle alone decides whether open goes to the circle post screen.
     */
    public boolean lock;
    public String hide;
    public boolean circle;
    public String voiceUrl;
    public List<AttachResult> attach = new ArrayList<>();
    public LastPost lastPost;
    public String lastTidcTime;
    public String lastTidrTime;
    public String num_entry;
    public String full_entry;
    public String e_time;
    public Activity activity;
    public String voteCount;
    public PkInfo pkInfo;
    public String ideaCount;
    public String expire_date;
    public String expire_status;

    private int type = TYPE_ALLTHREADS;
    private String plateFid;
    private boolean openLine;

    /** Opens the thread, or a circle card on the circle post screen. */
    public void open(Context context) {
        // The circle check runs first, so a circle thread whose sign also holds 89 still opens on
        // the circle post screen.
        if (isCircleCard()) {
            ActivitySkipUtils.circleCardDetailSkip(context, tid);
        } else {
            // The mode is 2 for a thread whose sign holds "89" and 1 for any other thread.
            NewCardDetailActivity.skip(context, tid, isAnswer() ? 2 : 1);
        }
    }

    private boolean isAnswer() {
        return hasSign("89");
    }

    /** Whether the thread's signs (comma-separated) hold s. */
    private boolean hasSign(String s) {
        // Splitting on "," matches whole entries. With sign "image,89", hasSign("89") is true but
        // hasSign("8") is false. With "image, 89" the entry is " 89", so "89" does not match. A
        // null or empty sign holds nothing.
        return !TextUtils.isEmpty(sign) && Arrays.asList(sign.split(",")).contains(s);
    }

    /** One or two images: the row shows the first beside its text; else they go under it. */
    public boolean isSmallImgType() {
        // The count decides: 0 attachments gives false, 1 or 2 gives true, and 3 or more fail the
        // size < 3 test.
        return !getAttach().isEmpty() && getAttach().size() < 3;
    }

    /**
     * Activity and PK threads are known by their parts being present, not by a sign; vote threads
     * by the "vote" entry in sign.
     */
    public boolean isActivityCard() {
        return activity != null;
    }

    public boolean isVoteCard() {
        return hasSign("vote");
    }

    public boolean isPkCard() {
        return pkInfo != null;
    }

    public boolean isCircleCard() {
        return circle;
    }

    public String getTid() {
        return tid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /** The board whose list shows the thread. */
    public void setPlateFid(String plateFid) {
        this.plateFid = plateFid;
    }

    public String getTitle() {
        return title;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getTclass() {
        return tclass;
    }

    public String getSign() {
        return sign;
    }

    public String getTopicType() {
        return topicType;
    }

    public String getIs_share() {
        return is_share;
    }

    public boolean isLock() {
        return lock;
    }

    public String getHide() {
        return hide;
    }

    @Override
    public List<AttachResult> getAttach() {
        return attach;
    }

    public LastPost getLastPost() {
        return lastPost;
    }

    public String getLastTidcTime() {
        return lastTidcTime;
    }

    public String getLastTidrTime() {
        return lastTidrTime;
    }

    public String getNum_entry() {
        return num_entry;
    }

    public String getFull_entry() {
        return full_entry;
    }

    public String getE_time() {
        return e_time;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public PkInfo getPkInfo() {
        return pkInfo;
    }

    public String getIdeaCount() {
        return ideaCount;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getExpire_status() {
        return expire_status;
    }

    public int getType() {
        return type;
    }

    /**
     * zsetDescStr treats only TYPE_MYTHREADS differently; any other int shows the all-threads
     * look.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both return the constants, not this thread's type; compare getType() with them.
     */
    public int getTypeMythreads() {
        return TYPE_MYTHREADS;
    }

    public int getTypeAllthreads() {
        return TYPE_ALLTHREADS;
    }

    /** Separator rows come with the thread, so its own closing line is left out. */
    public void setOpenLine(boolean openLine) {
        this.openLine = openLine;
    }

    @Override
    public boolean isCloseLine() {
        // Reports the value given to setOpenLine unchanged; false until set.
        return openLine;
    }

    @Override
    public boolean zgetInfo(Context context, TextView tv_info) {
        // thread_info is given views first and replies second, so its placeholders must follow
        // that order.
        tv_info.setText(context.getString(R.string.thread_info, views, replies));
        return true;
    }

    @Override
    public boolean zsetTitleStr(Context context, TextView tv_title) {
        tv_title.setText(title);
        return true;
    }

    @Override
    public boolean isShowArrow() {
        return false;
    }

    @Override
    public boolean zsetAuthorName(Context context, TextView tv_author_name, ImageView userLevel) {
        tv_author_name.setText(author);
        return true;
    }

    @Override
    public boolean zsetDescStr(Context context, TextView tv_desc) {
        // The my-threads look never shows a summary. An empty or null summary also leaves the
        // description unset.
        if (TextUtils.isEmpty(summary) || type == TYPE_MYTHREADS) {
            return false;
        }
        tv_desc.setText(summary);
        return true;
    }

    @Override
    public String zgetFromurl() {
        // A thread gives no source link, avatar boxes, superscript or root style, so these return
        // null or false.
        return null;
    }

    @Override
    public boolean isShowFaceIcon() {
        return !TextUtils.isEmpty(faceurl);
    }

    @Override
    public String zgetFaceurl() {
        return faceurl;
    }

    @Override
    public String zgetVoiceUrl() {
        return voiceUrl;
    }

    @Override
    public String zgetTime() {
        return time;
    }

    @Override
    public String zgetBigAvatarBoxUrl() {
        return null;
    }

    @Override
    public String zgetSmallAvatarBoxUrl() {
        return null;
    }

    @Override
    public boolean zsetSuperscriptData(Context mContext, IListItemBaseable data, ImageView content_superscript) {
        return false;
    }

    @Override
    public boolean zsetRootViewStyle(Context mContext, IListItemBaseable data, View ll_content) {
        return false;
    }

    /** The thread's last reply, shown as a row of its own under the thread. */
    public static class LastPost extends BaseBean {
        public String author;
        public String message;
        public String time;
        private String tid;
        /**
         * Copies of the thread's tid and of the circle and answer flags that open routes by, held
         * on the reply itself.
         */
        private boolean circleCard;
        private boolean ansWer;

        /** A reply with an author and a text. */
        public boolean isValidData() {
            // Both author and message must be non-empty; a reply with only one of them is not
            // valid.
            return !TextUtils.isEmpty(author) && !TextUtils.isEmpty(message);
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTid() {
            return tid;
        }

        public void setCircleCard(boolean circleCard) {
            this.circleCard = circleCard;
        }

        public boolean isCircleCard() {
            return circleCard;
        }

        public void setAnsWer(boolean ansWer) {
            this.ansWer = ansWer;
        }

        public boolean isAnsWer() {
            return ansWer;
        }
    }

    /** The sign-up of an activity thread. */
    public static class Activity extends BaseBean {
        public String endTime;
        public String numEntry;
        public String fullEntry;

        public String getEndTime() {
            return endTime;
        }

        public String getNumEntry() {
            return numEntry;
        }

        public String getFullEntry() {
            return fullEntry;
        }
    }

    /** The two sides of a PK (debate) thread and their votes. */
    public static class PkInfo extends BaseBean {
        public PkOpinions pkOpinions;
        /**
         * The counts are text, while the percents are floats stored as given; nothing here derives
         * one from the other.
         */
        public String pkYesCount;
        public String pkNoCount;
        public float pkYesPercent;
        public float pkNoPercent;

        public PkOpinions getPkOpinions() {
            return pkOpinions;
        }

        public String getPkYesCount() {
            return pkYesCount;
        }

        public String getPkNoCount() {
            return pkNoCount;
        }

        public float getPkYesPercent() {
            return pkYesPercent;
        }

        public float getPkNoPercent() {
            return pkNoPercent;
        }
    }

    /**
     * The texts of the PK's two sides, read through the public fields since there are no getters.
     */
    public static class PkOpinions extends BaseBean {
        public String opinion1;
        public String opinion2;
    }
}
