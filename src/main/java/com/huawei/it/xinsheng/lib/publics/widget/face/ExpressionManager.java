package com.huawei.it.xinsheng.lib.publics.widget.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.huawei.it.xinsheng.app.bbs.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's expressions (faces): a code such as "[smile]" in a text is drawn as a face picture;
 * the text itself keeps the code.
 */
public class ExpressionManager {

    /**
     * A face code is lower-case letters or underscores inside square brackets, e.g. "[smile]".
     * Neither "[Smile]" nor "[]" matches.
     */
    private static final Pattern FACE = Pattern.compile("\\[[a-z_]+\\]");

    /** The text with a face picture over each face code; null stays null. */
    public static CharSequence handleFaceSpanable(Context context, String text) {
        if (text == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = FACE.matcher(text);
        while (matcher.find()) {
            // Each match gets its own drawable, sized 18 dp square, e.g. 54 px at density 3.0.
            // Every code shows the same placeholder picture.
            Drawable face = context.getResources().getDrawable(R.drawable.face_placeholder);
            int size = (int) (18 * context.getResources().getDisplayMetrics().density);
            face.setBounds(0, 0, size, size);
            // Exclusive at both ends, so text typed next to a code is not drawn under its picture.
            spannable.setSpan(new ImageSpan(face), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
