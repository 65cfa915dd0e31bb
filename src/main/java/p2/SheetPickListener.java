/*
 * Runs one editor command with a fixed value chosen from a picker sheet, then closes that sheet.
 * The dialog arrives in a one-element array because the listeners are built before
 * ActionDialog.open returns the dialog. The builder stores the dialog in holder[0] afterwards, and
 * every item of one sheet shares that array.
 */
package p2;

import android.view.View;

import com.vellatra.zhangshangwordwendang.ui.word.WordEditorActivity;

import dialog.ActionDialog;

/**
 * 字体、样式面板里的一项：执行对应命令并关闭面板。
 */
public final class SheetPickListener implements View.OnClickListener {

    public final WordEditorActivity activity;
    public final String command;
    public final String value;
    public final ActionDialog[] holder;

    public SheetPickListener(WordEditorActivity activity, String command, String value, ActionDialog[] holder) {
        this.activity = activity;
        this.command = command;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        activity.execCommand(command, value);
        // Depends on holder[0] having been filled once the sheet opened.
        holder[0].dismiss();
    }
}
