/*
 * Holds two upper-case string fields and five int flags, each with only a plain getter and setter
 * and no checks. The string getters return null when unset.
 */
package com.dw.xlj.vo;

public class PerfectInfoStatusVo {
    private String AC_OPERATE_TYPE;
    private String AC_PERSONINFO_TYPE;

    public String getAC_OPERATE_TYPE() {
        return AC_OPERATE_TYPE;
    }

    public void setAC_OPERATE_TYPE(String AC_OPERATE_TYPE) {
        this.AC_OPERATE_TYPE = AC_OPERATE_TYPE;
    }

    public String getAC_PERSONINFO_TYPE() {
        return AC_PERSONINFO_TYPE;
    }

    public void setAC_PERSONINFO_TYPE(String AC_PERSONINFO_TYPE) {
        this.AC_PERSONINFO_TYPE = AC_PERSONINFO_TYPE;
    }

    public int getIsEmergencyContact() {
        return isEmergencyContact;
    }

    public void setIsEmergencyContact(int isEmergencyContact) {
        this.isEmergencyContact = isEmergencyContact;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public int getIsCard() {
        return isCard;
    }

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }

    public int getIsOperator() {
        return isOperator;
    }

    public void setIsOperator(int isOperator) {
        this.isOperator = isOperator;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    /**
     * These are primitive ints, so a value that was never sent or set stays 0, which callers
     * cannot tell apart from an explicit 0.
     */
    private int isEmergencyContact;
    private int isVerified;
    private int isCard;
    private int isOperator;
    private int isPhone;



}
