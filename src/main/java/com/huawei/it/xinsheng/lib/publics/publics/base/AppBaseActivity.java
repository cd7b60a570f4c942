package com.huawei.it.xinsheng.lib.publics.publics.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.config.ModeInfo;

/**
 * Base of the app's screens: an action bar (back button, title, right buttons) above the content
 * layout the subclass names; the subclass builds its views, data and listeners in that order.
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so no view of the screen can be found here yet.
        onCreatePre(savedInstanceState);
        setContentView(R.layout.xs_activity_base);
        ViewGroup content = (ViewGroup) findViewById(R.id.xs_content);
        // The layout goes into xs_content before initContentView, so the subclass can find its
        // views there.
        LayoutInflater.from(this).inflate(getContentLayoutId(), content, true);
        // isShowActionBar is asked only once; changing its answer later neither hides nor shows
        // the bar.
        findViewById(R.id.xs_actionbar).setVisibility(isShowActionBar() ? View.VISIBLE : View.GONE);
        initContentView(savedInstanceState);
        // Day mode is read once, so the action bar and the day/night hook always agree.
        boolean isDay = ModeInfo.isDay();
        initActionBarView(isDay);
        initDayOrNight(isDay);
        // Data and listeners come after the day/night look, so colours set while loading the data
        // are not overwritten.
        initViewData();
        initViewListener();
        performPv();
        onCreateAfter(savedInstanceState);
    }

    /** Hook run before the screen builds its views. */
    protected void onCreatePre(Bundle savedInstanceState) {
    }

    /** Hook run after the screen has built its views, data and listeners. */
    protected void onCreateAfter(Bundle savedInstanceState) {
    }

    protected abstract int getContentLayoutId();

    protected void initContentView(Bundle savedInstanceState) {
    }

    protected void initViewData() {
    }

    protected void initViewListener() {
    }

    /**
     * This wires the back button; an override that skips super leaves the button without an
     * action.
     */
    protected void initActionBarView(boolean isDay) {
        listenBackBtn(null);
    }

    protected void initDayOrNight(boolean isDay) {
    }

    /** Page-view hook of the analytics; nothing is tracked here. */
    protected void performPv() {
    }

    protected boolean isShowActionBar() {
        return true;
    }

    /** Whether a swipe to the left may close the screen; no screen here closes on a swipe. */
    public void setIsFinishLeft(boolean isFinishLeft) {
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleView = (TextView) findViewById(R.id.tv_actionbar_title);
        // This is null before the base layout is set, as in onCreatePre; then only the window
        // title changes.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // This goes through setTitle(CharSequence), so the action bar title changes too.
        setTitle(getString(titleId));
    }

    /** The back button's action; null keeps the default, onBackPressed. */
    public void listenBackBtn(View.OnClickListener listener) {
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            };
        }
        findViewById(R.id.btn_back).setOnClickListener(listener);
    }

    /** Shows the right button with the given background. */
    public void setRightBtnBg(int drawableId) {
        View button = findViewById(R.id.btn_right);
        button.setBackgroundResource(drawableId);
        button.setVisibility(View.VISIBLE);
    }

    public void listenRightBtn(View.OnClickListener listener) {
        findViewById(R.id.btn_right).setOnClickListener(listener);
    }

    /** Whether the screen sets the status bar's look itself. */
    protected boolean isChangeSysStatusBar() {
        return false;
    }

    public void listenRightBtn2(View.OnClickListener listener) {
        findViewById(R.id.btn_right_2).setOnClickListener(listener);
    }

    public void setRightBtn2Text(int textId) {
        setRightBtn2Text(getText(textId));
    }

    public void setRightBtn2Text(CharSequence text) {
        Button button = (Button) findViewById(R.id.btn_right_2);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
    }

    public void setRightBtn2Width() {
        // The params change in place without a layout request, so the new width shows at the next
        // layout pass.
        findViewById(R.id.btn_right_2).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setRightBtn2BgTransparent() {
        findViewById(R.id.btn_right_2).setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    public void listenRightBtn3(View.OnClickListener listener) {
        findViewById(R.id.btn_right_3).setOnClickListener(listener);
    }

    public void setRightBtn3Text(int textId) {
        Button button = (Button) findViewById(R.id.btn_right_3);
        button.setText(textId);
        button.setVisibility(View.VISIBLE);
    }

    public void listenLeftTv(View.OnClickListener listener) {
        findViewById(R.id.tv_left).setOnClickListener(listener);
    }

    public void listenRightTv(View.OnClickListener listener) {
        findViewById(R.id.tv_right).setOnClickListener(listener);
    }

    /** Shows the loading indicator over the content until endLoading(). */
    public void startLoading() {
        View loading = findViewById(R.id.xs_loading);
        // The indicator is made once and found again by its id, so repeated calls reuse it.
        if (loading == null) {
            loading = new android.widget.ProgressBar(this);
            loading.setId(R.id.xs_loading);
            ((ViewGroup) findViewById(R.id.xs_content)).addView(loading, new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        loading.setVisibility(View.VISIBLE);
        // This keeps it drawn above content views added after it.
        loading.bringToFront();
    }

    public void endLoading() {
        View loading = findViewById(R.id.xs_loading);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /** Hook run when the screen closes through finish(); nothing here. */
    protected void normalFinishActivity() {
    }

    /** Hook run when a swipe closes the screen; this base has no swipe to close, so it never runs. */
    protected void gestureFinishActivity() {
    }

    @Override
    public void finish() {
        // This runs before the screen closes, and only through finish(); a screen the system
        // destroys without finish() skips it.
        normalFinishActivity();
        super.finish();
    }
}
