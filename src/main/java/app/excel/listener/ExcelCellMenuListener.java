/*
 * Handles taps on row and column menu entries and on font-size entries, choosing the branch by an
 * action code fixed at construction. Codes 0, 1, 3 and 4 close the menu and insert a column or
 * row. Codes 2 and 5 open a confirm dialog whose DeleteConfirmListener removes the column or row.
 * Code 6 applies a size to the Excel selection, and the Word constructor's code 7 maps a size to a
 * Word font level. Slot 0 of the dialogs array is read only at click time, so callers can fill it
 * after building the listener.
 */
package app.excel.listener;

import android.view.View;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.base.BaseActivity;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import dialog.ActionDialog;
import dialog.ConfirmDialog;
import util.ToastUtils;

/**
 * 行列菜单与字号对话框里的点击处理。
 * 用 {@code action} 区分动作，{@code activity} 是 Excel 或 Word 编辑页，{@code dialogs} 用来在点完后关掉弹窗，
 * {@code index} 是行号、列号或字号。
 */
public final class ExcelCellMenuListener implements View.OnClickListener {

    /**
     * Any value outside 0 to 6 reaches the default branch, which casts activity to
     * WordEditorActivity.
     */
    public final int action;
    public final BaseActivity activity;
    /**
     * Each branch dismisses element 0, so the slot must hold the open dialog before the first tap.
     */
    public final ActionDialog[] dialogs;
    /**
     * Holds the column index passed to colName for column codes, the row number shown in the
     * message for row codes, or the font size for codes 6 and 7.
     */
    public final int index;

    public ExcelCellMenuListener(ExcelEditorActivity activity, ActionDialog[] dialogs, int index, int action) {
        this.action = action;
        this.activity = activity;
        this.dialogs = dialogs;
        this.index = index;
    }

    /**
     * The fixed action 7 matches no case, so this instance always runs the Word branch.
     */
    public ExcelCellMenuListener(WordEditorActivity activity, int index, ActionDialog[] dialogs) {
        this.action = 7;
        this.activity = activity;
        this.index = index;
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(View view) {
        // Starts at level 1 (size 10) so the nearest-size search below has a baseline to compare
        // against.
        int fontLevel = 1;

        switch (action) {
            case 0:

                ExcelEditorActivity columnLeftEditor = (ExcelEditorActivity) activity;
                dialogs[0].dismiss();
                columnLeftEditor.insertColumn(index, true);
                return;

            case 1:

                ExcelEditorActivity columnRightEditor = (ExcelEditorActivity) activity;
                dialogs[0].dismiss();
                columnRightEditor.insertColumn(index, false);
                return;

            case 2:
                ExcelEditorActivity columnDeleteEditor = (ExcelEditorActivity) activity;
                dialogs[0].dismiss();
                // Nothing is removed at this point; the column goes only when the confirm button
                // runs DeleteConfirmListener with code 2.
                ConfirmDialog columnConfirm = new ConfirmDialog(columnDeleteEditor);
                columnConfirm.setTitleText("删除列");
                columnConfirm.setMessageText("确定删除第 " + ExcelGridView.colName(index) + " 列？该列数据将清空，此操作不可恢复。");
                columnConfirm.setConfirmText("删除");
                columnConfirm.binding.btnConfirm.setBackgroundResource(R.drawable.bg_danger_gradient_btn);
                columnConfirm.onConfirm = new DeleteConfirmListener(columnDeleteEditor, index, 2);
                columnConfirm.show();
                return;

            case 3:
                ExcelEditorActivity rowAboveEditor = (ExcelEditorActivity) activity;
                dialogs[0].dismiss();
                rowAboveEditor.insertRow(index, true);
                return;

            case 4:
                ExcelEditorActivity rowBelowEditor = (ExcelEditorActivity) activity;
                dialogs[0].dismiss();
                rowBelowEditor.insertRow(index, false);
                return;

            case 5:
                ExcelEditorActivity rowDeleteEditor = (ExcelEditorActivity) activity;
                dialogs[0].dismiss();
                ConfirmDialog rowConfirm = new ConfirmDialog(rowDeleteEditor);
                rowConfirm.setTitleText("删除行");
                // Unlike the column message, the row number is shown as is, without conversion to
                // letters.
                rowConfirm.setMessageText("确定删除第 " + index + " 行？该行数据将清空，此操作不可恢复。");
                rowConfirm.setConfirmText("删除");
                rowConfirm.binding.btnConfirm.setBackgroundResource(R.drawable.bg_danger_gradient_btn);
                rowConfirm.onConfirm = new DeleteConfirmListener(rowDeleteEditor, index, 1);
                rowConfirm.show();
                return;

            case 6:
                ExcelEditorActivity sizeEditor = (ExcelEditorActivity) activity;
                dialogs[0].dismiss();
                // index is the chosen font size. FontSizeFormatter (code 0) writes it into each
                // selected cell, and then formats are re-sent and the document is marked dirty.
                sizeEditor.applyToSelection(new FontSizeFormatter(index, 0));
                sizeEditor.binding.gridView.setFormats(sizeEditor.formats);
                sizeEditor.dirty = true;

                ToastUtils.showToast(sizeEditor, sizeEditor.getString(R.string.editor_size_toast, index));
                return;

            default:
                WordEditorActivity wordEditor = (WordEditorActivity) activity;
                // Word takes levels 1–7, which map to these sizes in order. fontLevel starts at
                // level 1.
                int[] sizeMap = {10, 13, 16, 18, 24, 32, 48};
                // 取与所选字号最接近的档位（1 起）
                for (int i = 0; i < 7; i++) {
                    // The strict less-than keeps the earlier level on a tie. Size 14 is 1 from 13,
                    // giving level 2. Size 17 is 1 from both 16 and 18, so it stays at level 3.
                    if (Math.abs(sizeMap[i] - index) < Math.abs(sizeMap[fontLevel - 1] - index)) {
                        fontLevel = i + 1;
                    }
                }
                // The level is sent as a string, and here the command runs before the dialog is
                // dismissed.
                wordEditor.execCommand("fontSize", String.valueOf(fontLevel));
                dialogs[0].dismiss();
                ToastUtils.showToast(wordEditor, wordEditor.getString(R.string.editor_size_toast, index));
                return;
        }
    }
}
