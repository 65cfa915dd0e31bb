package app.excel.listener;

import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

/** 字号对话框选中的数值写入单元格格式。 */
public final class FontSizeFormatter implements CellFormatter {

    /**
     * Code 0 writes value as the font size (sp); no other code is used.
     */
    public final int value;
    public final int code;

    public FontSizeFormatter(int value, int code) {
        this.value = value;
        this.code = code;
    }

    @Override
    public final void applyFormat(ExcelGridView.CellFormat format) {
        if (code == 0) format.fontSize = value;
    }
}
