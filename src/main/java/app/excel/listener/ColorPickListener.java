package app.excel.listener;

import android.graphics.Color;
import android.view.View;

import com.vellatra.zhangshangwordwendang.base.BaseActivity;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import dialog.ActionDialog;

/**
 * 颜色面板里色块的点击：Excel 写入选区的字色或填充色，Word 对选中文字执行 foreColor / hiliteColor。
 */
public final class ColorPickListener implements View.OnClickListener {

    /**
     * forFont is true for the text colour and false for the fill (Excel) or highlight (Word).
     * color is a "#RRGGBB" string.
     */
    public final BaseActivity activity;
    public final ActionDialog[] dialogs;
    public final boolean forFont;
    public final String color;
    public final boolean word;

    public ColorPickListener(ExcelEditorActivity activity, ActionDialog[] dialogs, boolean forFont, String color) {
        this.activity = activity;
        this.dialogs = dialogs;
        this.forFont = forFont;
        this.color = color;
        this.word = false;
    }

    public ColorPickListener(WordEditorActivity activity, boolean fore, String color, ActionDialog[] dialogs) {
        this.activity = activity;
        this.dialogs = dialogs;
        this.forFont = fore;
        this.color = color;
        this.word = true;
    }

    @Override
    public final void onClick(View view) {
        if (word) {
            ((WordEditorActivity) activity).execCommand(forFont ? "foreColor" : "hiliteColor", color);
        } else {
            ExcelEditorActivity editor = (ExcelEditorActivity) activity;
            editor.applyToSelection(new ColorFormatter(forFont, Color.parseColor(color)));
            editor.binding.gridView.setFormats(editor.formats);
            editor.dirty = true;
        }
        dialogs[0].dismiss();
    }
}
