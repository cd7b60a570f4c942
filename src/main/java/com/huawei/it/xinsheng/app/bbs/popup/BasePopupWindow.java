/*
 * Base PopupWindow that builds its content during construction and holds back the touch, focus and
 * outside-touch flags until it is shown. Subclasses build views in initContentView and wire them
 * in initListener; both are called from the constructor before subclass field initializers run.
 * The overridden setters only record the flags, and each show method calls initCondition, which
 * passes them to PopupWindow and calls update().
 */
package com.huawei.it.xinsheng.app.bbs.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/***
 * 显示时才应用触摸、焦点设置的PopupWindow基类
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Context context;
    protected View root = null;
    protected int mode;
    protected static final int MODE_DAY = 0x11;
    protected static final int MODE_NIGHT = 0x12;
    private boolean isTouchable = true;
    private boolean isOutsideTouchable = true;
    private boolean isFocusable = true;

    /***
     * 构造函数
     *
     * @param context 上下文
     * @param mode    模式
     */
    public BasePopupWindow(Context context, int mode) {
        super(context, null, 0);
        this.context = context;
        this.mode = mode;
        // Called from the constructor, so subclass fields assigned in these hooks must not have
        // initializers, which would run later and overwrite them.
        initContentView();
        initListener();
    }

    /***
     * 构造函数
     *
     * @param context  上下文
     * @param attrs    资源属性
     * @param defStyle 样式
     */
    public BasePopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // This constructor always uses day mode.
        this.mode = MODE_DAY;
        initContentView();
        initListener();
    }

    /***
     * 显示PopupWindow
     *
     * @param parent 父布局
     */
    protected void showLocation(final View parent) {
        showLocation(parent, 0, 0);
    }

    protected void showLocation(final View parent, int x, int y) {
        super.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        initCondition();

    }


    protected void showDropDown(final View parent, int x, int y) {
        super.showAsDropDown(parent, x, y);
        initCondition();
    }

    protected void showDropDown(final View parent) {
        showDropDown(parent, 0, 0);
    }

    /**
     * The flags all default to true; a setter called while the window is showing takes effect only
     * at the next show, since the setters never call update().
     */
    protected void initCondition() {
        super.setTouchable(isTouchable);
        super.setFocusable(isFocusable);
        super.setOutsideTouchable(isOutsideTouchable);
        super.update();
    }

    @Override
    public void setTouchable(boolean touchable) {
        isTouchable = touchable;
    }

    @Override
    public void setOutsideTouchable(boolean outsideTouchable) {
        isOutsideTouchable = outsideTouchable;
    }

    @Override
    public void setFocusable(boolean focusable) {
        isFocusable = focusable;
    }

    /***
     * 初始化控件
     */
    protected abstract void initContentView();

    /***
     * 初始化事件
     */
    protected abstract void initListener();
}
