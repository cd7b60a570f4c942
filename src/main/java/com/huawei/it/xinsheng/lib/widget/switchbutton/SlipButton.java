/*
 * Draws a two-state switch and flips it on each finished touch. initSlipState changes the one
 * state field and redraws without telling anyone, while setChangeState and a touch-up go through
 * it and then tell the listener. onDraw derives the track and the knob from the height the view
 * actually gets.
 */
package com.huawei.it.xinsheng.lib.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.it.xinsheng.lib.widget.interfaces.OnChangedListener;

/**
 * An on/off switch: a track, blue when on and grey when off, with its knob on the right when on.
 * A tap toggles it and tells the listener.
 */
public class SlipButton extends View {

    private boolean checked;
    private OnChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state without telling the listener. */
    public void initSlipState(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean getChangeState() {
        return checked;
    }

    /** Sets the state and tells the listener. */
    public void setChangeState(boolean checked) {
        // The listener hears every call, even one that repeats the current state.
        initSlipState(checked);
        if (listener != null) {
            listener.OnChanged(checked);
        }
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the up event toggles. Returning true for the down event is what makes the view
        // receive the later up at all.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setChangeState(!checked);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 52 by 30 dp, for example 104 by 60 pixels at density 2; resolveSize lets
        // an exact or smaller parent size win.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Half the height is both the corner radius and the knob's centre line: at 104 by 60, r is
        // 30, so the knob sits at x 30 when off or 74 when on, with radius 27.
        float r = h / 2;
        track.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.rgb(0x1E, 0x88, 0xE5) : Color.rgb(0xBD, 0xBD, 0xBD));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? getWidth() - r : r, r, r - 3, paint);
    }
}
