/*
 * Draws a spreadsheet grid on a canvas, with a column-letter header, a row-number header and a
 * top-left corner box, scrolled by scrollX/scrollY and with every size multiplied by zoom. The
 * editor supplies cell text, formats and merges as maps keyed by refs like "B3". onDraw walks only
 * the visible rows and columns and hands each cell to drawCell, which resolves merges, fill, text
 * style, selection marks and borders. Touches go to a GestureDetector built around this view
 * unless a drag selection is running; in that case each move stretches the 0-based selection
 * rectangle and pushes its top-left ref to the editor activity reached through the listener.
 * handleTap turns header taps into insert/delete menus and cell taps into a single-cell selection
 * reported to the listener.
 */
package com.vellatra.zhangshangwordwendang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;

import java.util.HashMap;
import java.util.Map;

import app.excel.listener.ExcelCellMenuListener;
import app.excel.listener.ExcelDismissListener;
import app.excel.listener.ExcelEditorGridListener;

import dialog.ActionDialog;
import r2.GridGestureListener;
import r2.GridSelectionListener;

/**
 * 单元格网格（自绘 View）：可冻结首行、列标 A/B/C…、搜索命中高亮、选中单元格描边。
 * 支持合并单元格渲染、拖拽多选矩形范围、缩放。
 */
public class ExcelGridView extends View {

    /**
     * 内部类：单元格格式
     */
    public static class CellFormat {
        /**
         * When wrap is set, drawCell lays the text out over several lines with a StaticLayout
         * instead of drawing it as one line centred vertically.
         */
        public boolean bold, italic, underline, strikethrough, wrap;
        /**
         * A fontSize of 0 or less keeps the default 13sp, and a colour of 0 keeps the default, so
         * 0 means unset rather than transparent black.
         */
        public int fontSize, foreColor, fillColor, align; // 0: left, 1: center, 2: right
        public int border; // bitmask: 1: top, 2: bottom, 4: left, 8: right
    }

    /**
     * 内部类：单元格合并
     */
    public static class CellMerge {
        /**
         * Spans count from the anchor cell, so a span of 1 covers only the anchor's own row or
         * column.
         */
        public int rowSpan, colSpan;
        public CellMerge(int r, int c) { rowSpan = r; colSpan = c; }
    }

    /**
     * Screen density: dp values are multiplied by it to get pixels.
     */
    private final float density;
    private final int colorLine, colorHeaderBg, colorHeaderActiveBg, colorViolet, colorPink, colorSelected, colorHit, colorText;
    /**
     * These paints are shared by every cell and header, so each draw sets the colour, size and
     * style it needs before using them.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cellTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * All three maps are keyed by refs of one column letter followed by a 1-based row number, such
     * as "B3". setData keeps the caller's map by reference.
     */
    private Map<String, String> cells = new HashMap<>();
    private Map<String, CellFormat> formats = new HashMap<>();
    private Map<String, CellMerge> merges = new HashMap<>();

    private int rowCount = 20, colCount = 8;
    /**
     * Compared with equals in drawCell on every cell, so it must never be null.
     */
    private String sel = "A1";
    /**
     * The empty string turns search highlighting off, because drawCell only marks a hit when the
     * keyword is non-empty.
     */
    private String keyword = "";
    private boolean freezeTop = false;

    /**
     * Multiplies every header size, cell size and font size.
     */
    private float zoom = 1.0f;
    /**
     * activeRow is a 1-based display row and activeCol a 0-based column index; -1 means that
     * header is not highlighted.
     */
    private int activeRow = -1, activeCol = -1;

    /**
     * 0-based row and column indices of the point where the selection started. handleTap sets both
     * corners to the tapped cell, and a drag moves only the end corner.
     */
    public int selStartRow = 0, selStartCol = 0;
    public int selEndRow = 0, selEndCol = 0;
    /**
     * While true, onTouchEvent handles the events itself instead of passing them to the gesture
     * detector. It is cleared on ACTION_UP or ACTION_CANCEL.
     */
    public boolean isSelecting = false;
    /**
     * handleTap and onTouchEvent cast this to ExcelEditorGridListener, so whenever those paths run
     * it must be an instance of that class.
     */
    public GridSelectionListener listener;

    /**
     * Scroll offsets in pixels of content hidden to the left and above the cell area. setData and
     * setZoom keep them between 0 and content size minus viewport size.
     */
    public float scrollX = 0, scrollY = 0;
    private GestureDetector gestures;

    public ExcelGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        colorLine = ContextCompat.getColor(context, R.color.grid_line);
        colorHeaderBg = ContextCompat.getColor(context, R.color.grid_header_bg);
        colorHeaderActiveBg = ContextCompat.getColor(context, R.color.secondary);
        colorViolet = ContextCompat.getColor(context, R.color.brand_violet);
        colorPink = ContextCompat.getColor(context, R.color.brand_pink);
        colorSelected = ContextCompat.getColor(context, R.color.cell_selected);
        colorHit = ContextCompat.getColor(context, R.color.cell_hit);
        colorText = ContextCompat.getColor(context, R.color.foreground);

        linePaint.setStyle(Paint.Style.STROKE); linePaint.setStrokeWidth(density); linePaint.setColor(colorLine);
        selPaint.setStyle(Paint.Style.STROKE); selPaint.setStrokeWidth(2f * density); selPaint.setColor(colorSelected);
        borderPaint.setStyle(Paint.Style.STROKE); borderPaint.setStrokeWidth(2.5f * density); borderPaint.setColor(colorSelected);
        rangeFillPaint.setStyle(Paint.Style.FILL); rangeFillPaint.setColor(colorSelected); rangeFillPaint.setAlpha(40);

        // The detector hands taps and scrolls to a GridGestureListener that is given this view.
        gestures = new GestureDetector(context, new GridGestureListener(this));
    }

    /**
     * Called from handleTap with (-1, c) for a column header tap or (r, -1) for a row header tap,
     * so only one header is highlighted at a time.
     */
    public void setActiveHeaders(int row, int col) {
        this.activeRow = row;
        this.activeCol = col;
        invalidate();
    }

    /**
     * At density 2 and zoom 1, the row header is 68px wide, the column header 56px high, and each
     * cell 136 x 60 px.
     */
    private float rowHeaderW() { return 34f * density * zoom; }
    private float headerH() { return 28f * density * zoom; }
    private float cellW() { return 68f * density * zoom; }
    private float cellH() { return 30f * density * zoom; }

    /**
     * Full grid size before scrolling. For example, 8 columns of 136px give 1088px.
     */
    public final float contentWidth() { return colCount * cellW(); }
    public final float contentHeight() { return rowCount * cellH(); }
    /**
     * The part of the view left for cells once the headers are taken off, never below 0. An
     * 800px-wide view with a 68px row header leaves 732px.
     */
    public final float viewportWidth() { return Math.max(0f, getWidth() - rowHeaderW()); }
    public final float viewportHeight() { return Math.max(0f, getHeight() - headerH()); }

    /**
     * Returns a single character counted from 'A', so 0 gives "A" and 2 gives "C".
     */
    public static String colName(int i) { return String.valueOf((char) ('A' + i)); }
    /**
     * When min is greater than max, Math.max lets min win. setData and setZoom rely on this to
     * return 0 when the content fits inside the viewport.
     */
    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    /**
     * The limits are recomputed because the new row and column counts change the content size.
     * With 1088px of content in a 732px viewport, scrollX is held to 0..356.
     */
    public void setData(Map<String, String> cells, int rowCount, int colCount) {
        this.cells = cells;
        this.rowCount = rowCount;
        this.colCount = colCount;
        scrollX = clamp(scrollX, 0f, Math.max(0f, contentWidth() - viewportWidth()));
        scrollY = clamp(scrollY, 0f, Math.max(0f, contentHeight() - viewportHeight()));
        invalidate();
    }

    /**
     * The ref gets the selection outline in drawCell. It must not be null.
     */
    public void setSelection(String sel) { this.sel = sel; invalidate(); }
    public void setKeyword(String keyword) { this.keyword = keyword == null ? "" : keyword; invalidate(); }
    public void setFreezeTop(boolean freeze) { this.freezeTop = freeze; invalidate(); }
    public void setListener(GridSelectionListener listener) { this.listener = listener; }
    /**
     * A null argument becomes an empty map, so drawCell always finds a map to look up.
     */
    public void setFormats(Map<String, CellFormat> formats) { this.formats = formats == null ? new HashMap<>() : formats; invalidate(); }
    public void setMerges(Map<String, CellMerge> merges) { this.merges = merges == null ? new HashMap<>() : merges; invalidate(); }
    /**
     * Returns the live map held by this view, so changes to it show up on the next redraw.
     */
    public Map<String, CellMerge> getMerges() { return merges; }

    /**
     * The zoom value is not bounded here. The scroll offsets are clamped again because the content
     * size scales with zoom while the viewport does not.
     */
    public void setZoom(float newZoom) {
        this.zoom = newZoom;
        scrollX = clamp(scrollX, 0f, Math.max(0f, contentWidth() - viewportWidth()));
        scrollY = clamp(scrollY, 0f, Math.max(0f, contentHeight() - viewportHeight()));
        invalidate();
    }

    /**
     * True once a drag has moved the end corner off the start, so a single tapped cell gets no
     * range tint.
     */
    private boolean hasSelectionRange() { return selStartRow != selEndRow || selStartCol != selEndCol; }
    /**
     * Returns {top row, left column, bottom row, right column}, with rows turned 1-based and
     * columns left 0-based. Start (3,2) and end (1,0) give {2,0,4,2}.
     */
    public int[] getSelectionRange() {
        int minR = Math.min(selStartRow, selEndRow);
        int maxR = Math.max(selStartRow, selEndRow);
        int minC = Math.min(selStartCol, selEndCol);
        int maxC = Math.max(selStartCol, selEndCol);
        return new int[]{minR + 1, minC, maxR + 1, maxC};
    }
    /**
     * Uses inclusive bounds on 0-based indices, whichever corner the drag started from.
     */
    private boolean isInSelectionRange(int row, int col) {
        int minR = Math.min(selStartRow, selEndRow);
        int maxR = Math.max(selStartRow, selEndRow);
        int minC = Math.min(selStartCol, selEndCol);
        int maxC = Math.max(selStartCol, selEndCol);
        return row >= minR && row <= maxR && col >= minC && col <= maxC;
    }

    /**
     * Merge keys are anchor refs: the first character is the column letter and the rest is a
     * 1-based row number. Example: "B2" with rowSpan 2 and colSpan 3 covers rows 1–2 and columns
     * 1–3 (0-based). Every covered cell except the anchor counts as subordinate. A key whose tail
     * is not an integer throws NumberFormatException. This is a linear scan over all merges for
     * each drawn cell. A hit leaves the merge's anchor in subAnchorRow and subAnchorCol.
     */
    private int subAnchorRow, subAnchorCol;
    /**
     * Anchors themselves and cells outside every merge return false, so drawCell draws an anchor
     * like a normal cell but at the enlarged size.
     */
    private boolean isMergeSubordinate(int row, int col) {
        if (merges == null || merges.isEmpty()) return false;
        for (Map.Entry<String, CellMerge> e : merges.entrySet()) {
            String anchorRef = e.getKey();
            int anchorCol = anchorRef.charAt(0) - 'A';
            int anchorRow = Integer.parseInt(anchorRef.substring(1)) - 1;
            CellMerge merge = e.getValue();
            // The spans are exclusive at the far end: anchor row 1 with rowSpan 2 covers rows 1
            // and 2.
            if (row >= anchorRow && row < anchorRow + merge.rowSpan && col >= anchorCol && col < anchorCol + merge.colSpan) {
                if (row != anchorRow || col != anchorCol) { subAnchorRow = anchorRow; subAnchorCol = anchorCol; return true; }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Layers are painted back to front: cells, the pinned first row over them, the column
        // headers, the row headers, and last the corner box, which hides where the two header
        // strips meet.
        super.onDraw(canvas);

        float rhW = rowHeaderW();
        float chH = headerH();

        // textPaint is used only by the headers, at 13sp times zoom.
        textPaint.setTextSize(13f * getResources().getDisplayMetrics().scaledDensity * zoom);
        drawCells(canvas, rhW, chH);
        if (freezeTop) drawFrozenRow(canvas, rhW, chH);
        drawColHeaders(canvas, rhW, chH);
        drawRowHeaders(canvas, rhW, chH);

        fillPaint.setColor(colorHeaderBg);
        canvas.drawRect(0f, 0f, rhW, chH, fillPaint);
        canvas.drawRect(0f, 0f, rhW, chH, linePaint);
    }

    private void drawColHeaders(Canvas canvas, float rhW, float chH) {
        canvas.save();
        canvas.clipRect(rhW, 0f, getWidth(), chH);
        // Only columns that can be seen are drawn. With scrollX 200, cellW 136 and a 732px
        // viewport, startCol is 200/136 = 1 and endCol is 932/136 = 6, capped at colCount - 1.
        int startCol = (int) (scrollX / cellW());
        int endCol = Math.min(colCount - 1, (int) ((scrollX + viewportWidth()) / cellW()));
        for (int c = startCol; c <= endCol; c++) {
            float x = rhW + c * cellW() - scrollX;
            boolean isCurActive = c == activeCol;
            fillPaint.setColor(isCurActive ? colorHeaderActiveBg : colorHeaderBg);
            canvas.drawRect(x, 0f, x + cellW(), chH, fillPaint);
            canvas.drawRect(x, 0f, x + cellW(), chH, linePaint);
            textPaint.setColor(isCurActive ? colorViolet : colorText);
            textPaint.setFakeBoldText(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Puts the baseline so the text's centre sits on the header's midline. ascent is
            // negative, so subtracting half of (descent + ascent) moves the baseline down.
            float colTextY = chH / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(colName(c), x + cellW() / 2f, colTextY, textPaint);
        }
        canvas.restore();
    }

    private void drawRowHeaders(Canvas canvas, float rhW, float chH) {
        canvas.save();
        canvas.clipRect(0f, chH, rhW, getHeight());
        // With the top row frozen, row 0 is always in the loop, so its header is drawn even when
        // it has scrolled out of view.
        int startRow = freezeTop ? 0 : (int) (scrollY / cellH());
        int endRow = Math.min(rowCount - 1, (int) ((scrollY + viewportHeight()) / cellH()));
        // Headers are drawn bottom-up, so row 1's pinned header comes last and covers the row
        // that has scrolled under it.
        for (int r = endRow; r >= startRow; r--) {
            float y = chH + r * cellH() - scrollY;
            // The frozen first row's header stays right under the column header whatever scrollY
            // is.
            if (freezeTop && r == 0) y = chH;
            int displayRow = r + 1;
            // activeRow holds a 1-based number, so it is compared with displayRow and not with r.
            boolean isCurActive = displayRow == activeRow;
            fillPaint.setColor(isCurActive ? colorHeaderActiveBg : colorHeaderBg);
            canvas.drawRect(0f, y, rhW, y + cellH(), fillPaint);
            canvas.drawRect(0f, y, rhW, y + cellH(), linePaint);
            textPaint.setColor(isCurActive ? colorViolet : colorText);
            textPaint.setFakeBoldText(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float rowTextY = y + cellH() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(displayRow), rhW / 2f, rowTextY, textPaint);
        }
        canvas.restore();
    }

    private void drawCells(Canvas canvas, float rhW, float chH) {
        canvas.save();
        canvas.clipRect(rhW, chH, getWidth(), getHeight());
        // Cells partly scrolled out of view are included. Truncation gives the first row that is
        // at least partly visible, and the clip hides the overflow.
        int startRow = (int) (scrollY / cellH());
        int endRow = Math.min(rowCount - 1, (int) ((scrollY + viewportHeight()) / cellH()));
        int startCol = (int) (scrollX / cellW());
        int endCol = Math.min(colCount - 1, (int) ((scrollX + viewportWidth()) / cellW()));

        for (int r = startRow; r <= endRow; r++) {
            float y = chH + r * cellH() - scrollY;
            for (int c = startCol; c <= endCol; c++) {
                float x = rhW + c * cellW() - scrollX;
                drawCell(canvas, r, c, x, y);
            }
        }
        canvas.restore();
    }

    private void drawFrozenRow(Canvas canvas, float rhW, float chH) {
        canvas.save();
        // The clip covers one row under the column header, so row 0 is painted over whatever
        // scrolled row sits there. Columns still scroll with scrollX.
        canvas.clipRect(rhW, chH, getWidth(), chH + cellH());
        int startCol = (int) (scrollX / cellW());
        int endCol = Math.min(colCount - 1, (int) ((scrollX + viewportWidth()) / cellW()));
        for (int c = startCol; c <= endCol; c++) {
            float x = rhW + c * cellW() - scrollX;
            drawCell(canvas, 0, c, x, chH);
        }
        canvas.restore();
    }

    private void drawCell(Canvas canvas, int r, int c, float x, float y) {
        // Turns 0-based indices into a ref: r = 2, c = 1 gives "B3".
        String ref = colName(c) + (r + 1);
        // Subordinate cells are skipped before any painting. The anchor draws the whole spanned
        // rectangle, so subordinates also get no selection outline or range tint of their own.
        // An anchor above the first drawn row or left of the first drawn column is not drawn by
        // the loops, so the merge's first drawn cell draws it in its place.
        if (isMergeSubordinate(r, c)) {
            int ar = subAnchorRow, ac = subAnchorCol;
            // Anchor B2 (row 1, col 1) spanning 3x3, with the first drawn row being 2: the cell at
            // row 2, col 1 matches c == ac and is the first drawn row, so it draws the anchor
            // shifted up one cellH to the anchor's real position.
            if ((r == ar || r == (int) (scrollY / cellH())) && (c == ac || c == (int) (scrollX / cellW())))
                drawCell(canvas, ar, ac, x - (c - ac) * cellW(), y - (r - ar) * cellH());
            return;
        }

        CellMerge merge = merges != null ? merges.get(ref) : null;
        // A merged anchor covers its whole span; colSpan 3 gives 3 * cellW.
        float curW = merge != null ? merge.colSpan * cellW() : cellW();
        float curH = merge != null ? merge.rowSpan * cellH() : cellH();

        String v = cells.get(ref);
        CellFormat f = formats != null ? formats.get(ref) : null;
        // A hit is a case-sensitive substring match of the search keyword in the cell text.
        boolean hit = !TextUtils.isEmpty(keyword) && v != null && v.contains(keyword);

        // Fill is chosen in this order: a non-zero format fill colour, then the hit colour, then
        // white.
        fillPaint.setColor(f != null && f.fillColor != 0 ? f.fillColor : (hit ? colorHit : Color.WHITE));
        canvas.drawRect(x, y, x + curW, y + curH, fillPaint);
        if (merge == null) canvas.drawRect(x, y, x + curW, y + curH, linePaint);
        else canvas.drawRect(x, y, x + curW, y + curH, linePaint);

        if (!TextUtils.isEmpty(v)) {
            // The clip keeps long text inside the cell or merged block. The restore below also
            // undoes the translate made on the wrap path.
            canvas.save();
            canvas.clipRect(x, y, x + curW, y + curH);
            float fontSizePx = 13f * getResources().getDisplayMetrics().scaledDensity * zoom;
            // Every text attribute is reset first because cellTextPaint still holds the previous
            // cell's format.
            cellTextPaint.setColor(colorText);
            cellTextPaint.setTypeface(Typeface.DEFAULT);
            cellTextPaint.setFakeBoldText(false);
            cellTextPaint.setTextSize(fontSizePx);
            cellTextPaint.setUnderlineText(false);
            cellTextPaint.setStrikeThruText(false);
            cellTextPaint.setTextAlign(Paint.Align.LEFT);

            if (f != null) {
                if (f.foreColor != 0) cellTextPaint.setColor(f.foreColor);
                if (f.bold && f.italic) cellTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
                else if (f.bold) cellTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                else if (f.italic) cellTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
                // fontSize is in sp and scaled like the default size: 16 at scaledDensity 2 and
                // zoom 1.5 gives 48px.
                if (f.fontSize > 0) cellTextPaint.setTextSize(f.fontSize * getResources().getDisplayMetrics().scaledDensity * zoom);
                cellTextPaint.setUnderlineText(f.underline);
                cellTextPaint.setStrikeThruText(f.strikethrough);

                if (f.align == 1) cellTextPaint.setTextAlign(Paint.Align.CENTER);
                else if (f.align == 2) cellTextPaint.setTextAlign(Paint.Align.RIGHT);
            }

            // tx gives the anchor for the chosen alignment, kept 6dp inside the left or right
            // edge, or set to the middle for centring. Only the single-line path uses it.
            float tx = x + 6f * density * zoom;
            if (f != null && f.align == 1) tx = x + curW / 2f;
            else if (f != null && f.align == 2) tx = x + curW - 6f * density * zoom;

            if (f != null && f.wrap) {
                TextPaint measurePaint = new TextPaint(cellTextPaint);
                // The layout itself aligns each line between the 6dp paddings, so its paint draws
                // from the left.
                measurePaint.setTextAlign(Paint.Align.LEFT);
                Layout.Alignment alignment = f.align == 1 ? Layout.Alignment.ALIGN_CENTER
                        : f.align == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
                // The width left between the 6dp paddings. A 136px cell at density 2 and zoom 1
                // gives 136 - 24 = 112. When nothing is left, no text is drawn.
                int avail = (int) (curW - 12f * density * zoom);
                if (avail > 0) {
                    // The layout starts 2dp below the top edge and is not centred vertically.
                    // Lines that go past the cell's height are cut off by the clip.
                    StaticLayout layout = new StaticLayout(v, measurePaint, avail, alignment, 1.0f, 0.0f, false);
                    canvas.translate(x + 6f * density * zoom, y + 2f * density * zoom);
                    layout.draw(canvas);
                }
            } else {
                // Single-line text is centred vertically in the full cell or merged height. Text
                // wider than the cell is clipped.
                float textY = y + curH / 2f - (cellTextPaint.descent() + cellTextPaint.ascent()) / 2f;
                canvas.drawText(v, tx, textY, cellTextPaint);
            }
            canvas.restore();
        }

        // The outline is inset by 1dp so its 2dp stroke stays inside the cell.
        if (sel.equals(ref)) canvas.drawRect(x + density, y + density, x + curW - density, y + curH - density, selPaint);
        // The low-alpha tint is drawn after the text so that it shades it.
        if (hasSelectionRange() && isInSelectionRange(r, c)) {
            canvas.drawRect(x, y, x + curW, y + curH, rangeFillPaint);
        }

        // Each bit draws one side, inset by half the stroke so the whole line sits inside the
        // cell. At density 2, bw is 5px and the inset is 2.5px.
        if (f != null && f.border != 0) {
            float bw = 2.5f * density;
            // The width is set again before each use because borderPaint is shared.
            borderPaint.setStrokeWidth(bw);
            float half = bw / 2f;
            if ((f.border & 1) != 0) canvas.drawLine(x, y + half, x + curW, y + half, borderPaint);
            if ((f.border & 2) != 0) canvas.drawLine(x, y + curH - half, x + curW, y + curH - half, borderPaint);
            if ((f.border & 4) != 0) canvas.drawLine(x + half, y, x + half, y + curH, borderPaint);
            if ((f.border & 8) != 0) canvas.drawLine(x + curW - half, y, x + curW - half, y + curH, borderPaint);
        }
    }

    /** 处理单击：列头/行头弹出插入删除菜单，单元格则选中并回调 */
    public final void handleTap(float x, float y) {
        // Without a listener, taps do nothing at all, not even cell selection.
        if (listener == null) return;
        float rhW = rowHeaderW();
        float chH = headerH();
        // A tap on the corner box is ignored.
        if (x < rhW && y < chH) return;

        if (y < chH) {
            // The x position is turned into a column by adding the scroll. With x 500, rhW 68,
            // scrollX 200 and cellW 136, the column is 632/136 = 4, which is "E".
            int c = (int) ((x - rhW + scrollX) / cellW());
            if (c >= 0 && c < colCount) {
                ExcelEditorActivity activity = ((ExcelEditorGridListener) listener).activity;
                activity.binding.gridView.setActiveHeaders(-1, c);
                String col = colName(c);
                LinearLayout menu = new LinearLayout(activity);
                menu.setOrientation(LinearLayout.VERTICAL);
                menu.addView(activity.createOperationLabel(col, " \u5217", activity.getColor(R.color.brand_pink)));
                // 菜单项动作：0 左侧插入列，1 右侧插入列，2 删除列
                ActionDialog[] dialogHolder = new ActionDialog[1];
                menu.addView(activity.createMenuItem(R.drawable.bg_secondary60_r16, R.drawable.bg_tint_pink_r12,
                        R.drawable.ic_arrow_left_from_line, activity.getColor(R.color.brand_pink),
                        "\u5728\u5de6\u4fa7\u63d2\u5165\u5217", activity.getColor(R.color.foreground),
                        "\u5728 " + col + " \u5217\u5de6\u4fa7\u63d2\u5165\u4e00\u5217\u7a7a\u5217",
                        new ExcelCellMenuListener(activity, dialogHolder, c, 0)));
                menu.addView(activity.createMenuItem(R.drawable.bg_secondary60_r16, R.drawable.bg_tint_amber_r12,
                        R.drawable.ic_arrow_right_from_line, activity.getColor(R.color.brand_amber),
                        "\u5728\u53f3\u4fa7\u63d2\u5165\u5217", activity.getColor(R.color.foreground),
                        "\u5728 " + col + " \u5217\u53f3\u4fa7\u63d2\u5165\u4e00\u5217\u7a7a\u5217",
                        new ExcelCellMenuListener(activity, dialogHolder, c, 1)));
                menu.addView(activity.createMenuItem(R.drawable.bg_danger8_r16, R.drawable.bg_tint_danger_r12, R.drawable.ic_trash_2,
                        activity.getColor(R.color.danger), "\u5220\u9664\u6b64\u5217", activity.getColor(R.color.danger),
                        "\u5220\u9664 " + col + " \u5217\u53ca\u5176\u6240\u6709\u6570\u636e",
                        new ExcelCellMenuListener(activity, dialogHolder, c, 2)));
                (dialogHolder[0] = ActionDialog.open(menu, activity, "\u5217\u64cd\u4f5c"))
                        .setOnDismissListener(new ExcelDismissListener(activity, 0));
            }
            return;
        }

        if (x < rhW) {
            float localY = y - chH + scrollY;
            // With the top row frozen, a tap inside the first row's band maps to row 1 whatever
            // scrollY is, matching where that row is drawn.
            if (freezeTop && y < chH + cellH()) localY = y - chH;
            // r is 1-based here, and the row menu and its listeners are given this 1-based number.
            int r = (int) (localY / cellH()) + 1;
            if (r >= 1 && r <= rowCount) {
                ExcelEditorActivity activity = ((ExcelEditorGridListener) listener).activity;
                activity.binding.gridView.setActiveHeaders(r, -1);
                LinearLayout menu = new LinearLayout(activity);
                menu.setOrientation(LinearLayout.VERTICAL);
                menu.addView(activity.createOperationLabel(String.valueOf(r), " \u884c", activity.getColor(R.color.brand_violet)));
                // 菜单项动作：3 上方插入行，4 下方插入行，5 删除行
                ActionDialog[] dialogHolder = new ActionDialog[1];
                menu.addView(activity.createMenuItem(R.drawable.bg_secondary60_r16, R.drawable.bg_tint_violet_r12,
                        R.drawable.ic_arrow_up_from_line, activity.getColor(R.color.brand_violet),
                        "\u5728\u4e0a\u65b9\u63d2\u5165\u884c", activity.getColor(R.color.foreground),
                        "\u5728\u7b2c " + r + " \u884c\u4e4b\u524d\u63d2\u5165\u4e00\u884c\u7a7a\u884c",
                        new ExcelCellMenuListener(activity, dialogHolder, r, 3)));
                menu.addView(activity.createMenuItem(R.drawable.bg_secondary60_r16, R.drawable.bg_tint_cyan_r12,
                        R.drawable.ic_arrow_down_from_line, activity.getColor(R.color.brand_cyan),
                        "\u5728\u4e0b\u65b9\u63d2\u5165\u884c", activity.getColor(R.color.foreground),
                        "\u5728\u7b2c " + r + " \u884c\u4e4b\u540e\u63d2\u5165\u4e00\u884c\u7a7a\u884c",
                        new ExcelCellMenuListener(activity, dialogHolder, r, 4)));
                menu.addView(activity.createMenuItem(R.drawable.bg_danger8_r16, R.drawable.bg_tint_danger_r12, R.drawable.ic_trash_2,
                        activity.getColor(R.color.danger), "\u5220\u9664\u6b64\u884c", activity.getColor(R.color.danger),
                        "\u5220\u9664\u7b2c " + r + " \u884c\u53ca\u5176\u6240\u6709\u6570\u636e",
                        new ExcelCellMenuListener(activity, dialogHolder, r, 5)));
                (dialogHolder[0] = ActionDialog.open(menu, activity, "\u884c\u64cd\u4f5c"))
                        .setOnDismissListener(new ExcelDismissListener(activity, 1));
            }
            return;
        }

        int c = (int) ((x - rhW + scrollX) / cellW());
        float localY = y - chH + scrollY;
        // The same frozen-row rule as for row headers, so a tap lands on the cell that is drawn
        // there.
        if (freezeTop && y < chH + cellH()) localY = y - chH;
        int rowIdx = (int) (localY / cellH());
        int r = rowIdx + 1;
        if (c >= 0 && c < colCount && r >= 1 && r <= rowCount) {
            // Both corners are set to the tapped cell, so any earlier drag range is dropped and
            // hasSelectionRange becomes false.
            selStartRow = rowIdx;
            selStartCol = c;
            selEndRow = rowIdx;
            selEndCol = c;
            ((ExcelEditorGridListener) listener).onCellSelected(r, c);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSelecting) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // cellAt returns a 1-based row, which the next line turns back into the
                    // 0-based index the selection fields use.
                    int[] cell = cellAt(event.getX(), event.getY());
                    if (cell != null) {
                        selEndRow = cell[0] - 1;
                        selEndCol = cell[1];
                        invalidate();
                        if (listener != null) {
                            // The editor is told the range's top-left cell, not the cell under the
                            // finger. Start (3,2) and end (1,0) give "A2".
                            int minR = Math.min(selStartRow, selEndRow);
                            int minC = Math.min(selStartCol, selEndCol);
                            String topLeftRef = colName(minC) + (minR + 1);
                            ExcelEditorActivity activity = ((ExcelEditorGridListener) listener).activity;
                            activity.selectedCell = topLeftRef;
                            activity.binding.gridView.setSelection(topLeftRef);
                            activity.updateSelectionUi();
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    isSelecting = false;
                    return true;
            }
            // Every other event is consumed while a drag selection runs, so the gesture detector
            // never sees it.
            return true;
        }
        // Outside a drag, taps and scrolls go through the gesture detector, with View's own
        // handling as the fallback.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Returns {1-based row, 0-based column} for a point in the cell area. Points over the headers
     * or past the last row or column give null. The frozen-row rule matches handleTap.
     */
    public final int[] cellAt(float x, float y) {
        if (x < rowHeaderW() || y < headerH()) return null;
        int c = (int) ((x - rowHeaderW() + scrollX) / cellW());
        float localY = y - headerH() + scrollY;
        if (freezeTop && y < headerH() + cellH()) localY = y - headerH();
        int r = (int) (localY / cellH()) + 1;
        if (c < 0 || c >= colCount || r < 1 || r > rowCount) return null;
        return new int[]{r, c};
    }
}
