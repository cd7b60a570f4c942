package z.td.component.holder.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;

/**
 * Wraps a content view with a state view; tapping the state view calls onErrorRetry.
 */
public class ZShowView implements IZShowable {

    private final FrameLayout root;
    private final View content;
    private final TextView state;

    public ZShowView(Context context, View content) {
        this.content = content;
        root = new FrameLayout(context);
        root.addView(content);
        state = new TextView(context);
        state.setGravity(Gravity.CENTER);
        state.setVisibility(View.GONE);
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onErrorRetry();
            }
        });
        root.addView(state);
    }

    @Override
    public View getRootViewZshow() {
        return root;
    }

    @Override
    public void setStateEmpty() {
        state.setText(R.string.list_state_empty);
        state.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    /** Called when the state view is tapped: shows the content again. */
    public void onErrorRetry() {
        state.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}
