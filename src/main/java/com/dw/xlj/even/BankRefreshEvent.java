/*
 * Plain event payload pairing a bank id with its display name; the constructor sets both, and
 * setters can replace them.
 */
package com.dw.xlj.even;

public class BankRefreshEvent {

    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BankRefreshEvent(String bankId, String bankName) {
        this.bankId = bankId;
        this.bankName = bankName;
    }
}
