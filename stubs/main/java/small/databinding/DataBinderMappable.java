package small.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Stand-in for the Small plug-in loader's data-binding hook (not served by any Maven registry):
 * the loader looks up each plug-in's DataBinderMapper through this interface.
 */
public interface DataBinderMappable {

    String convertBrIdToString(int id);

    ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    int getLayoutId(String tag);
}
