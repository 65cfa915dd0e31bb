/*
 * Runs the spreadsheet editor screen. initView loads or creates the document, copies its cell,
 * format and merge maps into the activity, sizes the grid to fit them, and builds the toolbar from
 * generated buttons. Cell edits go through pushCells, which snapshots the old cell map for undo
 * and pushes the new map to the grid; formatting changes mutate the shared formats map in place.
 * saveDocument copies the working maps back into the document with a short preview snippet, and
 * confirmExit asks before leaving with unsaved changes. The remaining helpers build views in code
 * for dialogs and menus.
 */
package com.vellatra.zhangshangwordwendang.ui.excel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.base.BaseActivity;
import com.vellatra.zhangshangwordwendang.data.model.DocItem;
import com.vellatra.zhangshangwordwendang.databinding.ActivityExcelEditorBinding;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import j2.DocumentStore;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import util.ToastUtils;

import app.excel.listener.BackPressHandler;
import app.excel.listener.CellFormatter;
import editor.CellTextWatcher;
import app.excel.listener.ColorPickListener;
import editor.EditorInsetsListener;
import app.excel.listener.ExcelToolbarListener;
import app.excel.listener.ExcelCellMenuListener;
import app.excel.listener.ExcelEditorGridListener;
import app.excel.listener.ExcelEditorRunnable;
import app.excel.listener.FormatToggleListener;

import dialog.ActionDialog;
import dialog.ConfirmDialog;

/**
 * Excel 文档编辑
 */
public class ExcelEditorActivity extends BaseActivity<ActivityExcelEditorBinding> {

    /**
     * Set once in initView, either loaded by id or newly created, and written back only by
     * saveDocument.
     */
    public DocItem doc;
    /**
     * Working cell text keyed by reference such as "B12": the first character is the column letter
     * and the rest is the row number. pushCells replaces the whole map rather than editing it.
     */
    public Map<String, String> cells = new HashMap<>();
    /**
     * Cell formats keyed like cells. Format edits change entries in place, so they never enter the
     * undo snapshots.
     */
    public HashMap<String, ExcelGridView.CellFormat> formats = new HashMap<>();
    public HashMap<String, ExcelGridView.CellMerge> merges = new HashMap<>();
    /**
     * Each entry is a full copy of the cell map taken before a change; pushCells pushes here and
     * empties redoStack.
     */
    public final ArrayDeque<HashMap<String, String>> undoStack = new ArrayDeque<>();
    public final ArrayDeque<HashMap<String, String>> redoStack = new ArrayDeque<>();

    /**
     * Reference of the cell whose raw text is shown in the input box and whose format drives the
     * toggle highlights.
     */
    public String selectedCell = "A1";
    /**
     * Grid bounds start at 20 rows and 8 columns; initView and the insert methods only ever grow
     * them.
     */
    public int maxRow = 20;
    public int maxCol = 8; // A..H
    /**
     * Kept between 0.6 and 1.6 in steps of 0.1 by setZoomLevel.
     */
    public float zoom = 1f;
    public boolean busy = false;
    /**
     * Set by pushCells and cleared by saveDocument; confirmExit only prompts while it is true.
     */
    public boolean dirty = false;
    /**
     * True only while updateSelectionUi writes into the cell input box.
     */
    public boolean updatingInput = false;
    public boolean freezeTop = false;
    /** The format painter's copy of a cell format, applied to the next selected cell; null when off. */
    public ExcelGridView.CellFormat brushFormat;
    /**
     * Option labels shown in pickers; the position of each entry in these arrays is the value a
     * picker hands back.
     */
    public static final String[] formatNames = new String[]{"自动", "纯文本", "数字", "百分比", "科学计数", "会计", "货币", "日期", "时间", "日期时间"};
    public static final int[] fontSizes = new int[]{10, 12, 14, 16, 18, 20, 24, 28, 32, 36};
    public static final String[] borderOptions = new String[]{"上框线", "下框线", "左框线", "右框线", "无", "所有", "外侧", "内侧", "内侧横线", "内侧竖线"};
    public static final String[][] formulaNames = new String[][]{{"SUM", "求和"}, {"AVERAGE", "平均值"}, {"COUNT", "计数"}, {"MAX", "最大值"}, {"MIN", "最小值"}};

    /**
     * Toggle buttons keyed by format attribute, so updateSelectionUi can highlight the ones that
     * are active for the selected cell.
     */
    public final HashMap<String, LinearLayout> toggleButtons = new HashMap<>();
    /**
     * Kept so updateUndoRedoState can enable or grey out these buttons; they stay null until
     * initView creates them.
     */
    public LinearLayout undoButton;
    public LinearLayout redoButton;
    public LinearLayout freezeButton;

    /**
     * Returns false so the status bar is not drawn in the light style.
     */
    @Override
    public final boolean isLightStatusBar() { return false; }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ActivityExcelEditorBinding.inflate(inflater);
    }

    /**
     * Builds the screen; the grid must receive its data before updateSelectionUi, and the toolbar
     * must exist before updateUndoRedoState can tint anything.
     */
    @Override
    public final void initView() {
        int topPadding = binding.topBar.getPaddingTop();
        // Keeps the top bar's own top padding so the insets listener can add to it rather than
        // replace it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new EditorInsetsListener(this, topPadding, 0));

        String docId = getIntent().getStringExtra("id");
        // With no "id" extra, or an id not found in the store, a new document is created below
        // instead.
        doc = docId == null ? null : DocumentStore.findById(docId);
        if (doc == null) {
            String title = getIntent().getStringExtra("title");
            if (title == null) title = getString(R.string.editor_untitled_excel);
            doc = new DocItem(DocumentStore.newId(), DocItem.TYPE_EXCEL, title);
            String seed = getIntent().getStringExtra("cells");
            if (seed != null) {
                // The optional "cells" extra is a JSON object of reference to text, e.g.
                // {"A1":"Name"}; a null parse result leaves the new document without cells.
                Map<String, String> seeded = new Gson().fromJson(seed, TypeToken.getParameterized(Map.class, String.class, String.class).getType());
                if (seeded != null) doc.cells = seeded;
            }
        }

        binding.etTitle.setText(doc.title);
        // Copies are taken so that edits stay out of the document until saveDocument writes them
        // back.
        if (doc.cells != null) cells = new HashMap<>(doc.cells);
        if (doc.formats != null) formats = new HashMap<>(doc.formats);
        if (doc.merges != null) merges = new HashMap<>(doc.merges);
        // Grows the grid to cover every stored reference, e.g. "J25" gives col 'J'-'A'+1 = 10 and
        // row 25, raising maxCol to 10 and maxRow to 25.
        for (String ref : cells.keySet()) {
            int col = ref.charAt(0) - 'A' + 1;
            int row = parseRow(ref);
            if (col > maxCol) maxCol = col;
            if (row > maxRow) maxRow = row;
        }

        binding.btnBack.setOnClickListener(new ExcelToolbarListener(this, 2));
        binding.btnSearch.setOnClickListener(new ExcelToolbarListener(this, 3));
        binding.btnDownload.setOnClickListener(new ExcelToolbarListener(this, 4));
        binding.btnSave.setOnClickListener(new ExcelToolbarListener(this, 5));
        binding.etTitle.addTextChangedListener(new CellTextWatcher(this, 0));
        binding.btnCloseSearch.setOnClickListener(new ExcelToolbarListener(this, 20));
        binding.etKeyword.addTextChangedListener(new CellTextWatcher(this, 1));
        binding.etCell.addTextChangedListener(new CellTextWatcher(this, 2));
        binding.btnZoomOut.setOnClickListener(new ExcelToolbarListener(this, 0));
        binding.btnZoomIn.setOnClickListener(new ExcelToolbarListener(this, 1));

        binding.gridView.setData(cells, maxRow, maxCol);
        binding.gridView.setFormats(formats);
        binding.gridView.setMerges(merges);
        binding.gridView.setSelection(selectedCell);
        binding.gridView.setListener(new ExcelEditorGridListener(this, 2));
        // Called while toggleButtons is still empty, so only the reference label and the input box
        // are filled at this point.
        updateSelectionUi();

        undoButton = addToolbarButton(R.drawable.ic_undo_2, "撤销", new ExcelToolbarListener(this, 6));
        redoButton = addToolbarButton(R.drawable.ic_redo_2, "反撤销", new ExcelToolbarListener(this, 11));
        addToolbarButton(R.drawable.ic_paintbrush, "格式刷", new ExcelToolbarListener(this, 12));
        addToolbarButton(R.drawable.ic_hash, "格式", new ExcelToolbarListener(this, 13));
        addToolbarButton(R.drawable.ic_type, "字体", new ExcelToolbarListener(this, 14));
        // Each toggle key has to match a case in updateSelectionUi's switch, or the button is
        // never highlighted.
        addToggleButton(R.drawable.ic_bold, "加粗", "bold");
        addToggleButton(R.drawable.ic_italic, "斜体", "italic");
        addToggleButton(R.drawable.ic_underline, "下划线", "underline");
        addToggleButton(R.drawable.ic_strikethrough, "删除线", "strikethrough");
        addToolbarButton(R.drawable.ic_palette, "字色", new ExcelToolbarListener(this, 15));
        addToolbarButton(R.drawable.ic_highlighter, "填充", new ExcelToolbarListener(this, 16));
        addToolbarButton(R.drawable.ic_grid_3x3, "边框", new ExcelToolbarListener(this, 17));
        addToolbarButton(R.drawable.ic_combine, "合并", new ExcelToolbarListener(this, 18));
        addToggleButton(R.drawable.ic_align_left, "左", "alignLeft");
        addToggleButton(R.drawable.ic_align_center, "中", "alignCenter");
        addToggleButton(R.drawable.ic_align_right, "右", "alignRight");
        addToggleButton(R.drawable.ic_wrap_text, "换行", "wrap");
        addToolbarButton(R.drawable.ic_link_2, "链接", new ExcelToolbarListener(this, 19));
        addToolbarButton(R.drawable.ic_message_square_plus, "批注", new ExcelToolbarListener(this, 7));
        addToolbarButton(R.drawable.ic_sigma, "公式", new ExcelToolbarListener(this, 8));
        freezeButton = addToolbarButton(R.drawable.ic_snowflake, "冻结", new ExcelToolbarListener(this, 9));
        addToolbarButton(R.drawable.ic_arrow_down_up, "排序", new ExcelToolbarListener(this, 10));
        // Both stacks are empty on open, so undo and redo start out greyed.
        updateUndoRedoState();
        // Routes the back gesture through a handler bound to this activity instead of the default
        // finish.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 0));
    }

    /**
     * Shows the selected reference and its raw text, then highlights toggles from that cell's
     * format; a cell with no format leaves every toggle inactive.
     */
    public final void updateSelectionUi() {
        binding.tvSel.setText(selectedCell);
        updatingInput = true;
        String raw = cells.get(selectedCell);
        binding.etCell.setText(raw == null ? "" : raw);
        // Puts the cursor at the end of the loaded text.
        binding.etCell.setSelection(binding.etCell.getText().length());
        updatingInput = false;
        // Skips highlighting until the toolbar has been built.
        if (toggleButtons.isEmpty()) return;
        ExcelGridView.CellFormat f = formats.get(selectedCell);
        for (Map.Entry<String, LinearLayout> entry : toggleButtons.entrySet()) {
            boolean active = false;
            if (f != null) {
                switch (entry.getKey()) {
                    case "bold": active = f.bold; break;
                    case "italic": active = f.italic; break;
                    case "underline": active = f.underline; break;
                    case "strikethrough": active = f.strikethrough; break;
                    case "wrap": active = f.wrap; break;
                    // Alignment is stored as a number (0 left, 1 center, 2 right), so exactly one
                    // of these three can light up.
                    case "alignLeft": active = f.align == 0; break;
                    case "alignCenter": active = f.align == 1; break;
                    case "alignRight": active = f.align == 2; break;
                }
            }
            LinearLayout button = entry.getValue();
            // Resource id 0 removes the background of a button that is no longer active.
            button.setBackgroundResource(active ? R.drawable.bg_brand_gradient_soft_r12 : 0);
            tintChildren(button, getColor(active ? R.color.brand_violet : R.color.toolbar_icon));
        }
    }

    /**
     * Enables undo and redo only when their stack holds a snapshot; the null checks cover calls
     * made before the buttons exist.
     */
    public final void updateUndoRedoState() {
        boolean undoOn = !undoStack.isEmpty();
        if (undoButton != null) {
            undoButton.setEnabled(undoOn);
            tintChildren(undoButton, getColor(undoOn ? R.color.toolbar_icon : R.color.toolbar_icon_disabled));
        }
        boolean redoOn = !redoStack.isEmpty();
        if (redoButton != null) {
            redoButton.setEnabled(redoOn);
            tintChildren(redoButton, getColor(redoOn ? R.color.toolbar_icon : R.color.toolbar_icon_disabled));
        }
    }

    /**
     * Recolors a toolbar button's icon through a color filter and its label through the text
     * color; children of any other type are left unchanged.
     */
    public static void tintChildren(LinearLayout parent, int color) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ImageView) ((ImageView) child).setColorFilter(color);
            else if (child instanceof TextView) ((TextView) child).setTextColor(color);
        }
    }

    /**
     * Reads the digits after the single column letter, e.g. "B12" gives 12; a reference with no
     * valid number, such as "C", falls back to row 1.
     */
    public static int parseRow(String ref) {
        try { return Integer.parseInt(ref.substring(1)); }
        catch (NumberFormatException e) { return 1; }
    }

    /**
     * Creates a button whose click toggles the attribute named by key, and records it for
     * highlighting.
     */
    public final void addToggleButton(int iconRes, String label, String key) {
        LinearLayout button = addToolbarButton(iconRes, label, new FormatToggleListener(1, this, key));
        toggleButtons.put(key, button);
    }

    /**
     * Builds a vertical icon-over-label button and appends it to the scrolling toolbar in call
     * order, so the order of initView's calls sets the toolbar order.
     */
    public final LinearLayout addToolbarButton(int iconRes, String label, View.OnClickListener listener) {
        LinearLayout button = new LinearLayout(this);
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(10), dp(6), dp(10), dp(6));

        ImageView icon = new ImageView(this);
        icon.setImageResource(iconRes);
        icon.setColorFilter(getColor(R.color.toolbar_icon));
        button.addView(icon, new LinearLayout.LayoutParams(dp(20), dp(20)));

        TextView text = new TextView(this);
        text.setText(label);
        text.setTextSize(10);
        text.setTextColor(getColor(R.color.toolbar_icon));
        button.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setOnClickListener(listener);
        binding.toolbarContainer.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * Single entry point for cell text changes: snapshots the current map onto undoStack, drops
     * any redo history, adopts updated as the live map and redraws the grid with the current
     * bounds.
     */
    public final void pushCells(HashMap<String, String> updated) {
        // A copy is pushed so later edits to the live map cannot alter the snapshot.
        undoStack.push(new HashMap<>(cells));
        redoStack.clear();
        cells = updated;
        dirty = true;
        // Formats and merges are passed again so the grid stays in step with cells.
        binding.gridView.setData(cells, maxRow, maxCol);
        binding.gridView.setFormats(formats);
        binding.gridView.setMerges(merges);
        updateUndoRedoState();
    }
    /**
     * Refreshes the native ad shown in the editor's ad container on each resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        com.xiaozhou.gremorelib.outmanager.OutNativeProcessor.showNativeAd(this, binding.adContainer, "excel_editor");
    }

    /**
     * Converts dp to pixels with rounding, e.g. 10 dp at density 2.75 gives 27.5, rounded to 28
     * px.
     */
    public final int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Runs the formatter on every cell of the grid's selection rectangle, creating an empty format
     * for cells that have none. It neither redraws nor sets dirty, so callers must do both.
     */
    public final void applyToSelection(CellFormatter attribute) {
        int[] range = binding.gridView.getSelectionRange();
        // The range array is read as start row, start column, end row, end column, with both ends
        // inclusive.
        for (int row = range[0]; row <= range[2]; row++) {
            for (int col = range[1]; col <= range[3]; col++) {
                String key = ExcelGridView.colName(col) + row;
                ExcelGridView.CellFormat f = formats.get(key);
                if (f == null) { f = new ExcelGridView.CellFormat(); formats.put(key, f); }
                attribute.applyFormat(f);
            }
        }
    }

    /**
     * Leaves at once when there is nothing unsaved; otherwise the dialog's confirm and cancel
     * buttons get runnables bound to this activity.
     */
    public final void confirmExit() {
        if (!dirty) { finish(); return; }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleText(getString(R.string.excel_save_confirm_title));
        dialog.setMessageText(getString(R.string.excel_save_confirm_desc));
        dialog.setConfirmText(getString(R.string.editor_save_exit));
        dialog.binding.btnCancel.setText(getString(R.string.editor_no_save));
        dialog.onConfirm = new ExcelEditorRunnable(this, 0);
        dialog.onCancel = new ExcelEditorRunnable(this, 1);
        dialog.show();
    }

    /**
     * Copies title, cells, formats and merges into the document, builds the list snippet, stores
     * the document and clears dirty; done, if given, runs last. exporting only changes which toast
     * is shown.
     */
    public final void saveDocument(dialog.Task done, boolean exporting) {
        String title = binding.etTitle.getText().toString().trim();
        // A blank or whitespace-only title is saved as the default untitled name.
        doc.title = title.isEmpty() ? getString(R.string.editor_untitled_excel) : title;
        doc.cells = new HashMap<>(cells);
        doc.formats = new HashMap<>(formats);
        doc.merges = new HashMap<>(merges);
        // Orders the cells by reference with the comparator, so the snippet takes values in that
        // order rather than in hash order.
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<>(new CellRefComparator(this, 1));
        sorted.putAll(cells);
        java.util.ArrayList<String> values = new java.util.ArrayList<>();
        // Keeps at most the first four non-empty values, e.g. "Name", "", "Age", "Tom" gives "Name
        // · Age · Tom"; a sheet whose values are all empty gets the blank-sheet text.
        for (String value : sorted.values()) {
            if (!TextUtils.isEmpty(value)) values.add(value);
            if (values.size() == 4) break;
        }
        doc.snippet = values.isEmpty() ? "空白表格" : TextUtils.join(" · ", values);
        DocumentStore.save(doc);
        dirty = false;
        ToastUtils.showToast(this, getString(exporting ? R.string.editor_exported : R.string.editor_saved));
        if (done != null) done.run();
    }

    /**
     * Rounds to one decimal and clamps, e.g. 1.23 becomes 1.2 (shown as "120%"), 2.0 becomes 1.6,
     * and 0.44 rounds to 0.4 and is then raised to 0.6.
     */
    public final void setZoomLevel(float value) {
        zoom = Math.max(0.6f, Math.min(1.6f, Math.round(value * 10f) / 10f));
        binding.tvZoom.setText(String.format(java.util.Locale.getDefault(), "%d%%", Math.round(zoom * 100f)));
        binding.gridView.setZoom(zoom);
    }

    public static final String[] paletteColors = new String[]{
            "#1F1B3A", "#7C5CFF", "#35C2E8", "#FF7AC6",
            "#FFB454", "#3ED8A6", "#FF4D4D", "#ffffff"
    };

    /**
     * Shows the eight palette colors as a four-column grid of rounded swatches; forFont picks the
     * dialog title and is handed to each swatch's click listener.
     */
    public final void showColorPicker(boolean forFont) {
        GridLayout palette = new GridLayout(this);
        palette.setColumnCount(4);
        // A one-slot array lets listeners created before the dialog exists reach it once it is
        // assigned below.
        ActionDialog[] dialogRef = new ActionDialog[1];
        for (String color : paletteColors) {
            View swatch = new View(this);
            GradientDrawable swatchDrawable = new GradientDrawable();
            swatchDrawable.setColor(Color.parseColor(color));
            swatchDrawable.setCornerRadius(dp(12));
            swatchDrawable.setStroke(dp(1), getColor(R.color.black_10));
            swatch.setBackground(swatchDrawable);
            swatch.setOnClickListener(new ColorPickListener(this, dialogRef, forFont, color));
            // Every swatch has equal width from the column weight and a fixed height of 44 dp.
            GridLayout.LayoutParams lp = createGridParams();
            lp.height = dp(44);
            palette.addView(swatch, lp);
        }
        dialogRef[0] = ActionDialog.open(palette, this, forFont ? "字体颜色" : "填充颜色");
    }

    /**
     * Shifts every cell whose column index is at or beyond the insert point one column to the
     * right, grows maxCol and records the change through pushCells, so it can be undone.
     */
    public final void insertColumn(int column, boolean left) {
        // Inserting left of a column reuses its index; inserting right uses the next one, e.g.
        // column 2 to the right gives insert 3, so a cell at index 3 moves to index 4 and one at
        // index 2 stays.
        int insert = left ? column : column + 1;
        HashMap<String, String> updated = new HashMap<>();
        for (Map.Entry<String, String> e : cells.entrySet()) {
            char letter = e.getKey().charAt(0);
            String row = e.getKey().substring(1);
            // The column index comes from the first character only, so references are read as one
            // letter followed by the row.
            int oldColumn = letter - 'A';
            if (oldColumn >= insert) updated.put(ExcelGridView.colName(oldColumn + 1) + row, e.getValue());
            else updated.put(e.getKey(), e.getValue());
        }
        maxCol++;
        pushCells(updated);
        updateSelectionUi();
        ToastUtils.showToast(this, "已在 " + ExcelGridView.colName(column) + " 列" + (left ? "左侧" : "右侧") + "插入新列");
    }

    /**
     * Moves every cell at or below the insert row down one, e.g. inserting above row 3 turns "B3"
     * into "B4" and "B7" into "B8" while "B2" stays; grows maxRow and records the change through
     * pushCells.
     */
    public final void insertRow(int row, boolean above) {
        int insert = above ? row : row + 1;
        HashMap<String, String> updated = new HashMap<>();
        for (Map.Entry<String, String> e : cells.entrySet()) {
            String column = e.getKey().substring(0, 1);
            int oldRow = parseRow(e.getKey());
            if (oldRow >= insert) updated.put(column + (oldRow + 1), e.getValue());
            else updated.put(e.getKey(), e.getValue());
        }
        maxRow++;
        pushCells(updated);
        updateSelectionUi();
        ToastUtils.showToast(this, "已在第 " + row + " 行" + (above ? "上方" : "下方") + "插入新行");
    }

    /**
     * Equal-width grid cell: width 0 with weight 1 on the column spec shares the row evenly among
     * the columns, with 4 dp margins on every side.
     */
    public final GridLayout.LayoutParams createGridParams() {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0; lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        return lp;
    }

    /**
     * Centered label on a rounded secondary background, with padding only above and below.
     */
    public final TextView createSectionLabel(int textSize, String text) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setTextSize(textSize);
        label.setTextColor(getColor(R.color.foreground));
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, dp(12), 0, dp(12));
        label.setBackgroundResource(R.drawable.bg_secondary60_r12);
        return label;
    }

    /**
     * Builds a full-width menu row: a 36 dp tinted icon box, then a bold title over a muted
     * subtitle; the text column takes all remaining width through weight 1.
     */
    public final LinearLayout createMenuItem(int backgroundRes, int iconBackgroundRes, int icon, int iconColor, String title, int titleColor, String subtitle, ExcelCellMenuListener listener) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setBackgroundResource(backgroundRes);
        item.setPadding(dp(16), dp(14), dp(16), dp(14));
        // The whole row is the click target, not just the icon or the text.
        item.setOnClickListener(listener);
        FrameLayout iconBox = new FrameLayout(this);
        iconBox.setBackgroundResource(iconBackgroundRes);
        ImageView iconView = new ImageView(this);
        iconView.setImageResource(icon);
        iconView.setColorFilter(iconColor);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dp(18), dp(18));
        iconParams.gravity = Gravity.CENTER;
        iconBox.addView(iconView, iconParams);
        item.addView(iconBox, new LinearLayout.LayoutParams(dp(36), dp(36)));
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(14);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextColor(titleColor);
        texts.addView(titleView);
        TextView subtitleView = new TextView(this);
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(12);
        subtitleView.setTextColor(getColor(R.color.muted_foreground));
        texts.addView(subtitleView);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginStart(dp(12));
        item.addView(texts, textParams);
        // Each menu item spans the full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dp(8);
        item.setLayoutParams(params);
        return item;
    }

    /**
     * Builds a centered caption made of the prefix, the title and the operation text; only the
     * title gets the given color and bold, and the rest stays in the muted color.
     */
    public final TextView createOperationLabel(String title, String operation, int color) {
        TextView label = new TextView(this);
        String text = "操作第 " + title + operation;
        SpannableString span = new SpannableString(text);
        // Offset 4 is the length of the "操作第 " prefix, so only the title is styled.
        span.setSpan(new ForegroundColorSpan(color), 4, 4 + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        label.setText(span);
        label.setTextSize(13);
        label.setTextColor(getColor(R.color.muted_foreground));
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 0, 0, dp(12));
        return label;
    }

}
