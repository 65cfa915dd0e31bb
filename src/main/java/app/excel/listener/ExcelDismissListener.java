/*
 * Resets state when a dialog closes, choosing the branch by an action code. Codes 0 and 1 treat
 * target as the Excel editor and clear the grid's header highlight by passing -1 for both row and
 * column. Any other code passes target and the dialog to PermissionBuilder.
 */
package app.excel.listener;

import android.content.DialogInterface;

import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * 弹窗消失时的处理：Excel 编辑器里清除表头高亮，其余交给 PermissionBuilder。
 * {@code action} 指明是哪一个弹窗的 dismiss。
 */
public final class ExcelDismissListener implements DialogInterface.OnDismissListener {

    public final int action;
    /**
     * Typed as Object because the class it must be cast to depends on action.
     */
    public final Object target;

    public ExcelDismissListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (action) {
            case 0:

                ((ExcelEditorActivity) target).binding.gridView.setActiveHeaders(-1, -1);
                return;


            case 1:
                ((ExcelEditorActivity) target).binding.gridView.setActiveHeaders(-1, -1);
                return;


            default:

                // target must be a PermissionBuilder here, or the cast throws ClassCastException.
                PermissionBuilder.d((PermissionBuilder) target, dialog);
                return;
        }
    }
}
