package app.excel.listener;

import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import java.util.HashMap;
import java.util.Map;

import dialog.Task;

/**
 * 删除确认后的动作：code 2 删除列（index 从 0 起），code 1 删除行（index 从 1 起）。
 */
public final class DeleteConfirmListener implements Task {

    public final ExcelEditorActivity editor;
    public final int index;
    public final int code;

    public DeleteConfirmListener(ExcelEditorActivity editor, int index, int code) {
        this.editor = editor;
        this.index = index;
        this.code = code;
    }

    /**
     * The deleted line's cells are dropped and every later one moves back by one: deleting
     * column B moves C3 to B3, deleting row 2 moves A3 to A2. Only cell text moves, as in
     * insertColumn and insertRow.
     */
    @Override
    public final void run() {
        HashMap<String, String> updated = new HashMap<>();
        for (Map.Entry<String, String> e : editor.cells.entrySet()) {
            String key = e.getKey();
            if (code == 2) {
                int col = key.charAt(0) - 'A';
                if (col == index) continue;
                updated.put(col > index ? ExcelGridView.colName(col - 1) + key.substring(1) : key, e.getValue());
            } else {
                int row = ExcelEditorActivity.parseRow(key);
                if (row == index) continue;
                updated.put(row > index ? key.charAt(0) + String.valueOf(row - 1) : key, e.getValue());
            }
        }
        editor.pushCells(updated);
        editor.updateSelectionUi();
    }
}
