/*
 * Shows one, two or three side-by-side ListView columns chosen by type, each filled by the
 * listener registered for its index. fill refills a column and then, recursively, every column
 * after it, reading the checked positions of the columns before it as the listener's input.
 * Tapping a row refills the columns after it, and OK reads each column's checked position. All
 * settings are set on one instance by the Builder before show, and onCreateDialog reads them when
 * the dialog is built.
 */
package com.huawei.it.xinsheng.lib.publics.widget.wheelview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.huawei.it.xinsheng.lib.publics.widget.wheelview.adapters.DataWheelAdapter;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.data.Type;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.listener.OnDataSetListener;
import com.huawei.it.xinsheng.lib.publics.widget.wheelview.listener.OnUpdateChangeListener;

/**
 * A picker of one to three linked columns under a title: each column's items come from its
 * listener, given the positions chosen in the columns before it, so choosing in a column fills
 * the ones after it again. OK hands the chosen positions to the call-back.
 */
public class DataPickerDialog extends DialogFragment {

    private String title;
    private Type type = Type.COLUMN_ONE;
    /**
     * Keyed by column index. A listener for an index at or beyond type.columns is never read.
     */
    private final SparseArray<OnUpdateChangeListener> columnListeners = new SparseArray<>();
    private OnDataSetListener callBack;
    private ListView[] columns;

    public void show(Activity activity, String tag) {
        // The activity must be a FragmentActivity, or the cast throws.
        show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getActivity());
        // Every column is 220dp tall, for example 440px at density 2, and the columns share the
        // width equally.
        int height = (int) (220 * getResources().getDisplayMetrics().density);
        columns = new ListView[type.columns];
        for (int i = 0; i < columns.length; i++) {
            final int column = i;
            columns[i] = new ListView(getActivity());
            columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // ListView records the tapped row as checked before it calls this listener, so
                    // fill reads the new choice when it refills the later columns.
                    fill(column + 1);
                }
            });
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        // Needs the columns array built above; it fills every column from the first, each from the
        // default choices of the ones before it.
        fill(0);
        return new AlertDialog.Builder(getActivity()).setTitle(title).setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Always five slots, so the call-back keeps its fixed shape; slots past
                        // type.columns stay 0, and a column with nothing checked (-1) also reports
                        // 0.
                        int[] chosen = new int[5];
                        for (int i = 0; i < columns.length; i++) {
                            chosen[i] = Math.max(0, columns[i].getCheckedItemPosition());
                        }
                        if (callBack != null) {
                            callBack.onDateSet(DataPickerDialog.this, chosen[0], chosen[1], chosen[2], chosen[3], chosen[4]);
                        }
                    }
                }).create();
    }

    /** Fills column from its listener, and the columns after it. */
    private void fill(int column) {
        // Ends the recursion after the last column.
        if (column >= columns.length) {
            return;
        }
        int[] before = new int[column];
        for (int i = 0; i < column; i++) {
            before[i] = Math.max(0, columns[i].getCheckedItemPosition());
        }
        OnUpdateChangeListener listener = columnListeners.get(column);
        // A missing listener or a null adapter leaves the column empty. Later columns then read
        // position 0 for it.
        DataWheelAdapter adapter = listener == null ? null : listener.onUpdateData(before);
        CharSequence[] items = adapter == null ? new CharSequence[0] : adapter.getItems();
        columns[column].setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_activated_1, items));
        columns[column].clearChoices();
        if (items.length > 0) {
            int shown = adapter.getCurrentShowPosition();
            // An out-of-range start becomes 0; for example, with 3 items a shown value of 5 or -1
            // checks the first item.
            shown = shown < 0 || shown >= items.length ? 0 : shown;
            columns[column].setItemChecked(shown, true);
            columns[column].setSelection(shown);
        }
        // Refills every later column, since their items depend on this column's new default
        // choice.
        fill(column + 1);
    }

    public static class Builder {

        /**
         * build returns this same instance, so a setter called after build still changes the
         * dialog.
         */
        private final DataPickerDialog dialog = new DataPickerDialog();

        /** Whether a column wraps around; the list columns here never do. */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        /** The listener that gives column (0 the first) its items. */
        public Builder setUpdateChangeListener(int column, OnUpdateChangeListener listener) {
            dialog.columnListeners.put(column, listener);
            return this;
        }

        public Builder setCallBack(OnDataSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public DataPickerDialog build() {
            return dialog;
        }
    }
}
