/*
 * Carries four amounts as strings. Each getter turns a null value into "", so readers never see
 * null, while the setters still accept null.
 */
package com.dw.xlj.vo;

public class CancelOrderVo {
    /**
     * The amounts are plain strings, so any number formatting is whatever the sender supplied.
     */
    private String perPayMoney;
    private String penaltyAmount;
    private String lateMoney;
    private String repaymentedAmount;

    public String getPerPayMoney() {
        // Null is replaced only on read, so the field itself stays null.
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

    public String getLateMoney() {
        if (lateMoney==null){
            return "";
        }
        return lateMoney;
    }

    public void setLateMoney(String lateMoney) {
        this.lateMoney = lateMoney;
    }

    public String getRepaymentedAmount() {
        if (repaymentedAmount==null){
            return "";
        }
        return repaymentedAmount;
    }

    public void setRepaymentedAmount(String repaymentedAmount) {
        this.repaymentedAmount = repaymentedAmount;
    }
}
