package com.huawei.it.xinsheng.lib.publics.widget.progressedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A form's text field (or, not editable, a field's label) that can carry a red star in front of
 * its text: the mark of a field that must be filled in.
 */
public class ProgressEdittext extends EditText {

    private boolean star;
    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textPadding;

    public ProgressEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The padding before the star: the star is drawn here and the text moved past it.
        textPadding = getPaddingLeft();
        setStarParamer();
    }

    /** Shows or hides the star. */
    public void isStar(boolean star) {
        this.star = star;
        // With the star, the text starts after the width of "* ", so the two never overlap.
        setPadding(star ? textPadding + (int) starPaint.measureText("* ") : textPadding, getPaddingTop(),
                getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    /** The star's look: red, at the size of the field's text. */
    public void setStarParamer() {
        starPaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        // Reads the text size once; after a size change call this, then isStar again.
        starPaint.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (star) {
            canvas.drawText("*", getScrollX() + textPadding, getScrollY() + getBaseline(), starPaint);
        }
    }
}
