/*
 * Drives the Excel editor as a user would and checks the cells, formats, merges and dirty state it
 * exposes. open builds a fresh activity for each case and stores it, with its binding, in fields
 * that every helper reads, so the helpers work only after open. Toolbar buttons are found by
 * label, dialogs and toasts through Robolectric's latest ones, and grid gestures are touch events
 * sent at computed cell positions.
 */
package com.vellatra.zhangshangwordwendang.ui.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;
import com.vellatra.zhangshangwordwendang.databinding.ActivityExcelEditorBinding;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import j2.DocumentStore;

/** The Excel editor's jobs, driven through its toolbar, grid and dialogs as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ExcelEditorActivityTest {

    private ExcelEditorActivity activity;
    private ActivityExcelEditorBinding b;

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ExcelEditorActivity.class, intent).setup().get();
        b = activity.binding;
    }

    /**
     * A null cellsJson leaves the extra out, which opens an empty untitled sheet.
     */
    private static Intent intent(String cellsJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcelEditorActivity.class);
        if (cellsJson != null) intent.putExtra("cells", cellsJson);
        return intent;
    }

    private void openWith(String cellsJson) { open(intent(cellsJson)); }

    /** Clicks the toolbar button labelled label. */
    private void tool(String label) {
        // Each toolbar child must be a LinearLayout whose second child is the label TextView; any
        // other shape fails with a ClassCastException.
        for (int i = 0; i < b.toolbarContainer.getChildCount(); i++) {
            LinearLayout button = (LinearLayout) b.toolbarContainer.getChildAt(i);
            if (label.equals(((TextView) button.getChildAt(1)).getText().toString())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no toolbar button " + label);
    }

    private int labelColor(String label) {
        for (int i = 0; i < b.toolbarContainer.getChildCount(); i++) {
            TextView text = (TextView) ((LinearLayout) b.toolbarContainer.getChildAt(i)).getChildAt(1);
            if (label.equals(text.getText().toString())) return text.getCurrentTextColor();
        }
        throw new AssertionError("no toolbar button " + label);
    }

    /**
     * The latest dialog stays reachable after it is dismissed, which lets tests assert that a pick
     * closed it.
     */
    private static Dialog latest() { return ShadowDialog.getLatestDialog(); }

    /** Clicks the view showing text in the latest dialog, or the clickable view around it. */
    private void pick(String text) {
        // The first matching TextView in depth-first order is taken, and the loop below climbs to
        // the nearest ancestor that has a click listener, since the label itself need not be
        // clickable.
        View view = find(latest().getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the index-th colour swatch of the open palette. */
    private void swatch(int index) {
        ((GridLayout) find(latest().getWindow().getDecorView(), v -> v instanceof GridLayout)).getChildAt(index).performClick();
    }

    /** Clicks a header menu's item by position: 0 and 1 insert (left/above, right/below), 2 deletes. */
    private void menuItem(int index) {
        // Child 0 of the menu is not an item, so item n is child n + 1.
        ViewGroup menu = (ViewGroup) ((ViewGroup) latest().findViewById(R.id.contentContainer)).getChildAt(0);
        menu.getChildAt(index + 1).performClick();
    }

    private void confirm() { latest().findViewById(R.id.btnConfirm).performClick(); }

    /** col -1 is the row header and row 0 the column header; both at zoom 1, unscrolled. */
    private void touch(int action, int col, int row) {
        // Positions are in dp scaled by density, 10 dp into the target: col 1, row 3 gives x = (34
        // + 68 + 10)·d = 112·d and y = (28 + 60 + 10)·d = 98·d.
        float d = activity.getResources().getDisplayMetrics().density;
        float x = (col < 0 ? 10 : 34 + 68 * col + 10) * d;
        float y = (row < 1 ? 10 : 28 + 30 * (row - 1) + 10) * d;
        long now = SystemClock.uptimeMillis();
        b.gridView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Down and up arrive with no looper time between them, so any delayed long-press work cannot
     * run and the gesture stays a tap.
     */
    private void tap(int col, int row) {
        touch(MotionEvent.ACTION_DOWN, col, row);
        touch(MotionEvent.ACTION_UP, col, row);
    }

    /** Long-presses the first cell and drags to the second. */
    private void drag(int col0, int row0, int col1, int row1) {
        touch(MotionEvent.ACTION_DOWN, col0, row0);
        // Advancing the looper lets delayed long-press handling run before the move, so the move
        // extends a range; the unpaused swipe in the scroll test scrolls instead.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        touch(MotionEvent.ACTION_MOVE, col1, row1);
        touch(MotionEvent.ACTION_UP, col1, row1);
    }

    /**
     * This returns the latest toast even if the last action showed none, so each toast assert must
     * follow the action meant to produce it.
     */
    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }

    @Test
    public void opensNewSeededAndSavedSheets() {
        openWith(null);
        assertEquals(activity.getString(R.string.editor_untitled_excel), b.etTitle.getText().toString());
        assertEquals("A1", b.tvSel.getText().toString());
        assertTrue(activity.cells.isEmpty());

        Intent seeded = intent("{\"A1\":\"x\",\"C25\":\"y\"}").putExtra("title", "预算");
        open(seeded);
        assertEquals("预算", b.etTitle.getText().toString());
        assertEquals("x", b.etCell.getText().toString());
        // A seeded cell in row 25 makes maxRow 25, so the sheet extends to the furthest seeded
        // row.
        assertEquals(25, activity.maxRow);

        DocItem saved = new DocItem(DocumentStore.newId(), "excel", "旧表");
        saved.cells = map("B2", "5");
        DocumentStore.save(saved);
        open(intent(null).putExtra("id", saved.id));
        assertEquals("旧表", b.etTitle.getText().toString());
        assertEquals(map("B2", "5"), activity.cells);
        assertFalse(activity.dirty);
    }

    @Test
    public void tapSelectsTypingEditsAndUndoRedoWalkBack() {
        openWith("{\"B3\":\"old\"}");
        tap(1, 3);
        assertEquals("B3", b.tvSel.getText().toString());
        assertEquals("old", b.etCell.getText().toString());

        // Setting the editor's text writes the cell at once, and an empty text removes the key
        // instead of storing an empty string.
        b.etCell.setText("new");
        assertEquals("new", activity.cells.get("B3"));
        assertTrue(activity.dirty);
        b.etCell.setText("");
        assertFalse(activity.cells.containsKey("B3"));

        // Two edits were recorded, old to new and then new to empty. Two undos therefore walk back
        // to old and disable undo, and two redos replay to empty and disable redo.
        tool("撤销");
        assertEquals("new", b.etCell.getText().toString());
        tool("撤销");
        assertEquals("old", activity.cells.get("B3"));
        assertFalse(activity.undoButton.isEnabled());
        tool("反撤销");
        assertEquals("new", activity.cells.get("B3"));
        tool("反撤销");
        assertNull(activity.cells.get("B3"));
        assertFalse(activity.redoButton.isEnabled());
    }

    @Test
    public void zoomAndSearchHighlightAndClose() throws Exception {
        openWith("{\"A1\":\"apple\"}");
        b.btnZoomIn.performClick();
        assertEquals("110%", b.tvZoom.getText().toString());
        // Eight clicks down from 110% end at 60%, so zooming out stops there.
        for (int i = 0; i < 8; i++) b.btnZoomOut.performClick();
        assertEquals("60%", b.tvZoom.getText().toString());

        // The grid's keyword is private, so reflection reads it to confirm that the search text
        // reached the grid and that closing the search clears it.
        Field keyword = ExcelGridView.class.getDeclaredField("keyword");
        keyword.setAccessible(true);
        b.btnSearch.performClick();
        assertEquals(View.VISIBLE, b.searchBar.getVisibility());
        b.etKeyword.setText("pp");
        assertEquals("pp", keyword.get(b.gridView));
        b.btnCloseSearch.performClick();
        assertEquals(View.GONE, b.searchBar.getVisibility());
        assertEquals("", keyword.get(b.gridView));
        // The search button toggles, so pressing it twice leaves the bar hidden.
        b.btnSearch.performClick();
        b.btnSearch.performClick();
        assertEquals(View.GONE, b.searchBar.getVisibility());
    }

    @Test
    public void togglesFlipTheRangeFromTheSelectedCellAndShowActive() {
        openWith(null);
        int active = activity.getColor(R.color.brand_violet);
        int idle = activity.getColor(R.color.toolbar_icon);
        // Column 1, row 1 is B1, so the first bold applies only to B1 and lights its label.
        tap(1, 1);
        tool("加粗");
        assertEquals(active, labelColor("加粗"));
        // A1 (selected, not bold) decides: the whole range A1:B1 turns bold, then off again.
        drag(0, 1, 1, 1);
        tool("加粗");
        assertTrue(activity.formats.get("A1").bold && activity.formats.get("B1").bold);
        tool("加粗");
        assertFalse(activity.formats.get("A1").bold || activity.formats.get("B1").bold);
        assertEquals(idle, labelColor("加粗"));

        tool("斜体");
        tool("下划线");
        tool("删除线");
        tool("换行");
        // f is read again after the alignment change, so the toggles are expected to update this
        // same stored object in place.
        ExcelGridView.CellFormat f = activity.formats.get("B1");
        assertTrue(f.italic && f.underline && f.strikethrough && f.wrap);
        tool("中");
        assertEquals(1, f.align);
        assertEquals(active, labelColor("中"));
        assertEquals(idle, labelColor("左"));
        tool("右");
        // The A1:B1 range from the drag is still selected, so right alignment reaches A1 too.
        assertEquals(2, activity.formats.get("A1").align);
        assertTrue(activity.dirty);
    }

    @Test
    public void fontSizeAndColoursApplyAndCloseTheirSheets() {
        openWith(null);
        tool("字体");
        pick("16");
        assertFalse(latest().isShowing());
        assertEquals(16, activity.formats.get("A1").fontSize);
        tool("字色");
        swatch(1);
        assertFalse(latest().isShowing());
        assertEquals(Color.parseColor("#7C5CFF"), activity.formats.get("A1").foreColor);
        tool("填充");
        swatch(2);
        assertEquals(Color.parseColor("#35C2E8"), activity.formats.get("A1").fillColor);
    }

    @Test
    public void formatPainterGivesTheNextSelectedCellACopyOfTheFormatOnce() {
        openWith(null);
        // B3 gets bold and swatch 6's colour, and the painter copies that format to the next
        // tapped cell, D6. E7 then has no format entry at all, so the painter applies once.
        tap(1, 3);
        tool("加粗");
        tool("字色");
        swatch(6);
        tool("格式刷");
        assertEquals(activity.getString(R.string.editor_brush_active), toast());
        tap(3, 6);
        ExcelGridView.CellFormat painted = activity.formats.get("D6");
        assertTrue(painted.bold);
        assertEquals(Color.parseColor("#FF4D4D"), painted.foreColor);
        assertEquals(activity.getString(R.string.editor_brush_applied), toast());
        tap(4, 7);
        assertNull(activity.formats.get("E7"));
    }

    @Test
    public void longPressDragSelectsARangeAndEachBorderKindMarksIt() {
        openWith(null);
        drag(0, 1, 1, 2);
        // The range reads as first row 1, first column 0, last row 2, last column 1: rows are
        // counted from 1 and columns from 0, and the anchor A1 stays the selected cell.
        assertArrayEquals(new int[]{1, 0, 2, 1}, b.gridView.getSelectionRange());
        assertEquals("A1", activity.selectedCell);

        // Bits for A1, B1, A2, B2, in the order of ExcelEditorActivity.borderOptions.
        int[][] expected = {{1, 1, 1, 1}, {2, 2, 2, 2}, {4, 4, 4, 4}, {8, 8, 8, 8}, {0, 0, 0, 0},
                {15, 15, 15, 15}, {5, 9, 6, 10}, {10, 2, 8, 0}, {2, 2, 0, 0}, {8, 0, 8, 0}};
        // Each cell's border is a bit mask, so a combined value such as 15 is 1 + 2 + 4 + 8, and 9
        // is 1 + 8.
        String[] refs = {"A1", "B1", "A2", "B2"};
        for (int i = 0; i < expected.length; i++) {
            String option = ExcelEditorActivity.borderOptions[i];
            tool("边框");
            // Choosing 无 first clears the marks, so each option's masks are checked alone and not
            // added to the previous option's.
            pick("无");
            tool("边框");
            pick(option);
            assertEquals(option, toast());
            for (int c = 0; c < 4; c++) assertEquals(option + " " + refs[c], expected[i][c], activity.formats.get(refs[c]).border);
        }
    }

    @Test
    public void numberFormatSaysWhichAppliesAndKeepsTheEditorOpen() {
        openWith(null);
        tool("格式");
        pick("百分比");
        assertFalse(latest().isShowing());
        assertEquals("已应用数字格式：百分比", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mergeJoinsTheRangeAndMergeAgainUnmerges() {
        openWith("{\"A1\":\"a\",\"B1\":\" b \",\"B2\":\"c\"}");
        // A1:B2 merges into a 2 by 2 block at A1. Its texts join in reading order A1, B1, B2 with
        // single spaces, the spaces around b are dropped, and the other cells are cleared.
        drag(0, 1, 1, 2);
        tool("合并");
        ExcelGridView.CellMerge merge = activity.merges.get("A1");
        assertEquals(2, merge.rowSpan);
        assertEquals(2, merge.colSpan);
        assertEquals(map("A1", "a b c"), activity.cells);
        // Merging an already merged range undoes it, and merging a single cell only shows a
        // prompt.
        tool("合并");
        assertTrue(activity.merges.isEmpty());
        assertEquals("已取消合并", toast());
        tap(0, 1);
        tool("合并");
        assertEquals("请先多选要合并的单元格", toast());
    }

    @Test
    public void scrolledGridDrawsAMergeWhoseAnchorIsOutOfViewAndPinsRowOnesHeaderOnTop() {
        openWith("{\"B2\":\"merged\"}");
        // B2 to E5 becomes a 4 by 4 merge anchored at B2, and the top row is frozen before the
        // swipe.
        drag(1, 2, 4, 5);
        tool("合并");
        tool("冻结");
        // Swipes three rows up and three columns left, so B2's row and column leave the view.
        touch(MotionEvent.ACTION_DOWN, 4, 5);
        touch(MotionEvent.ACTION_MOVE, 1, 2);
        touch(MotionEvent.ACTION_UP, 1, 2);
        // Drawing into a bitmap-backed canvas lets ShadowCanvas record each drawn text in order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(b.gridView.getWidth(), b.gridView.getHeight(), Bitmap.Config.ARGB_8888));
        b.gridView.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        boolean mergeDrawn = false;
        // The merged text must still be drawn although B2 itself has scrolled out of view.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) mergeDrawn |= "merged".equals(drawn.getDrawnTextEvent(i).text);
        assertTrue(mergeDrawn);
        // Row headers come last; row 1's is drawn over the row that has scrolled under it.
        assertEquals("1", drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text);
    }

    @Test
    public void linkCommentAndFreeze() {
        openWith("{\"A1\":\"见\"}");
        tool("链接");
        assertEquals("见 https://", b.etCell.getText().toString());
        tool("批注");
        assertEquals("已插入批注", toast());
        tool("冻结");
        assertTrue(activity.freezeTop);
        assertEquals("已冻结首行", toast());
        tool("冻结");
        assertEquals("已取消冻结", toast());
    }

    @Test
    public void formulasUseTheColumnsNumbersButNotTextOrTheSelectedCell() {
        openWith("{\"A1\":\"1\",\"A2\":\"2\",\"A3\":\"x\",\"A4\":\"4.5\",\"B1\":\"100\"}");
        // A5 is selected, A3 holds text and B1 is in another column, so the numbers are 1, 2 and
        // 4.5: sum 7.5, average 7.5 / 3 = 2.5, count 3, max 4.5, min 1.
        tap(0, 5);
        // Each result lands in A5, which the next function leaves out.
        String[][] cases = {{"求和", "7.5"}, {"平均值", "2.5"}, {"计数", "3"}, {"最大值", "4.5"}, {"最小值", "1"}};
        for (String[] c : cases) {
            tool("公式");
            pick(c[0]);
            assertEquals(c[0], c[1], activity.cells.get("A5"));
        }
        // The editor shows A5's last result, the minimum, and the picking sheet has closed.
        assertEquals("1", b.etCell.getText().toString());
        assertFalse(latest().isShowing());
    }

    @Test
    public void sortMovesWholeRowsByNumberWithBlanksLast() {
        openWith("{\"A1\":\"r1\",\"B1\":\"3\",\"A2\":\"r2\",\"A3\":\"r3\",\"B3\":\"10\",\"A4\":\"r4\",\"B4\":\"1\"}");
        // B1 is selected, so rows sort by column B, which holds 3, blank, 10 and 1. Ascending
        // gives 1, 3, 10 and then the blank row; descending gives 10, 3, 1 and then the blank row.
        // Each row's A cell moves with its row.
        tap(1, 1);
        tool("排序");
        pick("升序排列");
        assertEquals(map("A1", "r4", "B1", "1", "A2", "r1", "B2", "3", "A3", "r3", "B3", "10", "A4", "r2"), activity.cells);
        tool("排序");
        pick("降序排列");
        assertEquals(map("A1", "r3", "B1", "10", "A2", "r1", "B2", "3", "A3", "r4", "B3", "1", "A4", "r2"), activity.cells);
    }

    @Test
    public void headerMenusInsertAndDeleteAfterConfirm() {
        openWith("{\"A1\":\"a\",\"B1\":\"b\",\"A2\":\"a2\"}");
        // Row 0 is the column header. Inserting right of A pushes b to C1, and then inserting left
        // of the new empty B pushes it to D1.
        tap(0, 0);
        menuItem(1);
        assertEquals("已在 A 列右侧插入新列", toast());
        tap(1, 0);
        menuItem(0);
        assertEquals(map("A1", "a", "D1", "b", "A2", "a2"), activity.cells);
        // Column -1 is the row header. A row inserted above row 1 moves everything down one, and a
        // row inserted below row 2 moves a2 from A3 to A4.
        tap(-1, 1);
        menuItem(0);
        tap(-1, 2);
        menuItem(1);
        assertEquals("已在第 2 行下方插入新行", toast());
        assertEquals(map("A2", "a", "D2", "b", "A4", "a2"), activity.cells);

        tap(-1, 2);
        menuItem(2);
        // Deleting waits for the confirm dialog; only after confirming does row 2 go and A4 move
        // up to A3.
        assertEquals(map("A2", "a", "D2", "b", "A4", "a2"), activity.cells);
        confirm();
        assertEquals(map("A3", "a2"), activity.cells);
        // C1 gets c, and then deleting column A removes a2 and shifts c left to B1.
        tap(2, 1);
        b.etCell.setText("c");
        tap(0, 0);
        menuItem(2);
        confirm();
        assertEquals(map("B1", "c"), activity.cells);
    }

    @Test
    public void saveAndDownloadStoreTheSheet() {
        openWith("{\"B2\":\"b\",\"A10\":\"late\",\"A2\":\"a\",\"C1\":\"first\"}");
        // Bold lands on the default selection A1, and then A1:B1 is merged into a two-column
        // block.
        tool("加粗");
        drag(0, 1, 1, 1);
        tool("合并");
        b.etTitle.setText("月报");
        b.btnSave.performClick();
        assertEquals(activity.getString(R.string.editor_saved), toast());
        assertFalse(activity.dirty);
        DocItem saved = DocumentStore.findById(activity.doc.id);
        assertEquals("月报", saved.title);
        assertEquals(activity.cells, saved.cells);
        assertTrue(saved.formats.get("A1").bold);
        assertEquals(2, saved.merges.get("A1").colSpan);
        // The snippet joins texts by row and then by column, comparing row numbers as numbers: C1,
        // A2, B2 and then A10, whatever the JSON order.
        assertEquals("first · a · b · late", saved.snippet);

        b.etTitle.setText(" ");
        // A blank title is stored as the untitled name on download.
        b.btnDownload.performClick();
        assertEquals(activity.getString(R.string.editor_exported), toast());
        assertEquals(activity.getString(R.string.editor_untitled_excel), DocumentStore.findById(activity.doc.id).title);
    }

    @Test
    public void backLeavesAtOnceOrAsksAndSaveAndExitSavesThenCloses() {
        openWith(null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        openWith(null);
        b.etCell.setText("v");
        // After an edit, back opens a dialog, and confirming saves the cell under the document's
        // id and then closes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        confirm();
        assertEquals("v", DocumentStore.findById(activity.doc.id).cells.get("A1"));
        assertTrue(activity.isFinishing());

        openWith(null);
        b.etCell.setText("w");
        activity.getOnBackPressedDispatcher().onBackPressed();
        latest().findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
        assertNull(DocumentStore.findById(activity.doc.id));
    }
}
