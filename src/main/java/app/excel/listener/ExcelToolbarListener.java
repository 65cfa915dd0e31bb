package app.excel.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.databinding.ActivityExcelEditorBinding;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import dialog.ActionDialog;
import util.ToastUtils;

/**
 * 顶部工具栏按钮的点击分发，按 {@code action} 序号执行对应动作。
 */
public final class ExcelToolbarListener implements View.OnClickListener {

    /**
     * Action codes: 0 and 1 zoom, 2 exit, 3 toggles search, 4 and 5 show a reward ad tagged
     * excel_download or excel_save, 6 undo, 7 comment, 8 formulas, 9 freeze, 10 sort, 11 redo, 12
     * brush, 13 number format, 14 font size, 15 and 16 colors, 17 borders, 18 merge, 19 link. Any
     * other value closes search.
     */
    public final int action;
    public final ExcelEditorActivity activity;

    public ExcelToolbarListener(ExcelEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ExcelEditorActivity editor = activity;
        // This stays 0 and is only passed as the ExcelEditorGridListener code for the download
        // case.
        int visibility = 0;
        switch (action) {
            case 0:
                // The zoom step is 0.1 in either direction, and this listener applies no bounds of
                // its own.
                editor.setZoomLevel(editor.zoom - 0.1f);
                return;

            case 1:
                editor.setZoomLevel(editor.zoom + 0.1f);
                return;

            case 2:
                String[] formatNamesOnExit = ExcelEditorActivity.formatNames;
                editor.confirmExit();

                return;

            case 3:
                String[] formatNamesOnSearch = ExcelEditorActivity.formatNames;
                // showReplace is 1 when the search bar is VISIBLE (0). The bar then goes GONE (8);
                // in any other state it becomes VISIBLE.
                int showReplace = ((!(((ActivityExcelEditorBinding) editor.binding).searchBar.getVisibility() == 0)) ? 0 : 1);

                ((ActivityExcelEditorBinding) editor.binding).searchBar.setVisibility(showReplace == 0 ? 0 : 8);
                // Hiding the bar also clears the keyword.
                if (showReplace != 0) {
                    ((ActivityExcelEditorBinding) editor.binding).etKeyword.setText("");
                    return;
                }

                return;

            case 4:
                String[] formatNamesOnDownload = ExcelEditorActivity.formatNames;
                editor.getClass();
                com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor.showRewardAd(
                        editor,
                        "excel_download",
                        new ExcelEditorGridListener(editor, visibility));
                return;

            case 5:
                String[] formatNamesOnSave = ExcelEditorActivity.formatNames;
                editor.getClass();
                com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor.showRewardAd(
                        editor,
                        "excel_save",
                        new ExcelEditorGridListener(editor, 1));
                return;

            case 6:
                ArrayDeque undoStack = editor.undoStack;
                if (!undoStack.isEmpty()) {
                    // The current cells are copied onto the redo stack before the undo snapshot
                    // replaces them. Only cells change; formats and merges are re-sent to the grid
                    // unchanged.
                    editor.redoStack.push(new HashMap(editor.cells));
                    editor.cells = (Map<String, String>) undoStack.pop();
                    ((ActivityExcelEditorBinding) editor.binding).gridView.setData(editor.cells, editor.maxRow, editor.maxCol);
                    ((ActivityExcelEditorBinding) editor.binding).gridView.setFormats(editor.formats);
                    ((ActivityExcelEditorBinding) editor.binding).gridView.setMerges(editor.merges);
                    editor.updateSelectionUi();
                    editor.updateUndoRedoState();
                }
                return;

            case 7:
                String[] formatNamesOnComment = ExcelEditorActivity.formatNames;
                editor.getClass();
                ToastUtils.showToast(editor, "已插入批注");
                return;

            case 8:
                String[] formatNamesOnFormula = ExcelEditorActivity.formatNames;
                editor.getClass();
                GridLayout gridLayout = new GridLayout(editor);
                gridLayout.setColumnCount(3);
                // This single-slot holder lets each option listener dismiss the dialog. The slot
                // stays null until ActionDialog.open returns.
                ActionDialog[] dialogArr = new ActionDialog[1];
                String[][] formulas = ExcelEditorActivity.formulaNames;
                int i = 0;
                // Only the first 5 formulaNames rows are shown, and each row is read as {option,
                // name}. The name goes on top and the option below it.
                while (i < 5) {
                    String option = formulas[i][0];
                    String name = formulas[i][1];
                    LinearLayout btn = new LinearLayout(editor);
                    btn.setOrientation(1);
                    // 17 is Gravity.CENTER, and orientation 1 is VERTICAL.
                    btn.setGravity(17);
                    btn.setPadding(0, editor.dp(12), 0, editor.dp(12));
                    btn.setBackgroundResource(R.drawable.bg_secondary60_r12);

                    TextView tvFormula = new TextView(editor);
                    tvFormula.setText(name);
                    tvFormula.setTextSize(13f);
                    tvFormula.setTextColor(editor.getColor(R.color.foreground));
                    btn.addView(tvFormula);

                    TextView tvExample = new TextView(editor);
                    tvExample.setText(option);
                    tvExample.setTextSize(11f);
                    tvExample.setTextColor(editor.getColor(R.color.muted_foreground));
                    btn.addView(tvExample);

                    btn.setOnClickListener(new OptionPickListener(0, editor, option, dialogArr));
                    gridLayout.addView(btn, editor.createGridParams());
                    i = i + 1;
                }

                dialogArr[0] = ActionDialog.open(gridLayout, editor, "公式（作用于当前列）");
                return;

            case 9:
                // The freeze state flips first. The grid, the button background (0 removes it),
                // the icon tint and the toast all follow the new value.
                editor.freezeTop = !editor.freezeTop;
                ((ActivityExcelEditorBinding) editor.binding).gridView.setFreezeTop(editor.freezeTop);
                editor.freezeButton.setBackgroundResource(
                        editor.freezeTop ? R.drawable.bg_brand_gradient_soft_r12 : 0);

                ExcelEditorActivity.tintChildren(
                        editor.freezeButton,
                        editor.getColor(editor.freezeTop ? R.color.brand_violet : R.color.toolbar_icon));

                ToastUtils.showToast(editor, editor.freezeTop ? "已冻结首行" : "已取消冻结");
                return;

            case 10:
                String[] formatNamesOnSort = ExcelEditorActivity.formatNames;
                editor.getClass();
                LinearLayout linearLayout = new LinearLayout(editor);
                linearLayout.setOrientation(1);
                ActionDialog[] dialogArr2 = new ActionDialog[1];
                String[] sortOptions = {"升序排列", "降序排列"};
                int i2 = 0;
                while (i2 < 2) {
                    String option2 = sortOptions[i2];
                    TextView tvOpt = editor.createSectionLabel(14, option2);
                    // 8388627 equals Gravity.START | Gravity.CENTER_VERTICAL.
                    tvOpt.setGravity(8388627);
                    tvOpt.setPadding(editor.dp(16), editor.dp(12), editor.dp(16), editor.dp(12));
                    tvOpt.setOnClickListener(new OptionPickListener(1, editor, option2, dialogArr2));

                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                    lp.bottomMargin = editor.dp(8);
                    linearLayout.addView(tvOpt, lp);
                    i2 = i2 + 1;
                }

                dialogArr2[0] = ActionDialog.open(linearLayout, editor, "排序方式");
                return;

            case 11:
                ArrayDeque redoStack = editor.redoStack;
                if (!redoStack.isEmpty()) {
                    // This mirrors undo: the current cells are copied onto the undo stack before
                    // the redo snapshot is restored.
                    editor.undoStack.push(new HashMap(editor.cells));
                    editor.cells = (Map<String, String>) redoStack.pop();
                    ((ActivityExcelEditorBinding) editor.binding).gridView.setData(editor.cells, editor.maxRow, editor.maxCol);
                    ((ActivityExcelEditorBinding) editor.binding).gridView.setFormats(editor.formats);
                    ((ActivityExcelEditorBinding) editor.binding).gridView.setMerges(editor.merges);
                    editor.updateSelectionUi();
                    editor.updateUndoRedoState();
                }
                return;

            case 12:
                String[] formatNamesOnBrush = ExcelEditorActivity.formatNames;
                // A copy, so later changes to the source cell don't reach the painted one.
                ExcelGridView.CellFormat source = editor.formats.get(editor.selectedCell);
                editor.brushFormat = source == null ? new ExcelGridView.CellFormat()
                        : new Gson().fromJson(new Gson().toJson(source), ExcelGridView.CellFormat.class);
                ToastUtils.showToast(editor, editor.getString(R.string.editor_brush_active));
                return;

            case 13:
                String[] formatNamesOnNumberFormat = ExcelEditorActivity.formatNames;
                editor.getClass();
                String[] numberFormats = ExcelEditorActivity.formatNames;
                // The same runnable, built with code 2, is shared by all ten options.
                ExcelEditorRunnable excelEditorRunnable = new ExcelEditorRunnable(editor, 2);
                GridLayout gridLayout2 = new GridLayout(editor);
                gridLayout2.setColumnCount(3);
                ActionDialog[] dialogArr3 = new ActionDialog[1];

                int i3 = 0;
                // formatNames must hold at least 10 entries.
                while (i3 < 10) {
                    String option3 = numberFormats[i3];
                    TextView tvOpt = editor.createSectionLabel(13, option3);
                    tvOpt.setOnClickListener(new OptionPickListener(dialogArr3, excelEditorRunnable, option3));
                    gridLayout2.addView(tvOpt, editor.createGridParams());
                    i3 = i3 + 1;
                }
                dialogArr3[0] = ActionDialog.open(gridLayout2, editor, "数字格式");
                return;

            case 14:
                String[] formatNamesOnFontSize = ExcelEditorActivity.formatNames;
                editor.getClass();
                GridLayout gridLayout3 = new GridLayout(editor);
                gridLayout3.setColumnCount(5);
                ActionDialog[] dialogArr4 = new ActionDialog[1];
                int[] fontSizes = ExcelEditorActivity.fontSizes;
                int i4 = 0;
                // fontSizes must hold at least 10 entries. Each size is handled by
                // ExcelCellMenuListener with code 6.
                while (i4 < 10) {
                    int size = fontSizes[i4];
                    TextView tvSz = editor.createSectionLabel(13, String.valueOf(size));
                    tvSz.setOnClickListener(new ExcelCellMenuListener(editor, dialogArr4, size, 6));
                    gridLayout3.addView(tvSz, editor.createGridParams());
                    i4 = i4 + 1;
                }

                dialogArr4[0] = ActionDialog.open(gridLayout3, editor, "字号");
                return;

            case 15:
                String[] formatNamesOnForeColor = ExcelEditorActivity.formatNames;
                editor.showColorPicker(true);
                return;

            case 16:
                String[] formatNamesOnFillColor = ExcelEditorActivity.formatNames;
                editor.showColorPicker(false);
                return;

            case 17:
                String[] formatNamesOnBorder = ExcelEditorActivity.formatNames;
                editor.getClass();
                // The border codes pair with borderOptions by index, so both need 10 entries. 15
                // equals 1|2|4|8.
                int[] borderTypes = {1, 2, 4, 8, 0, 15, 100, 101, 102, 103};
                GridLayout gridLayout4 = new GridLayout(editor);
                gridLayout4.setColumnCount(3);
                ActionDialog[] dialogArr5 = new ActionDialog[1];
                int i5 = 0;
                while (i5 < 10) {
                    String option4 = ExcelEditorActivity.borderOptions[i5];
                    TextView tvOpt = editor.createSectionLabel(13, option4);
                    tvOpt.setOnClickListener(new BorderChoiceListener(borderTypes[i5], editor, option4, dialogArr5));
                    gridLayout4.addView(tvOpt, editor.createGridParams());
                    i5 = i5 + 1;
                }

                dialogArr5[0] = ActionDialog.open(gridLayout4, editor, "表格线条");
                return;

            case 18:
                String[] formatNamesOnMerge = ExcelEditorActivity.formatNames;
                // The selection range is read as {r0, c0, r1, c1}. Matching corners mean a single
                // cell.
                int[] selRange = ((ActivityExcelEditorBinding) editor.binding).gridView.getSelectionRange();
                int r0 = selRange[0];
                int c0 = selRange[1];
                int r1 = selRange[2];
                int c1 = selRange[3];
                boolean isMultiSelection = !(r0 == r1 && c0 == c1);
                String existingMergeKey = null;
                // This looks for an existing merge whose area covers the whole selection. Only the
                // key's first character is read as the column ('A' is 0). For example, "B3" with
                // rowSpan 2 and colSpan 3 covers rows 3–4 and columns 1–3.
                Iterator<Map.Entry<String, ExcelGridView.CellMerge>> it = editor.merges.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ExcelGridView.CellMerge> entry = it.next();
                    String key = entry.getKey();
                    int c = key.charAt(0) - 'A';
                    int r = ExcelEditorActivity.parseRow(key);
                    ExcelGridView.CellMerge merge = entry.getValue();
                    if (r <= r0 && r + merge.rowSpan - 1 >= r1 && c <= c0 && c + merge.colSpan - 1 >= c1) {
                        existingMergeKey = key;
                        break;
                    }
                }


                // A selection inside an existing merge unmerges it. The cleared cell contents are
                // not brought back.
                if (existingMergeKey != null) {
                    editor.merges.remove(existingMergeKey);
                    ((ActivityExcelEditorBinding) editor.binding).gridView.setMerges(editor.merges);
                    editor.dirty = true;

                    ToastUtils.showToast(editor, "已取消合并");
                } else if (!isMultiSelection) {
                    ToastUtils.showToast(editor, "请先多选要合并的单元格");
                } else {
                    // Non-blank values are trimmed and collected row by row, left to right. They
                    // are then joined with single spaces, so "a" and " b " become "a b". If every
                    // value is blank, the top-left cell keeps its value.
                    ArrayList nonEmptyValues = new ArrayList();
                    for (int i6 = r0; i6 <= r1; i6++) {
                        for (int i7 = c0; i7 <= c1; i7++) {
                            String refValue = ExcelGridView.colName(i7) + i6;
                            String val = (String) editor.cells.get(refValue);
                            if (val != null) {
                                String trimVal = val.trim();
                                if (!TextUtils.isEmpty(trimVal)) {
                                    nonEmptyValues.add(trimVal);
                                }
                            }
                        }
                    }
                    String topLeftRef = ExcelGridView.colName(c0) + r0;
                    // Changes go into a copy, so pushCells receives a new map rather than a
                    // mutated editor.cells.
                    HashMap newCells = new HashMap(editor.cells);

                    if (!nonEmptyValues.isEmpty()) {
                        newCells.put(topLeftRef, TextUtils.join(" ", nonEmptyValues));
                    }

                    // 清除其余单元格内容
                    for (int i8 = r0; i8 <= r1; i8++) {
                        for (int i9 = c0; i9 <= c1; i9++) {
                            if (!(i8 == r0 && i9 == c0)) {
                                newCells.remove(ExcelGridView.colName(i9) + i8);
                            }
                        }
                    }

                    // 创建合并单元格
                    editor.merges.put(topLeftRef, new ExcelGridView.CellMerge(r1 - r0 + 1, c1 - c0 + 1));

                    ((ActivityExcelEditorBinding) editor.binding).gridView.setMerges(editor.merges);
                    editor.pushCells(newCells);
                    editor.updateSelectionUi();
                    ToastUtils.showToast(editor, "已合并单元格");
                }
                return;

            case 19:
                String currentContent = (String) editor.cells.get(editor.selectedCell);
                if (currentContent == null) {
                    currentContent = "";
                }
                String newContent = currentContent + " https://";
                String targetCell = editor.selectedCell;
                HashMap newCells2 = new HashMap(editor.cells);
                newCells2.put(targetCell, newContent);

                editor.pushCells(newCells2);
                editor.updateSelectionUi();
                ToastUtils.showToast(editor, "已插入链接");
                return;

            default:
                // GONE (8) hides the search bar and clears the keyword.
                String[] formatNamesOnClose = ExcelEditorActivity.formatNames;
                ((ActivityExcelEditorBinding) editor.binding).searchBar.setVisibility(8);
                ((ActivityExcelEditorBinding) editor.binding).etKeyword.setText("");
                return;
        }
    }
}
