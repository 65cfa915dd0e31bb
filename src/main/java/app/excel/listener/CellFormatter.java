package app.excel.listener;

import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

/** 对一个单元格格式做一次修改；ExcelEditorActivity.applyToSelection 对选区里每个单元格调用一次。 */
public interface CellFormatter {
    void applyFormat(ExcelGridView.CellFormat format);
}
