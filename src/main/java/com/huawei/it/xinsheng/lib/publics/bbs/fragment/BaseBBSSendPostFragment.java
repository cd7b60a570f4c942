/*
 * Runs the post form: a subclass's getSign() picks a new thread of that kind, or a reply when it
 * returns null. A reply hides the subject and posts to forum/reply; a thread posts to
 * forum/newThread and adds subject and sign. initContentView fills the target fields from a saved
 * draft or the screen's arguments. onPause saves unsent text as JSON in SharedPreferences, and a
 * successful send sets sent and removes the draft so it is not saved again.
 */
package com.huawei.it.xinsheng.lib.publics.bbs.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.request.Requester;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;

/**
 * The post form: a new thread of the subclass's kind (sign) in board fid with category tclass,
 * or a reply to thread tid quoting adduction_content. Its extras are those of the screen (card_tid,
 * fid, tclass; tid, fid, tclass, adduction_content; or draftId). A form left unsent is kept as a
 * draft under an id, which draftId reopens.
 */
public abstract class BaseBBSSendPostFragment extends AppBaseFragment {

    /**
     * Preferences file that holds the "lastId" counter and one JSON draft string per numeric id.
     */
    private static final String DRAFTS = "bbs_post_drafts";
    /**
     * These keys are copied into target and then go into every post and every saved draft.
     */
    private static final String[] TARGET_KEYS = {"card_tid", "tid", "fid", "tclass", "adduction_content"};

    /**
     * After initContentView, every key in TARGET_KEYS is here, with "" when neither the draft nor
     * the arguments give a value.
     */
    private final Map<String, String> target = new LinkedHashMap<>();
    /**
     * 0 means no draft id yet; ids handed out start at 1.
     */
    private int draftId;
    /**
     * Set only on a success answer (code 1), so onPause stops saving drafts.
     */
    private boolean sent;
    private EditText subject;
    private EditText message;

    /** The sign (kind) of the new thread, or null for a reply. */
    protected abstract String getSign();

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        View view = inflate(R.layout.post_send_fragment);
        subject = (EditText) view.findViewById(R.id.post_subject);
        message = (EditText) view.findViewById(R.id.post_message);
        TextView quote = (TextView) view.findViewById(R.id.post_quote);
        draftId = getArgumentValues("draftId", 0);
        JSONObject draft = new JSONObject();
        try {
            // An id with no saved entry reads "{}", which gives an empty draft, so every field
            // falls back to the arguments.
            if (draftId != 0) {
                draft = new JSONObject(drafts().getString(String.valueOf(draftId), "{}"));
            }
        } catch (JSONException e) {
            // On malformed JSON, draft stays the empty object and the id is reset, so the next
            // pause saves under a new id.
            draftId = 0;
        }
        for (String key : TARGET_KEYS) {
            // The draft wins over the argument: draft {"fid":"12"} with argument fid "7" gives
            // "12".
            target.put(key, draft.optString(key, getArgumentValues(key, "")));
        }
        subject.setText(draft.optString("subject"));
        message.setText(draft.optString("message"));
        subject.setVisibility(getSign() == null ? View.GONE : View.VISIBLE);
        quote.setText(target.get("adduction_content"));
        quote.setVisibility(TextUtils.isEmpty(target.get("adduction_content")) ? View.GONE : View.VISIBLE);
        return view;
    }

    /** Sends the post; success closes the screen, an empty form gets a toast. */
    public void send() {
        String title = subject.getText().toString().trim();
        String text = message.getText().toString().trim();
        // A reply needs only text; a new thread also needs a subject. Both are checked after
        // trimming, so spaces alone count as empty.
        if (text.isEmpty() || (getSign() != null && title.isEmpty())) {
            ToastEngine.$(R.string.post_empty);
            return;
        }
        // Copied so that adding message, subject and sign leaves target unchanged for later
        // drafts.
        Map<String, String> params = new LinkedHashMap<>(target);
        params.put("message", text);
        if (getSign() != null) {
            params.put("subject", title);
            params.put("sign", getSign());
        }
        String url = UrlManager.phpUrlMobile("forum", getSign() == null ? "reply" : "newThread");
        Requester.postJson(url, params, new ZBaseCallImpl<JSONObject>() {
            @Override
            public void onResponseClass(JSONObject response) {
                // On a code other than 1 the server's desc is shown, and the form and draft are
                // left as they are.
                if (response.optInt("code") != 1) {
                    ToastEngine.$(response.optString("desc"));
                    return;
                }
                // Set before finish() so the onPause that follows does not save the sent text
                // again.
                sent = true;
                if (draftId != 0) {
                    drafts().edit().remove(String.valueOf(draftId)).apply();
                }
                ToastEngine.$(R.string.post_sent);
                // The answer may arrive after the fragment has left its activity.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                // The form keeps its text, so the next onPause saves it as a draft.
                ToastEngine.$(R.string.post_failed);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        String title = subject.getText().toString();
        String text = message.getText().toString();
        // Text is saved untrimmed; a draft is skipped only when both fields are blank.
        if (sent || (title.trim().isEmpty() && text.trim().isEmpty())) {
            return;
        }
        SharedPreferences drafts = drafts();
        SharedPreferences.Editor editor = drafts.edit();
        if (draftId == 0) {
            // Next id is lastId + 1: with lastId 3 this draft gets 4, and 4 is stored as the new
            // lastId in the same edit.
            draftId = drafts.getInt("lastId", 0) + 1;
            editor.putInt("lastId", draftId);
        }
        // Builds the JSON from target's current entries.
        JSONObject draft = new JSONObject(target);
        try {
            draft.put("subject", title).put("message", text);
        } catch (JSONException e) {
            // Wraps the checked exception from put.
            throw new IllegalStateException(e);
        }
        // apply() writes the counter and the draft together in one commit, in the background.
        editor.putString(String.valueOf(draftId), draft.toString()).apply();
    }

    /**
     * Uses the application context, so every post screen shares the same drafts file.
     */
    private SharedPreferences drafts() {
        return getActivity().getApplicationContext().getSharedPreferences(DRAFTS, Context.MODE_PRIVATE);
    }
}
