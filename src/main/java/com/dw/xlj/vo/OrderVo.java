/*
 * An order data holder with amounts, dates, status, repayment and card details, plus a history
 * list of LogisticsVo. Most String getters turn null into "", and getHistoryList turns null into a
 * new empty list. getPayableAmount, getUserName, getRepaymentId, getUserId and getRepaymentMount
 * instead return null when the field is unset. Fields are declared at several places in the class.
 */
package com.dw.xlj.vo;

import java.util.ArrayList;
import java.util.List;

public class OrderVo {
    private String id;
    private String dateTime;
    /**
     * status is an int, so it reads 0 until set.
     */
    private int status;
    private String moneyAmount;
    private String preAmount;
    private String moneyDay;
    private String deviceModel;

    /**
     * statusStr is declared further down, next to perPayMoney and penaltyAmount, and all three
     * getters turn null into "".
     */
    public String getStatusStr() {
        if (statusStr==null){
            return "";
        }
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getPerPayMoney() {
        if (perPayMoney==null){
            return "";
        }
        return perPayMoney;
    }

    public void setPerPayMoney(String perPayMoney) {
        this.perPayMoney = perPayMoney;
    }

    public String getPenaltyAmount() {
        if (penaltyAmount==null){
            return "";
        }
        return penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    private String perPayMoney;
    private String penaltyAmount;
    private String statusStr;
    public String getDeviceModel() {
        if (deviceModel==null){
            return "";
        }
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getId() {
        if (id==null){
            return "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No guard is needed here, since a primitive int is never null.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateTime() {
        if (dateTime==null){
            return "";
        }
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * getTimeLimit and setTimeLimit use the moneyDay field, the same field as getMoneyDay and
     * setMoneyDay, so setting either pair changes what the other one reads.
     */
    public String getTimeLimit() {
        if (moneyDay==null){
            return "";
        }
        return moneyDay;
    }

    public void setTimeLimit(String moneyDay) {
        this.moneyDay = moneyDay;
    }

    public String getMoneyAmount() {
        if (moneyAmount==null){
            return "";
        }
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public String getPreAmount() {
        if (preAmount==null){
            return "";
        }
        return preAmount;
    }

    public void setPreAmount(String preAmount) {
        this.preAmount = preAmount;
    }

    public String getMoneyDay() {
        if (moneyDay==null){
            return "";
        }
        return moneyDay;
    }

    public void setMoneyDay(String moneyDay) {
        this.moneyDay = moneyDay;
    }

    private String userName;
    private String repaymentId;
    private String userId;
    private String repaymentMount;
    private String loanEndTime;
    private List<LogisticsVo> historyList;
    private String userCardType;
    private String userCardCode;
    private String payableAmount; //可还款金额

    /**
     * Unlike most getters here, this one returns null when the field is unset.
     */
    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRepaymentId() {
        return repaymentId;
    }

    public void setRepaymentId(String repaymentId) {
        this.repaymentId = repaymentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * repaymentMount has no null guard, unlike the other amount getters.
     */
    public String getRepaymentMount() {
        return repaymentMount;
    }

    public void setRepaymentMount(String repaymentMount) {
        this.repaymentMount = repaymentMount;
    }

    public String getLoanEndTime() {
        if (loanEndTime==null){
            return "";
        }
        return loanEndTime;
    }

    public void setLoanEndTime(String loanEndTime) {
        this.loanEndTime = loanEndTime;
    }

    public List<LogisticsVo> getHistoryList() {
        if (historyList==null){
            // A new empty list is returned on each call and never stored, so adding to it leaves
            // historyList null.
            return new ArrayList<>();
        }
        return historyList;
    }

    public void setHistoryList(List<LogisticsVo> historyList) {
        this.historyList = historyList;
    }

    public String getUserCardType() {
        // Card type and card code read as "" when null, like the other guarded fields.
        if (userCardType==null){
            return "";
        }
        return userCardType;
    }

    public void setUserCardType(String userCardType) {
        this.userCardType = userCardType;
    }

    public String getUserCardCode() {
        if (userCardCode==null){
            return "";
        }
        return userCardCode;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }
}
