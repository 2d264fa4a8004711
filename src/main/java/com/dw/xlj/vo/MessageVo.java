/*
 * Holds one message's id, title, body, creation time and read flag.
 */
package com.dw.xlj.vo;

/**
 * A user message; isread is 1 once read.
 */
public class MessageVo {

    /**
     * A string id, so it is compared with equals and not as a number.
     */
    private String id;
    private String title;
    private String content;
    private String createTime;
    /**
     * Defaults to 0 when never set, so under the rule above a message without the flag counts as
     * unread.
     */
    private int isread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
