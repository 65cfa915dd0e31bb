/*
 * One watcher class serves three inputs of the Excel editor, chosen by code. Title edits only mark
 * the activity dirty. Keyword edits are handed to the grid through setKeyword. Cell edits build a
 * new cell map and push it as an undo step. Only afterTextChanged does any work; the other two
 * callbacks are required by TextWatcher and left empty.
 */
package editor;

import android.text.Editable;
import android.text.TextWatcher;

import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;

import java.util.HashMap;

/**
 * Excel 编辑页的输入监听：0 标题，1 搜索关键字，2 单元格内容。
 */
public final class CellTextWatcher implements TextWatcher {

    public final ExcelEditorActivity activity;
    /**
     * Any value other than 0 or 1 is treated as the cell input.
     */
    public final int code;

    public CellTextWatcher(ExcelEditorActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        switch (code) {
            case 0:
                activity.dirty = true;
                return;
            case 1:
                activity.binding.gridView.setKeyword(text);
                return;
            default:
                // Text filled in by updateSelectionUi is not an edit.
                if (activity.updatingInput) return;
                // Each change is one undo step; clearing the box removes the cell.
                HashMap<String, String> updated = new HashMap<>(activity.cells);
                // The change goes to a copy, so the map in activity.cells stays as it was;
                // selectedCell is the key that is removed or set.
                if (text.isEmpty()) updated.remove(activity.selectedCell);
                else updated.put(activity.selectedCell, text);
                // Typing text and then clearing the box gives two pushes, a put and then a remove,
                // and so two undo steps.
                activity.pushCells(updated);
        }
    }
}
