package app.excel.listener;

import com.vellatra.zhangshangwordwendang.R;
import com.vellatra.zhangshangwordwendang.ui.excel.ExcelEditorActivity;
import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;
import com.xiaozhou.gremorelib.outmanager.listener.IOutRewardCallback;

import r2.GridSelectionListener;
import util.ToastUtils;

/**
 * 编辑页的两类回调：网格选中单元格（code 2），以及激励广告结束后下载（code 0）或保存（code 1）。
 */
public final class ExcelEditorGridListener implements GridSelectionListener, IOutRewardCallback {

    public final ExcelEditorActivity activity;
    public final int code;

    public ExcelEditorGridListener(ExcelEditorActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /** row is 1-based and col 0-based, so (3, 1) selects "B3". */
    @Override
    public final void onCellSelected(int row, int col) {
        String ref = ExcelGridView.colName(col) + row;
        activity.selectedCell = ref;
        activity.binding.gridView.setSelection(ref);
        // An armed format painter gives this cell its format, once.
        if (activity.brushFormat != null) {
            activity.formats.put(ref, activity.brushFormat);
            activity.brushFormat = null;
            activity.binding.gridView.setFormats(activity.formats);
            activity.dirty = true;
            ToastUtils.showToast(activity, activity.getString(R.string.editor_brush_applied));
        }
        activity.updateSelectionUi();
    }

    /** Code 0 saves as a download (the exported toast), any other code as a plain save. */
    @Override
    public final void onRewardEnd() {
        activity.saveDocument(null, code == 0);
    }
}
