/*
 * Return-shipping details: the receiving name, address, phone and a note, plus the carriers the
 * user can pick from.
 */
package com.dw.xlj.vo;

import java.util.Map;

/**
 * Where a device goes back to (addressee, addr, phone, resInfo) and the carriers to choose from,
 * keyed by carrier id.
 */
public class ExpressVo {

    private String addressee;
    private String addr;
    private String phone;
    private String resInfo;
    /**
     * Keys are Integer ids, so a lookup needs the int form: get(3) finds the entry, while get("3")
     * compiles but always returns null.
     */
    private Map<Integer, String> logisticsCompany;

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getResInfo() {
        return resInfo;
    }

    public void setResInfo(String resInfo) {
        this.resInfo = resInfo;
    }

    public Map<Integer, String> getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(Map<Integer, String> logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }
}
