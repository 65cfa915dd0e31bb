/*
 * Holds one collected data item with its explanation, current value and running count, as a
 * mutable record with public fields.
 */
package com.vellatra.zhangshangwordwendang.data.model;

/**
 * 采集字段数据模型
 */
public class CollectedField {

    public String key;        // 字段标识
    public String label;      // 展示名
    public String group;      // 设备信息 / 应用信息
    public String purpose;    // 用途说明
    public String scene;      // 使用场景
    public String value;      // 当前值
    public int count;         // 采集次数累计

    /**
     * These are the values meant for group; neither constructor checks that group holds one of
     * them.
     */
    public static final String GROUP_DEVICE = "设备信息";
    public static final String GROUP_APP    = "应用信息";

    public CollectedField() {}

    public CollectedField(String key, String label, String group, String purpose, String scene, String value, int count) {
        this.key = key;
        this.label = label;
        this.group = group;
        this.purpose = purpose;
        this.scene = scene;
        this.value = value;
        this.count = count;
    }
}
