/*
 * Builds the dialog's whole view in code: a vertical layout holding a text with the title and
 * address, above a grid with a single item. Tapping that item sends the title and address as a
 * plain-text ACTION_SEND through a chooser headed by the title, then closes the dialog.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.lib.publics.publics.manager.share.bean.ShareData;

/**
 * The share dialog: what is shared (title and address) above a grid of share targets, as many
 * columns as the integer resource columnsId says. The one target here is the system's share sheet.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(final Context context, int columnsId, final ShareData data) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, so at density 2.0 each side gets 32 px; the cast drops any
        // fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView what = new TextView(context);
        what.setText(data.getTitle() + "\n" + data.getUrl());
        what.setTextColor(context.getResources().getColor(R.color.title_text));
        content.addView(what);
        GridView targets = new GridView(context);
        // columnsId must name an integer resource, or getInteger throws
        // Resources.NotFoundException.
        targets.setNumColumns(context.getResources().getInteger(columnsId));
        targets.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new String[]{context.getString(R.string.share_system)}));
        targets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The subject is the title alone, while the text is the title, one space, then the
                // address; title "A" with url "u" gives "A u".
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, data.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, data.getTitle() + " " + data.getUrl());
                context.startActivity(Intent.createChooser(send, data.getTitle()));
                // Runs as soon as the chooser is started, so the dialog closes whether the user
                // then picks a target or cancels.
                dismiss();
            }
        });
        content.addView(targets);
        setTitle(R.string.share);
        setContentView(content);
    }
}
