/*
 * A plain holder for one call-log entry. The name, number, type, date and duration are all kept as
 * ready-made strings.
 */
package com.dw.xlj.vo;

public class CallListVo {

    private String callName;
    private String callNumber;
    private String callTypeStr;
    private String callDateStr;
    private String callDurationStr;

    /**
     * No getter guards against null, so each returns exactly what was set, null included.
     */
    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getCallTypeStr() {
        return callTypeStr;
    }

    public void setCallTypeStr(String callTypeStr) {
        this.callTypeStr = callTypeStr;
    }

    public String getCallDateStr() {
        return callDateStr;
    }

    public void setCallDateStr(String callDateStr) {
        this.callDateStr = callDateStr;
    }

    public String getCallDurationStr() {
        return callDurationStr;
    }

    public void setCallDurationStr(String callDurationStr) {
        this.callDurationStr = callDurationStr;
    }

    /**
     * This is the only constructor and takes all five values in field order. There is no
     * no-argument form, but the setters can change any field later.
     */
    public CallListVo(String callName, String callNumber, String callTypeStr, String callDateStr, String callDurationStr) {
        this.callName = callName;
        this.callNumber = callNumber;
        this.callTypeStr = callTypeStr;
        this.callDateStr = callDateStr;
        this.callDurationStr = callDurationStr;
    }
}
