/*
 * Holds the operator query reply: a text code and a result carrying phone, name and card number.
 */
package com.dw.xlj.vo;

/**
 * Whole reply of the operator query (code and result), read without the envelope helper.
 */
public class QueryOperatorVo {

    /**
     * Text, so compare it with equals on the expected code string.
     */
    private String code;
    /**
     * May be null when the reply carries no result; check it before reading any user field.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The user's phone, name and card number as strings, unchanged from the reply.
     */
    public static class ResultBean {
        private String userPhone;
        private String userName;
        private String userCardNo;

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserCardNo() {
            return userCardNo;
        }

        public void setUserCardNo(String userCardNo) {
            this.userCardNo = userCardNo;
        }
    }
}
