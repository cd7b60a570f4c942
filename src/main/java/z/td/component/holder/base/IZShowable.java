package z.td.component.holder.base;

import android.view.View;

/**
 * A content view wrapped with its states: loading, empty, error (with a retry) and shown.
 */
public interface IZShowable {

    /**
     * The wrapper to place in the layout instead of the content view itself.
     */
    View getRootViewZshow();

    void setStateLoading();

    void setStateEmpty();

    void setStateError(String msg);

    void setStateSuccess();

    /** Called when the user taps the error text to try again. */
    void onErrorRetry();
}
