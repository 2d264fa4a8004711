/*
 * Keeps a QQ number and a phone number in static fields. A single setter call changes the value
 * that every later getter sees in the app process.
 */
package com.dw.xlj.vo;

/*公司联系信息*/
public class CompanyInfoVo {

    private  static String qq="100000000";

    public static String getQq() {
        return qq;
    }

    public static void setQq(String qq) {
        CompanyInfoVo.qq = qq;
    }

    private  static  String phoneNumber="400-0000-000";

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static void setPhoneNumber(String phoneNumber) {
        CompanyInfoVo.phoneNumber = phoneNumber;
    }



}
