/*
 * Screen for writing a report against a forum post. On creation it reads the post identifiers from
 * the launching intent. A click on the send button checks the text length, disables the button and
 * hands off to the inner handler. The handler checks the network, builds the request parameters
 * from the stored identifiers and the typed text, and sends a JSON request. The button is enabled
 * again on every failure path, and the screen closes on success.
 */
package com.huawei.it.xinsheng.app.bbs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.it.xinsheng.lib.publics.bbs.bean.param.InformEnlegalityBbsUrlParam;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseActivity;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.utils.NetUtils;

/**
 * 举报内容的输入界面
 */

public class BbsInformActivity extends AppBaseActivity implements View.OnClickListener {
    private LinearLayout root;
    private EditText edt_inform_content;
    private Button btn_inform;

    Intent intent;
    private InformHandler handler = new InformHandler();

    /**
     * The empty default does not hold, because initViews assigns the "tid" extra directly, and
     * that may be null.
     */
    private String tid = "";
    private String fid;
    private String page;
    private String floor;
    private String maskId;
    private String fmaskId;

    private void initViews() {
        root = (LinearLayout) findViewById(R.id.inform_root);
        edt_inform_content = (EditText) findViewById(R.id.edt_inform_content);
        btn_inform = (Button) findViewById(R.id.btn_inform);
        btn_inform.setBackgroundResource(R.drawable.selector_181c00_button_ff6400_bg);
        intent = getIntent();
        tid = intent.getStringExtra("tid");
        fid = intent.getStringExtra("fid");
        page = intent.getStringExtra("p");
        // Floor stays null when the extra is missing or empty; otherwise every "楼" character is
        // removed, so "12楼" becomes "12".
        if (!TextUtils.isEmpty(intent.getStringExtra("floor"))) {
            floor = intent.getStringExtra("floor").replace("楼", "");
        }
        maskId = intent.getStringExtra("maskId");
        fmaskId = intent.getStringExtra("fmaskId");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_inform) {
            prepareInform();
        }
    }

    /**
     * Length is measured after trimming, so text made only of spaces counts as empty. Accepted
     * lengths are 1 to 499: 499 characters are sent, while 500 gets the limit toast.
     */
    private void prepareInform() {
        int length = edt_inform_content.getText().toString().trim().length();
        int inputMaxLength = 500;
        if (length == 0) {
            ToastEngine.$(R.string.input_inform_content_null);
        } else if (length < inputMaxLength) {
            // The button stays unclickable until the network-error branch, an error response or a
            // non-success code enables it again, which blocks duplicate submissions while a
            // request is pending.
            btn_inform.setClickable(false);
            handler.inform();
        } else {
            ToastEngine.$(R.string.input_remark_content_limit);
        }
    }

    @Override
    protected void initActionBarView(boolean isDay) {
        super.initActionBarView(isDay);
        setTitle(R.string.inform_title);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_user_inform;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViewListener() {
        listenBackBtn(this);
        btn_inform.setOnClickListener(this);
        // The listener consumes Enter on key-down and appends a newline at the end of the text,
        // not at the cursor, then moves the cursor to the end. The newlines are stripped again
        // before sending.
        edt_inform_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isConsume = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    edt_inform_content.setText(edt_inform_content.getText().toString() + "\n");
                    edt_inform_content.setSelection(edt_inform_content.getText().length());
                    isConsume = true;
                }
                return isConsume;
            }
        });
    }

    @Override
    protected void initDayOrNight(boolean isDay) {
        super.initDayOrNight(isDay);
    }

    /**
     * The handler is built in a field initializer while the activity is constructed, so it binds
     * to that thread's looper. handleMessage then runs there and may touch the views directly.
     */
    @SuppressLint("HandlerLeak")
    class InformHandler extends Handler {
        private final int INFORM = 0;
        private final int NETWORK_ERROR = 2;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INFORM:
                    // When there is no connection, a NETWORK_ERROR message is queued instead of
                    // sending; that branch re-enables the button.
                    if (!NetUtils.isNetworkConnected(BbsInformActivity.this)) {
                        handler.sendEmptyMessage(NETWORK_ERROR);
                        return;
                    }
                    // Newlines are removed after trimming, so multi-line text is sent as a single
                    // line.
                    String content = edt_inform_content.getText().toString().trim().replace("\n", "");
                    InformEnlegalityBbsUrlParam informUrlParam = new InformEnlegalityBbsUrlParam();
                    informUrlParam.setTid(tid);
                    informUrlParam.setFid(fid);
                    informUrlParam.setP(page);
                    informUrlParam.setFloor(floor);
                    informUrlParam.setMaskId(maskId);
                    informUrlParam.setFmaskId(fmaskId);
                    informUrlParam.setContent(content);
                    // The parameters reach the server as the string form of the parameter map,
                    // appended to the endpoint URL.
                    String informUrl = UrlManager.phpUrlMobile("Notify", "addDenounce") + informUrlParam.getPostMap().toString();
                    Requester.reqJson(BbsInformActivity.this, informUrl, new ZBaseCallImpl<JSONObject>() {
                        @Override
                        public void onResponseClass(@NonNull JSONObject jsonObject) {
                            super.onResponseClass(jsonObject);
                            // A missing code defaults to 0, so only an explicit 1 counts as
                            // success.
                            int code = jsonObject.optInt("code", 0);
                            if (code == 1) {
                                // Two toasts are shown on success: the fixed success text, then
                                // the server's desc, which falls back to the same text.
                                ToastEngine.$(R.string.inform_success);
                                ToastEngine.$(jsonObject.optString("desc", getString(R.string.inform_success)));
                                BbsInformActivity.this.finish();
                            } else {
                                btn_inform.setClickable(true);
                                ToastEngine.$(jsonObject.optString("desc", getString(R.string.inform_error)));
                            }
                        }

                        @Override
                        public void onErrorResponse(int code, @NonNull String msg) {
                            super.onErrorResponse(code, msg);
                            btn_inform.setClickable(true);
                            ToastEngine.$(R.string.inform_error);
                        }
                    });
                    break;
                case NETWORK_ERROR:
                    btn_inform.setClickable(true);
                    ToastEngine.$(R.string.inform_network_error);
                    break;
                default:
                    break;
            }
        }

        /**
         * Only queues the INFORM message; the request itself is built later in handleMessage.
         */
        public void inform() {
            sendEmptyMessage(INFORM);
        }
    }

    @Override
    protected void performPv() {
        super.performPv();
    }

    @Override
    protected void normalFinishActivity() {
        super.normalFinishActivity();
    }

    @Override
    protected void gestureFinishActivity() {
        super.gestureFinishActivity();
    }
}
