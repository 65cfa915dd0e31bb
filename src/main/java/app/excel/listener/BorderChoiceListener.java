package app.excel.listener;

import android.view.View;

import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import dialog.ActionDialog;
import util.ToastUtils;

/**
 * 表格线条面板的选项：把边框位写到选区的每个单元格上。
 */
public final class BorderChoiceListener implements View.OnClickListener {

    /**
     * type is an edge mask (1 top, 2 bottom, 4 left, 8 right, 15 all) added to each cell, 0
     * clears the borders, 100 draws the range's outside edges, 101 every line inside it, 102 the
     * inside horizontal lines and 103 the inside vertical ones.
     */
    public final int type;
    public final ExcelEditorActivity editor;
    public final String option;
    public final ActionDialog[] dialogs;

    public BorderChoiceListener(int type, ExcelEditorActivity editor, String option, ActionDialog[] dialogs) {
        this.type = type;
        this.editor = editor;
        this.option = option;
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(View view) {
        // Rows 1-based, columns 0-based, both ends inclusive.
        int[] range = editor.binding.gridView.getSelectionRange();
        for (int row = range[0]; row <= range[2]; row++) {
            for (int col = range[1]; col <= range[3]; col++) {
                String key = ExcelGridView.colName(col) + row;
                ExcelGridView.CellFormat f = editor.formats.get(key);
                if (f == null) { f = new ExcelGridView.CellFormat(); editor.formats.put(key, f); }
                if (type == 0) { f.border = 0; continue; }
                int bits = type;
                if (type >= 100) {
                    bits = 0;
                    boolean outside = type == 100;
                    boolean horizontal = type == 101 || type == 102;
                    boolean vertical = type == 101 || type == 103;
                    if (outside) {
                        if (row == range[0]) bits |= 1;
                        if (row == range[2]) bits |= 2;
                        if (col == range[1]) bits |= 4;
                        if (col == range[3]) bits |= 8;
                    }
                    // Each inside line is drawn once, as the bottom or right edge of the cell
                    // before it.
                    if (horizontal && row < range[2]) bits |= 2;
                    if (vertical && col < range[3]) bits |= 8;
                }
                f.border |= bits;
            }
        }
        editor.binding.gridView.setFormats(editor.formats);
        editor.dirty = true;
        dialogs[0].dismiss();
        ToastUtils.showToast(editor, option);
    }
}
