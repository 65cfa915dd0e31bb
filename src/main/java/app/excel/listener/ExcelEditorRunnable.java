/*
 * Runs one of two editor steps chosen by action. Code 0 saves the document and passes a second
 * instance with code 1 as the callback, and that instance's run finishes the activity. Any other
 * code finishes the activity directly.
 */
package app.excel.listener;

import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;

import dialog.Task;

/**
 * 编辑页的两个动作：{@code action} 为 0 时保存文档，其余情况关闭页面。
 */
public final class ExcelEditorRunnable implements Task {

    public final int action;
    public final ExcelEditorActivity activity;

    public ExcelEditorRunnable(ExcelEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.saveDocument(new ExcelEditorRunnable(activity, 1), false);
                return;

            default:
                activity.finish();
                return;
        }
    }
}
