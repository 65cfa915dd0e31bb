/*
 * Holds one Word or Excel document, where type decides which content fields the constructor fills,
 * and updatedAt starts at the creation time in milliseconds.
 */
package com.vellatra.zhangshangwordwendang.data.model;

import com.vellatra.zhangshangwordwendang.widget.ExcelGridView;

import java.util.HashMap;
import java.util.Map;

/**
 * 文档条目数据模型
 */
public class DocItem {

    public String id;
    public String type;         // "word" 或 "excel"
    public String title;        // 标题
    public String content;      // Word 内容
    public String snippet;      // 列表显示片段
    public Map<String, String> cells;                     // Excel 单元格 -> 值
    public Map<String, ExcelGridView.CellFormat> formats; // Excel 单元格 -> 格式
    public Map<String, ExcelGridView.CellMerge> merges;   // Excel 合并区域
    public long updatedAt;      // 毫秒时间戳

    public DocItem() {}

    public DocItem(String id, String type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.updatedAt = System.currentTimeMillis();
        this.snippet = "";
        // Any type other than "word", including null, gets an empty cells map and no content, and
        // a Word item gets null cells. formats and merges stay null for both types, so readers
        // must check them for null.
        if (TYPE_WORD.equals(type)) {
            this.content = "";
        } else {
            this.cells = new HashMap<>();
        }
    }

    public static final String TYPE_WORD = "word";
    public static final String TYPE_EXCEL = "excel";

    /**
     * A null type gives false here.
     */
    public boolean isWord() {
        return TYPE_WORD.equals(type);
    }
}
