package com.valsavia.camerascaner.entity;

public class TextListBean {
    public final String title;
    public final String content;

    public TextListBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
