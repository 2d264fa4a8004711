/*
 * Holds a renewal day count and a renewal amount as strings. The getters return "" instead of
 * null.
 */
package com.dw.xlj.vo;

public class DelayVo{

    private String renewalDay;  //续贷天数
    private String renewalMoney;//续贷金额

    public String getRenewalDay() {
        // The replacement happens only on read, so the field stays null until it is set.
        if (renewalDay==null){
            return "";
        }
        return renewalDay;
    }

    public void setRenewalDay(String renewalDay) {
        this.renewalDay = renewalDay;
    }

    public String getRenewalMoney() {
        if (renewalMoney==null){
            return "";
        }
        return renewalMoney;
    }

    public void setRenewalMoney(String renewalMoney) {
        this.renewalMoney = renewalMoney;
    }
}
