/*
 * Holds the text and time of one history step.
 */
package com.dw.xlj.vo;

/**
 * One step of an order's history: its text and when it happened.
 */
public class LogisticsVo {

    private String statusStr;
    /**
     * Kept as the text sent, so sorting steps by it compares strings, not times.
     */
    private String dateTime;

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
