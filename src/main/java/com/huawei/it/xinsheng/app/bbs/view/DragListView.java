/*
 * Lets the user reorder the rows of a ModuleSettingAdapter list by pressing a row's handle and
 * dragging. startDrag snapshots the pressed row into a bitmap. Each move reorders the adapter's
 * items when the finger reaches another row. dispatchDraw paints the snapshot under the finger.
 * dragPosition holds the drag state: INVALID_POSITION means no drag, and lifting or cancelling
 * resets it and clears the adapter's starting position.
 */
package com.huawei.it.xinsheng.app.bbs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.huawei.it.xinsheng.app.bbs.R;
import com.huawei.it.xinsheng.app.bbs.adapter.ModuleSettingAdapter;
import com.huawei.it.xinsheng.lib.publics.publics.config.TBoardBlockResult;

import java.util.ArrayList;

/**
 * A list whose rows are dragged to a new place by their handle (ivw_push_position): the row
 * follows the finger and the rows move aside as it passes them.
 */
public class DragListView extends ListView {

    private int dragPosition = INVALID_POSITION;
    private Bitmap dragImage;
    private int dragLeft;
    /**
     * Distance from the row's top to the touch point, so the snapshot keeps that point under the
     * finger instead of jumping its top edge there.
     */
    private int dragOffset;
    private int dragY;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for the down event takes the gesture from the ListView, so later moves
        // reach onTouchEvent and do not scroll the list.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && startDrag((int) ev.getX(), (int) ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            dragY = (int) ev.getY();
            int target = pointToPosition((int) ev.getX(), dragY);
            if (target != INVALID_POSITION && target != dragPosition) {
                moveRow(target);
            }
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragPosition = INVALID_POSITION;
            dragImage = null;
            adapter().setStartingDragPosition(-1);
            adapter().notifyDataSetChanged();
        }
        return true;
    }

    /** Starts a drag when (x, y) is on a row's handle. */
    private boolean startDrag(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION || !(getAdapter() instanceof ModuleSettingAdapter)) {
            return false;
        }
        // pointToPosition gives an adapter position, but children are counted from the first
        // visible row: with rows 10 to 20 on screen, position 12 is child 2.
        View row = getChildAt(position - getFirstVisiblePosition());
        View handle = row.findViewById(R.id.ivw_push_position);
        if (handle == null) {
            return false;
        }
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        // getDrawingRect is in the handle's own coordinates; this shifts it into the list's
        // coordinates so it can be tested against the touch point.
        offsetDescendantRectToMyCoords(handle, rect);
        if (!rect.contains(x, y)) {
            return false;
        }
        dragImage = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(dragImage));
        dragLeft = row.getLeft();
        dragOffset = y - row.getTop();
        dragY = y;
        dragPosition = position;
        adapter().setStartingDragPosition(position);
        adapter().notifyDataSetChanged();
        return true;
    }

    /** Moves the dragged row to target; the rows between shift by one. */
    private void moveRow(int target) {
        ModuleSettingAdapter adapter = adapter();
        ArrayList<TBoardBlockResult> items = new ArrayList<TBoardBlockResult>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        // The row is removed, then inserted. With rows A,B,C,D and a drag from 1 to 3, removing B
        // leaves A,C,D and inserting at 3 gives A,C,D,B.
        items.add(target, items.remove(dragPosition));
        dragPosition = target;
        adapter.setStartingDragPosition(target);
        adapter.setListResult(items);
    }

    private ModuleSettingAdapter adapter() {
        return (ModuleSettingAdapter) getAdapter();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragImage != null) {
            canvas.drawBitmap(dragImage, dragLeft, dragY - dragOffset, null);
        }
    }
}
