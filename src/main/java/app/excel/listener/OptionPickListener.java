package app.excel.listener;

import android.text.TextUtils;
import android.view.View;

import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import dialog.ActionDialog;
import util.ToastUtils;

/**
 * 面板选项的点击：0 公式（作用于当前列），1 排序，2 数字格式。
 */
public final class OptionPickListener implements View.OnClickListener {

    /**
     * Codes: 0 runs the function named by option (SUM, AVERAGE, COUNT, MAX, MIN), 1 sorts by
     * option (升序排列 or 降序排列), 2 picks the number format named by option.
     */
    public final int code;
    public final ExcelEditorActivity editor;
    public final String option;
    public final ActionDialog[] dialogs;

    public OptionPickListener(int code, ExcelEditorActivity editor, String option, ActionDialog[] dialogs) {
        this.code = code;
        this.editor = editor;
        this.option = option;
        this.dialogs = dialogs;
    }

    /** The number-format variant: only the editor is taken from the runnable, which is not run. */
    public OptionPickListener(ActionDialog[] dialogs, ExcelEditorRunnable runnable, String formatName) {
        this.code = 2;
        this.editor = runnable.activity;
        this.option = formatName;
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(View view) {
        dialogs[0].dismiss();
        switch (code) {
            case 0:
                applyFormula();
                return;
            case 1:
                sortRows("降序排列".equals(option));
                return;
            default:
                // CellFormat keeps no number format, so the choice is only announced.
                ToastUtils.showToast(editor, "已应用数字格式：" + option);
        }
    }

    /**
     * Reads the numbers of the selected cell's column, leaving out the selected cell and any text
     * that is not a number, and writes the result into the selected cell. With no numbers every
     * function gives 0. Results drop trailing zeros, so 6.0 is written as "6".
     */
    private void applyFormula() {
        String target = editor.selectedCell;
        List<Double> numbers = new ArrayList<>();
        for (Map.Entry<String, String> e : editor.cells.entrySet()) {
            if (e.getKey().charAt(0) != target.charAt(0) || e.getKey().equals(target)) continue;
            Double n = toNumber(e.getValue());
            if (n != null) numbers.add(n);
        }
        double result = 0;
        if (!numbers.isEmpty()) {
            double sum = 0, max = numbers.get(0), min = numbers.get(0);
            for (double n : numbers) { sum += n; max = Math.max(max, n); min = Math.min(min, n); }
            switch (option) {
                case "SUM": result = sum; break;
                case "AVERAGE": result = sum / numbers.size(); break;
                case "COUNT": result = numbers.size(); break;
                case "MAX": result = max; break;
                case "MIN": result = min; break;
            }
        }
        HashMap<String, String> updated = new HashMap<>(editor.cells);
        updated.put(target, BigDecimal.valueOf(result).stripTrailingZeros().toPlainString());
        editor.pushCells(updated);
        editor.updateSelectionUi();
    }

    /**
     * Reorders the rows that hold any cell by their value in the selected column; whole rows
     * move, and they keep the same set of row numbers. Numbers compare as numbers and come
     * before text; rows with no value in the column go last in either order.
     */
    private void sortRows(boolean descending) {
        char column = editor.selectedCell.charAt(0);
        TreeSet<Integer> rows = new TreeSet<>();
        for (String key : editor.cells.keySet()) rows.add(ExcelEditorActivity.parseRow(key));
        List<Integer> order = new ArrayList<>(rows);
        order.sort((a, b) -> {
            String x = editor.cells.get(column + String.valueOf(a));
            String y = editor.cells.get(column + String.valueOf(b));
            boolean xEmpty = TextUtils.isEmpty(x), yEmpty = TextUtils.isEmpty(y);
            if (xEmpty || yEmpty) return Boolean.compare(xEmpty, yEmpty);
            Double nx = toNumber(x), ny = toNumber(y);
            int c;
            if (nx != null && ny != null) c = Double.compare(nx, ny);
            else if (nx != null || ny != null) c = nx != null ? -1 : 1;
            else c = x.compareTo(y);
            return descending ? -c : c;
        });
        // The i-th row of the new order takes the i-th smallest row number.
        Map<Integer, Integer> moved = new HashMap<>();
        int i = 0;
        for (int row : rows) moved.put(order.get(i++), row);
        HashMap<String, String> updated = new HashMap<>();
        for (Map.Entry<String, String> e : editor.cells.entrySet()) {
            String key = e.getKey();
            updated.put(key.charAt(0) + String.valueOf(moved.get(ExcelEditorActivity.parseRow(key))), e.getValue());
        }
        editor.pushCells(updated);
        editor.updateSelectionUi();
    }

    private static Double toNumber(String value) {
        if (value == null) return null;
        try { return Double.parseDouble(value.trim()); }
        catch (NumberFormatException e) { return null; }
    }
}
