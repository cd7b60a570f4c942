/*
 * Wraps a content view in a frame with a full-size state text over it, white-backed so that it
 * hides the content while shown. Each setState call sets the text and an error flag together, and
 * the overlay's click runs onErrorRetry only while that flag is set. setStateSuccess hides the
 * overlay and clears the flag.
 */
package z.td.component.holder.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

/**
 * Wraps a content view: a state text (loading, empty, error) can cover it; a tap on the error text
 * calls onErrorRetry.
 */
public class ZShowView implements IZShowable {

    private final Context context;
    private final FrameLayout root;
    private final TextView stateView;
    /**
     * True only while the error text is shown.
     */
    private boolean error;

    public ZShowView(Context context, View content) {
        this.context = context;
        root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextColor(context.getResources().getColor(R.color.list_state_text));
        stateView.setBackgroundColor(context.getResources().getColor(R.color.white));
        stateView.setVisibility(View.GONE);
        // Having a click listener makes the overlay clickable, so taps in any visible state do not
        // reach the content beneath.
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (error) {
                    onErrorRetry();
                }
            }
        });
        root.addView(stateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getRootViewZshow() {
        return root;
    }

    @Override
    public void setStateLoading() {
        show(context.getString(R.string.list_state_loading), false);
    }

    @Override
    public void setStateEmpty() {
        show(context.getString(R.string.list_state_empty), false);
    }

    @Override
    public void setStateError(String msg) {
        // msg is formatted into the error string.
        show(context.getString(R.string.list_state_error, msg), true);
    }

    @Override
    public void setStateSuccess() {
        error = false;
        stateView.setVisibility(View.GONE);
    }

    @Override
    public void onErrorRetry() {
        // By default a retry just shows the loading text; to reload, override this.
        setStateLoading();
    }

    private void show(String text, boolean isError) {
        error = isError;
        stateView.setText(text);
        stateView.setVisibility(View.VISIBLE);
    }
}
