package z.td.component.holder.base;

import android.view.View;

/**
 * A content view wrapped with a state view that can cover it (empty).
 */
public interface IZShowable {

    /** The wrapper: the content plus the state view; it goes where the content would go. */
    View getRootViewZshow();

    /** Covers the content with the empty state. */
    void setStateEmpty();
}
