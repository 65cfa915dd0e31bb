/*
 * Holds one submitted feedback entry; the four-argument constructor stamps createdAt with the
 * current time, while the no-argument one leaves it at 0.
 */
package com.vellatra.zhangshangwordwendang.data.model;

/**
 * 反馈记录
 */
public class FeedbackItem {

    public String id;
    public String category;
    public String content;
    public String contact;
    public long createdAt;

    public FeedbackItem() {}

    public FeedbackItem(String id, String category, String content, String contact) {
        this.id = id;
        this.category = category;
        this.content = content;
        this.contact = contact;
        this.createdAt = System.currentTimeMillis();
    }
}
