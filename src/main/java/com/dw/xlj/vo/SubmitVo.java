/*
 * Carries a set of text values, including amounts, terms and card details; every getter maps null
 * to an empty string, and setters store whatever they receive. Nothing is parsed or computed, so
 * amounts stay as the strings they were set with.
 */
package com.dw.xlj.vo;

public class SubmitVo {
    private String equipmentName;
    /**
     * Money and count fields are all strings; callers that do arithmetic must parse them, and an
     * unset field reads as "", which number parsing rejects.
     */
    private String penaltyAmount;
    private String perPayMoney;
    private String performanceDay;
    private String userCardCode;
    private String userCardName;
    private String recoveryPrice;
    private String serviceCharge;
    private String deposit;
    private String leaseTerm;
    /**
     * leaseTotal is stored on its own and is not derived from leaseTerm or perPayMoney here, so
     * the three can disagree if set separately.
     */
    private String leaseTotal;
    private String moneyAmount;

    public String getEquipmentName() {
        return equipmentName==null?"":equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getPenaltyAmount() {
        return penaltyAmount==null?"":penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getPerPayMoney() {
        return perPayMoney==null?"":perPayMoney;
    }

    public void setPerPayMoney(String perPayMoney) {
        this.perPayMoney = perPayMoney;
    }

    public String getPerformanceDay() {
        return performanceDay==null?"":performanceDay;
    }

    public void setPerformanceDay(String performanceDay) {
        this.performanceDay = performanceDay;
    }

    public String getUserCardCode() {
        return userCardCode==null?"":userCardCode;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }

    public String getUserCardName() {
        return userCardName==null?"":userCardName;
    }

    public void setUserCardName(String userCardName) {
        this.userCardName = userCardName;
    }

    public String getRecoveryPrice() {
        return recoveryPrice==null?"":recoveryPrice;
    }

    public void setRecoveryPrice(String recoveryPrice) {
        this.recoveryPrice = recoveryPrice;
    }

    public String getServiceCharge() {
        return serviceCharge==null?"":serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    /**
     * For example, a new SubmitVo with no setDeposit call returns "" here, never null, so string
     * concatenation shows nothing instead of the text null.
     */
    public String getDeposit() {
        return deposit==null?"":deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getLeaseTerm() {
        return leaseTerm==null?"":leaseTerm;
    }

    public void setLeaseTerm(String leaseTerm) {
        this.leaseTerm = leaseTerm;
    }

    public String getLeaseTotal() {
        return leaseTotal==null?"":leaseTotal;
    }

    public void setLeaseTotal(String leaseTotal) {
        this.leaseTotal = leaseTotal;
    }

    public String getMoneyAmount() {
        return moneyAmount==null?"":moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }
}
