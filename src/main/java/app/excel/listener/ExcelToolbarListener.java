/*
 * Dispatches toolbar taps in the Excel editor by a fixed action code, reading and changing the
 * activity's shared fields directly: cells, formats, merges, the undo and redo stacks, zoom, the
 * freeze flag and the brush format. Simple codes forward to activity methods. Others build option
 * dialogs for formulas, sorting, number formats, font sizes and borders. Each option in those
 * dialogs gets its own listener plus a one-slot array that is filled with the opened dialog after
 * the loop, so the listener can close it. Undo, redo, merge and link replace the cell map and then
 * refresh the grid view and the selection UI.
 */
package app.excel.listener;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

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
     * Codes outside 0 to 19 reach the default branch, which hides the search bar.
     */
    public final int action;
    public final ExcelEditorActivity activity;

    public ExcelToolbarListener(ExcelEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // setZoomLevel gets the raw difference; for example, a zoom of 1.0 becomes 0.9.
                activity.setZoomLevel(activity.zoom - 0.1f);
                return;

            case 1:
                activity.setZoomLevel(activity.zoom + 0.1f);
                return;

            case 2:
                activity.confirmExit();
                return;

            case 3:
                // wasVisible is 1 when the search bar is VISIBLE. The bar then goes GONE; in any
                // other state it becomes VISIBLE.
                int wasVisible = ((!(activity.binding.searchBar.getVisibility() == View.VISIBLE)) ? 0 : 1);

                activity.binding.searchBar.setVisibility(wasVisible == 0 ? View.VISIBLE : View.GONE);
                if (wasVisible != 0) {
                    activity.binding.etKeyword.setText("");
                    return;
                }

                return;

            case 4:
                // Shows a rewarded ad tagged for download and passes ExcelEditorGridListener with
                // code 0 as its listener.
                com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor.showRewardAd(
                        activity,
                        "excel_download",
                        new ExcelEditorGridListener(activity, 0));
                return;

            case 5:
                // Same flow as the download button, but with the save tag and listener code 1.
                com.xiaozhou.gremorelib.outmanager.OutRewardAdProcessor.showRewardAd(
                        activity,
                        "excel_save",
                        new ExcelEditorGridListener(activity, 1));
                return;

            case 6:
                // An empty undo stack makes this a no-op. A copy of the current cells goes onto
                // the redo stack before the cells are replaced, so redo can bring them back. Only
                // cells come from the stack; formats and merges are re-sent as they are now.
                if (!activity.undoStack.isEmpty()) {
                    activity.redoStack.push(new HashMap<>(activity.cells));
                    activity.cells = activity.undoStack.pop();
                    activity.binding.gridView.setData(activity.cells, activity.maxRow, activity.maxCol);
                    activity.binding.gridView.setFormats(activity.formats);
                    activity.binding.gridView.setMerges(activity.merges);
                    activity.updateSelectionUi();
                    activity.updateUndoRedoState();
                }
                return;

            case 7:
                // Only shows a toast; no cell or format is changed.
                ToastUtils.showToast(activity, "已插入批注");
                return;

            case 8:
                // Five formula tiles in three columns make two rows.
                GridLayout formulaGrid = new GridLayout(activity);
                formulaGrid.setColumnCount(3);
                ActionDialog[] formulaDialogRef = new ActionDialog[1];
                // In each entry, element 0 is the value handed to the picker and shown as the
                // small second line, and element 1 is the name shown on top. Only the first five
                // entries are used.
                String[][] formulas = ExcelEditorActivity.formulaNames;
                int formulaIndex = 0;
                while (formulaIndex < 5) {
                    String option = formulas[formulaIndex][0];
                    String name = formulas[formulaIndex][1];
                    LinearLayout btn = new LinearLayout(activity);
                    btn.setOrientation(LinearLayout.VERTICAL);
                    btn.setGravity(Gravity.CENTER);
                    btn.setPadding(0, activity.dp(12), 0, activity.dp(12));
                    btn.setBackgroundResource(R.drawable.bg_secondary60_r12);

                    TextView tvFormula = new TextView(activity);
                    tvFormula.setText(name);
                    tvFormula.setTextSize(13f);
                    tvFormula.setTextColor(activity.getColor(R.color.foreground));
                    btn.addView(tvFormula);

                    TextView tvExample = new TextView(activity);
                    tvExample.setText(option);
                    tvExample.setTextSize(11f);
                    tvExample.setTextColor(activity.getColor(R.color.muted_foreground));
                    btn.addView(tvExample);

                    // OptionPickListener code 0 gets the option value and the dialog holder, which
                    // stays empty until the dialog opens after the loop.
                    btn.setOnClickListener(new OptionPickListener(0, activity, option, formulaDialogRef));
                    formulaGrid.addView(btn, activity.createGridParams());
                    formulaIndex = formulaIndex + 1;
                }

                formulaDialogRef[0] = ActionDialog.open(formulaGrid, activity, "公式（作用于当前列）");
                return;

            case 9:
                // The flag is flipped first, so the view, the button background and the icon tint
                // all read the new value. A background resource of 0 removes the highlight
                // drawable.
                activity.freezeTop = !activity.freezeTop;
                activity.binding.gridView.setFreezeTop(activity.freezeTop);
                activity.freezeButton.setBackgroundResource(
                        activity.freezeTop ? R.drawable.bg_brand_gradient_soft_r12 : 0);

                ExcelEditorActivity.tintChildren(
                        activity.freezeButton,
                        activity.getColor(activity.freezeTop ? R.color.brand_violet : R.color.toolbar_icon));

                ToastUtils.showToast(activity, activity.freezeTop ? "已冻结首行" : "已取消冻结");
                return;

            case 10:
                LinearLayout sortList = new LinearLayout(activity);
                sortList.setOrientation(LinearLayout.VERTICAL);
                ActionDialog[] sortDialogRef = new ActionDialog[1];
                // The label text itself is what OptionPickListener code 1 receives, so the picker
                // tells the two orders apart by these strings.
                String[] sortOptions = {"升序排列", "降序排列"};
                int sortIndex = 0;
                while (sortIndex < 2) {
                    String sortOption = sortOptions[sortIndex];
                    TextView tvOpt = activity.createSectionLabel(14, sortOption);
                    tvOpt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    tvOpt.setPadding(activity.dp(16), activity.dp(12), activity.dp(16), activity.dp(12));
                    tvOpt.setOnClickListener(new OptionPickListener(1, activity, sortOption, sortDialogRef));

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = activity.dp(8);
                    sortList.addView(tvOpt, lp);
                    sortIndex = sortIndex + 1;
                }

                sortDialogRef[0] = ActionDialog.open(sortList, activity, "排序方式");
                return;

            case 11:
                if (!activity.redoStack.isEmpty()) {
                    // Mirrors undo: a copy of the current cells goes onto the undo stack, then the
                    // redo top replaces them. An empty redo stack does nothing.
                    activity.undoStack.push(new HashMap<>(activity.cells));
                    activity.cells = activity.redoStack.pop();
                    activity.binding.gridView.setData(activity.cells, activity.maxRow, activity.maxCol);
                    activity.binding.gridView.setFormats(activity.formats);
                    activity.binding.gridView.setMerges(activity.merges);
                    activity.updateSelectionUi();
                    activity.updateUndoRedoState();
                }
                return;

            case 12:
                // A copy, so later changes to the source cell don't reach the painted one.
                ExcelGridView.CellFormat source = activity.formats.get(activity.selectedCell);
                // With no format on the selected cell, the brush gets a fresh default CellFormat,
                // so it is never null after this. Otherwise Gson serializes and re-parses the
                // source to build the copy.
                activity.brushFormat = source == null ? new ExcelGridView.CellFormat()
                        : new Gson().fromJson(new Gson().toJson(source), ExcelGridView.CellFormat.class);
                ToastUtils.showToast(activity, activity.getString(R.string.editor_brush_active));
                return;

            case 13:
                String[] numberFormats = ExcelEditorActivity.formatNames;
                // One runnable with code 2 is shared by every number-format option and is handed
                // to each listener together with the option name.
                ExcelEditorRunnable formatRunnable = new ExcelEditorRunnable(activity, 2);
                GridLayout formatGrid = new GridLayout(activity);
                formatGrid.setColumnCount(3);
                ActionDialog[] formatDialogRef = new ActionDialog[1];

                int formatIndex = 0;
                // The first ten formatNames entries go into a three-column grid.
                while (formatIndex < 10) {
                    String formatName = numberFormats[formatIndex];
                    TextView tvOpt = activity.createSectionLabel(13, formatName);
                    tvOpt.setOnClickListener(new OptionPickListener(formatDialogRef, formatRunnable, formatName));
                    formatGrid.addView(tvOpt, activity.createGridParams());
                    formatIndex = formatIndex + 1;
                }
                formatDialogRef[0] = ActionDialog.open(formatGrid, activity, "数字格式");
                return;

            case 14:
                GridLayout sizeGrid = new GridLayout(activity);
                // Five columns for ten sizes give two rows. Each entry reuses
                // ExcelCellMenuListener code 6 with the size as its index, so applying the size
                // happens there.
                sizeGrid.setColumnCount(5);
                ActionDialog[] sizeDialogRef = new ActionDialog[1];
                int[] fontSizes = ExcelEditorActivity.fontSizes;
                int sizeIndex = 0;
                while (sizeIndex < 10) {
                    int size = fontSizes[sizeIndex];
                    TextView tvSz = activity.createSectionLabel(13, String.valueOf(size));
                    tvSz.setOnClickListener(new ExcelCellMenuListener(activity, sizeDialogRef, size, 6));
                    sizeGrid.addView(tvSz, activity.createGridParams());
                    sizeIndex = sizeIndex + 1;
                }

                sizeDialogRef[0] = ActionDialog.open(sizeGrid, activity, "字号");
                return;

            case 15:
                activity.showColorPicker(true);
                return;

            case 16:
                activity.showColorPicker(false);
                return;

            case 17:
                // Border codes are paired by position with the borderOptions labels, and each
                // option hands BorderChoiceListener both its code and its label.
                int[] borderTypes = {1, 2, 4, 8, 0, 15, 100, 101, 102, 103};
                GridLayout borderGrid = new GridLayout(activity);
                borderGrid.setColumnCount(3);
                ActionDialog[] borderDialogRef = new ActionDialog[1];
                int borderIndex = 0;
                while (borderIndex < 10) {
                    String borderOption = ExcelEditorActivity.borderOptions[borderIndex];
                    TextView tvOpt = activity.createSectionLabel(13, borderOption);
                    tvOpt.setOnClickListener(new BorderChoiceListener(borderTypes[borderIndex], activity, borderOption, borderDialogRef));
                    borderGrid.addView(tvOpt, activity.createGridParams());
                    borderIndex = borderIndex + 1;
                }

                borderDialogRef[0] = ActionDialog.open(borderGrid, activity, "表格线条");
                return;

            case 18:
                // The loops below run from r0 to r1 and from c0 to c1, so they expect the start
                // corner not to exceed the end corner; otherwise they run zero times.
                int[] selRange = activity.binding.gridView.getSelectionRange();
                int r0 = selRange[0];
                int c0 = selRange[1];
                int r1 = selRange[2];
                int c1 = selRange[3];
                // A single cell is not a multi-selection, but it can still unmerge if it lies
                // inside an existing merge.
                boolean isMultiSelection = !(r0 == r1 && c0 == c1);
                String existingMergeKey = null;
                Iterator<Map.Entry<String, ExcelGridView.CellMerge>> it = activity.merges.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, ExcelGridView.CellMerge> entry = it.next();
                    String key = entry.getKey();
                    // The column comes from the key's first character only, with 'A' as 0, and the
                    // row comes from parseRow.
                    int c = key.charAt(0) - 'A';
                    int r = ExcelEditorActivity.parseRow(key);
                    ExcelGridView.CellMerge merge = entry.getValue();
                    // A merge matches when its block covers the whole selection. Example: key B2
                    // with rowSpan 2 and colSpan 3 covers rows 2–3 and columns 1–3, so selecting
                    // C3 (row 3, column 2) matches. The first match in the map's iteration order
                    // wins.
                    if (r <= r0 && r + merge.rowSpan - 1 >= r1 && c <= c0 && c + merge.colSpan - 1 >= c1) {
                        existingMergeKey = key;
                        break;
                    }
                }


                // Unmerging takes priority over merging. Only the merge entry is removed; cell
                // contents stay as they are, pushCells is not called and the dirty flag is set
                // directly.
                if (existingMergeKey != null) {
                    activity.merges.remove(existingMergeKey);
                    activity.binding.gridView.setMerges(activity.merges);
                    activity.dirty = true;

                    ToastUtils.showToast(activity, "已取消合并");
                } else if (!isMultiSelection) {
                    ToastUtils.showToast(activity, "请先多选要合并的单元格");
                } else {
                    // Gathers trimmed, non-blank values in row-major order; missing or
                    // whitespace-only cells are skipped.
                    ArrayList<String> nonEmptyValues = new ArrayList<>();
                    for (int row = r0; row <= r1; row++) {
                        for (int col = c0; col <= c1; col++) {
                            String ref = ExcelGridView.colName(col) + row;
                            String val = activity.cells.get(ref);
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
                    // mutated activity.cells.
                    HashMap<String, String> newCells = new HashMap<>(activity.cells);

                    if (!nonEmptyValues.isEmpty()) {
                        // Example: A1 "x", B1 " " and A2 "y " merge into A1 as "x y". If every
                        // cell is blank, the top-left cell keeps whatever it already had.
                        newCells.put(topLeftRef, TextUtils.join(" ", nonEmptyValues));
                    }

                    // 清除其余单元格内容
                    for (int row = r0; row <= r1; row++) {
                        for (int col = c0; col <= c1; col++) {
                            if (!(row == r0 && col == c0)) {
                                newCells.remove(ExcelGridView.colName(col) + row);
                            }
                        }
                    }

                    // 创建合并单元格
                    activity.merges.put(topLeftRef, new ExcelGridView.CellMerge(r1 - r0 + 1, c1 - c0 + 1));

                    activity.binding.gridView.setMerges(activity.merges);
                    // pushCells receives the new map after the merge is recorded, so the grid
                    // already knows the span when the cells change.
                    activity.pushCells(newCells);
                    activity.updateSelectionUi();
                    ToastUtils.showToast(activity, "已合并单元格");
                }
                return;

            case 19:
                // A missing value counts as empty, so the link text is appended to an empty
                // string.
                String currentContent = activity.cells.get(activity.selectedCell);
                if (currentContent == null) {
                    currentContent = "";
                }
                HashMap<String, String> linkedCells = new HashMap<>(activity.cells);
                linkedCells.put(activity.selectedCell, currentContent + " https://");

                activity.pushCells(linkedCells);
                activity.updateSelectionUi();
                ToastUtils.showToast(activity, "已插入链接");
                return;

            default:
                // Hides the search bar and clears the keyword.
                activity.binding.searchBar.setVisibility(View.GONE);
                activity.binding.etKeyword.setText("");
                return;
        }
    }
}
