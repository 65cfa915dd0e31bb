/*
 * Writes one fixed color into a cell format. The flag set at construction chooses whether the
 * color goes to the text color or to the fill color.
 */
package app.excel.listener;

import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

/** 把颜色写入单元格格式：前景色或填充色。 */
public final class ColorFormatter implements CellFormatter {

    public final boolean useForeground;
    public final int colorValue;

    public ColorFormatter(boolean useForeground, int colorValue) {
        this.useForeground = useForeground;
        this.colorValue = colorValue;
    }

    @Override
    public final void applyFormat(ExcelGridView.CellFormat format) {
        if (this.useForeground) {

            format.foreColor = colorValue;
        } else {

            format.fillColor = colorValue;
        }
    }
}
