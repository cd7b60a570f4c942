/*
 * Popup of action buttons for one answer floor: accept, copy, comment, ding, pump, answer and
 * delete. The base constructor builds a view as wide as the screen and registers this class as the
 * click handler for every button. Callers then hide the buttons that don't apply, bind a listener
 * with the floor data through setAnswerClickListener, and show the window. Each click forwards the
 * bound data to the matching listener method.
 */
package com.huawei.it.xinsheng.app.bbs.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.bean.AnswerFloorResult;

/***
 * 回答楼层的操作弹窗
 */
public class AnswerClickableWindow extends BasePopupWindow implements View.OnClickListener {
    /**
     * These views are assigned in initContentView, which runs inside the super constructor; a
     * field initializer here would run afterwards and reset them to null.
     */
    private TextView tvAccept;
    private TextView tvCopy;
    private TextView tvComment;
    private TextView tvDing;
    private TextView tvPump;
    private TextView tvAnswer;
    private TextView tvDelete;
    //初始化数据
    private AnswerFloorResult data;
    //Listener
    private AnswerClickListener mAnswerClickListener = null;

    /***
     * 构造函数
     *
     * @param context 上下文
     * @param mode    模式
     */
    public AnswerClickableWindow(Context context, int mode) {
        // Content and listeners are already built when this returns, through the base constructor.
        super(context, mode);
    }

    /***
     * 构造函数
     *
     * @param context  上下文
     * @param attrs    资源属性
     * @param defStyle 样式
     */
    public AnswerClickableWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /***
     * 在parent的某个位置显示
     *
     * @param parent parent
     * @param x      x方向的偏移量
     * @param y      y方向的偏移量
     */
    @Override
    public void showLocation(View parent, int x, int y) {
        // Overrides only to make the protected base method public; the base shows at the offset
        // with no gravity and then applies the deferred touch flags.
        super.showLocation(parent, x, y);
    }

    /***
     * 在parent的正下方显示
     *
     * @param parent parent
     */
    @Override
    public void showDropDown(View parent) {
        // Public wrapper for the base drop-down with zero offsets.
        super.showDropDown(parent);
    }

    /***
     * 初始化布局
     */
    @Override
    protected void initContentView() {
        // Width is the default display's full pixel width, read through WindowManager, so the
        // popup spans the screen horizontally.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        int w = dm.widthPixels;
        setWidth(w);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        // Inflated with no parent, so the root's layout params are not applied; the size comes
        // from setWidth and setHeight above.
        root = LayoutInflater.from(context).inflate(R.layout.answer_clickable_view, null);
        tvAccept = (TextView) root.findViewById(R.id.tv_click_accept);
        tvCopy = (TextView) root.findViewById(R.id.tv_click_copy);
        tvComment = (TextView) root.findViewById(R.id.tv_click_comment);
        tvDelete = (TextView) root.findViewById(R.id.tv_click_deletepid);
        tvDing = (TextView) root.findViewById(R.id.tv_click_ding);
        tvPump = (TextView) root.findViewById(R.id.tv_click_pump);
        tvAnswer = (TextView) root.findViewById(R.id.tv_click_answer);
        setContentView(root);
    }

    /***
     * 初始化事件
     */
    @Override
    protected void initListener() {
        tvAccept.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvDing.setOnClickListener(this);
        tvPump.setOnClickListener(this);
        tvAnswer.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    /***
     * 隐藏采纳按钮
     */
    public void setAcceptUseable() {
        // GONE removes the button from layout; no method here makes it visible again, so a hidden
        // button stays hidden for this window's lifetime.
        tvAccept.setVisibility(View.GONE);
        // Requests a new layout pass so the space of the removed button is given back.
        root.requestLayout();
    }

    /***
     * 隐藏追问按钮
     */
    public void setPumpUseable() {
        tvPump.setVisibility(View.GONE);
        root.requestLayout();
    }

    /* 隐藏回答按钮 */
    public void setAnswerUseable() {
        tvAnswer.setVisibility(View.GONE);
        root.requestLayout();
    }

    /***
     * 隐藏复制按钮
     */
    public void setCopyNUseable() {
        tvCopy.setVisibility(View.GONE);
        root.requestLayout();
    }

    /* 隐藏删除按钮 */
    public void setDeleteUseable() {
        tvDelete.setVisibility(View.GONE);
        root.requestLayout();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; with no listener set a click does nothing, and the window is not
        // dismissed here.
        int viewId = v.getId();

        if (viewId == R.id.tv_click_accept) {
            if (mAnswerClickListener != null) {
                // data is whatever setAnswerClickListener bound last, and null if it was never
                // called.
                mAnswerClickListener.onAccept(data);
            }
        } else if (viewId == R.id.tv_click_copy) {
            if (mAnswerClickListener != null) {
                mAnswerClickListener.onCopy(data);
            }
        } else if (viewId == R.id.tv_click_comment) {
            if (mAnswerClickListener != null) {
                mAnswerClickListener.onComment(data);
            }
        } else if (viewId == R.id.tv_click_ding) {
            if (mAnswerClickListener != null) {
                mAnswerClickListener.onDing(data);
            }
        } else if (viewId == R.id.tv_click_pump) {
            if (mAnswerClickListener != null) {
                mAnswerClickListener.onPump(data);
            }
        } else if (viewId == R.id.tv_click_answer) {
            if (mAnswerClickListener != null) {
                mAnswerClickListener.onAnswer(data);
            }
        } else if (viewId == R.id.tv_click_deletepid) {
            if (mAnswerClickListener != null) {
                mAnswerClickListener.onDelete(data);
            }
        }
    }

    /***
     * 监听事件
     *
     * @param listener 监听
     * @param data     数据
     */
    public void setAnswerClickListener(AnswerClickListener listener, AnswerFloorResult data) {
        // Listener and data are replaced together, so rebinding with another floor makes later
        // clicks report that floor.
        mAnswerClickListener = listener;
        this.data = data;
    }

    /**
     * Callbacks receive the floor bound through setAnswerClickListener, one method per button.
     */
    public interface AnswerClickListener {
        /* 采纳 */
        void onAccept(AnswerFloorResult data);

        /* 复制 */
        void onCopy(AnswerFloorResult data);

        /* 评论 */
        void onComment(AnswerFloorResult data);

        /* 删除 */
        void onDelete(AnswerFloorResult data);

        /* 追问 */
        void onPump(AnswerFloorResult data);

        /* 回答 */
        void onAnswer(AnswerFloorResult data);

        /* 顶 */
        void onDing(AnswerFloorResult data);

    }
}
