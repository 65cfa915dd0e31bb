package com.vellatra.zhangshangwordwendang.ui.excel;

import java.util.Comparator;

/** 单元格引用排序：先按行号，再按列字母。 */
public final class CellRefComparator implements Comparator<String> {

    public final ExcelEditorActivity editor;
    public final int code;

    public CellRefComparator(ExcelEditorActivity editor, int code) {
        this.editor = editor;
        this.code = code;
    }

    /** "B2" comes before "A10": rows compare as numbers, then the column letter decides. */
    @Override
    public final int compare(String a, String b) {
        int byRow = Integer.compare(ExcelEditorActivity.parseRow(a), ExcelEditorActivity.parseRow(b));
        if (byRow != 0) return byRow;
        return Character.compare(a.charAt(0), b.charAt(0));
    }
}
