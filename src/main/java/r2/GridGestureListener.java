/*
 * Turns gesture-detector callbacks into grid actions: a tap selects a cell, a drag scrolls, and a
 * long press starts a range. It writes the grid's public scroll and selection fields directly,
 * then calls invalidate so the grid redraws with them.
 */
package r2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

/** 网格手势：单击选中、拖动滚动、长按开始框选。 */
public final class GridGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ExcelGridView grid;

    public GridGestureListener(ExcelGridView grid) {
        this.grid = grid;
    }

    /** Claims the gesture, so the grid keeps receiving its events. */
    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Hands raw view coordinates to the grid, which maps them to a cell.
        grid.handleTap(e.getX(), e.getY());
        return true;
    }

    /**
     * A second quick tap near the first reaches the detector as a double tap and never as a
     * single tap, so it is handled here; each tap still selects once.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        grid.handleTap(e.getX(), e.getY());
        return true;
    }

    /**
     * The distances are how far the finger moved back, so adding them scrolls with the finger.
     * Each offset stays between 0 and content less viewport.
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // E.g. content 1000 wide with a viewport of 400 keeps the offset within 0 to 600. Content
        // narrower than the viewport gives a maximum of 0, so that axis cannot scroll.
        grid.scrollX = ExcelGridView.clamp(grid.scrollX + distanceX, 0f, Math.max(0f, grid.contentWidth() - grid.viewportWidth()));
        grid.scrollY = ExcelGridView.clamp(grid.scrollY + distanceY, 0f, Math.max(0f, grid.contentHeight() - grid.viewportHeight()));
        // One redraw covers both axes.
        grid.invalidate();
        return true;
    }

    /**
     * Starts a drag range on the pressed cell; the grid's onTouchEvent moves its end while the
     * finger stays down. A press over the headers starts nothing.
     */
    @Override
    public final void onLongPress(MotionEvent e) {
        int[] cell = grid.cellAt(e.getX(), e.getY());
        if (cell == null) return;
        // cellAt gives a 1-based row; the range fields are 0-based.
        grid.selStartRow = cell[0] - 1;
        // Columns are already 0-based and are copied as they are. Start and end are the same cell,
        // so the range begins as one cell: cellAt giving {3, 2} sets row 2, column 2.
        grid.selStartCol = cell[1];
        grid.selEndRow = cell[0] - 1;
        grid.selEndCol = cell[1];
        // Set last, after the range fields are filled, so the grid's touch handling sees a
        // complete range.
        grid.isSelecting = true;
        grid.invalidate();
    }
}
