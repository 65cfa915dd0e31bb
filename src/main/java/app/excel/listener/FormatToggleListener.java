package app.excel.listener;

import android.view.View;

import com.vellatra.zhangshangwordwendang.base.BaseActivity;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

/**
 * 格式开关按钮：code 1 为 Excel（加粗、斜体、下划线、删除线、换行、对齐），code 4 为 Word（按 key 执行命令）。
 */
public final class FormatToggleListener implements View.OnClickListener {

    public final int code;
    public final BaseActivity activity;
    public final String key;

    public FormatToggleListener(int code, BaseActivity activity, String key) {
        this.code = code;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        if (code == 4) {
            ((WordEditorActivity) activity).execCommand(key, null);
            return;
        }
        ExcelEditorActivity editor = (ExcelEditorActivity) activity;
        // A switch turns on when the selected cell has it off, and off when it has it on; the
        // whole range then takes that one value.
        ExcelGridView.CellFormat current = editor.formats.get(editor.selectedCell);
        if (current == null) current = new ExcelGridView.CellFormat();
        switch (key) {
            case "bold": { boolean on = !current.bold; editor.applyToSelection(f -> f.bold = on); break; }
            case "italic": { boolean on = !current.italic; editor.applyToSelection(f -> f.italic = on); break; }
            case "underline": { boolean on = !current.underline; editor.applyToSelection(f -> f.underline = on); break; }
            case "strikethrough": { boolean on = !current.strikethrough; editor.applyToSelection(f -> f.strikethrough = on); break; }
            case "wrap": { boolean on = !current.wrap; editor.applyToSelection(f -> f.wrap = on); break; }
            // align codes are 0 left, 1 center and 2 right.
            case "alignLeft": editor.applyToSelection(f -> f.align = 0); break;
            case "alignCenter": editor.applyToSelection(f -> f.align = 1); break;
            case "alignRight": editor.applyToSelection(f -> f.align = 2); break;
        }
        editor.binding.gridView.setFormats(editor.formats);
        editor.dirty = true;
        editor.updateSelectionUi();
    }
}
