package z.td.component.manager.commonadapter.AbsListView;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of a CommonAdapter: its view, and its child views found once by id.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflated against the parent for its layout params but not attached; the list attaches
        // the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get() finds the holder through this tag, so a convertView passed in must have been made
        // here.
        convertView.setTag(this);
    }

    /** The holder of a recycled row, or of a new one. */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id caches null and is searched again on the next call.
            views.put(viewId, view);
        }
        return (V) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** The text colour of view viewId, from the colour resource colorId. */
    public ViewHolder setTextColor(int viewId, int colorId) {
        TextView view = getView(viewId);
        view.setTextColor(convertView.getResources().getColor(colorId));
        return this;
    }
}
