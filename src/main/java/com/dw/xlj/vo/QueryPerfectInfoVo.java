/*
 * Holds a code, a message and a ResultBean of status values; every getter returns its field as
 * stored, with no defaults or parsing.
 */
package com.dw.xlj.vo;

public class QueryPerfectInfoVo {

    private String code;
    private String message;
    /**
     * Stays null until setResult is called, so callers must check it before reading any flag.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds five int flags and two strings; the int flags read 0 when never set, since Java
     * defaults int fields to 0, while the two strings read null.
     */
    public static class ResultBean {

        /**
         * Field names keep their upper-case form with underscores, and the accessors
         * getAC_OPERATE_TYPE and setAC_OPERATE_TYPE match them as written.
         */
        private String AC_OPERATE_TYPE;
        private String AC_PERSONINFO_TYPE;
        private int isCard;
        private int isEmergencyContact;
        private int isOperator;
        private int isPhone;
        private int isVerified;

        /**
         * Returns the stored int directly; unlike RealNameInfoVo.getIsVerified there is no string
         * to parse, so no NumberFormatException can arise here.
         */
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

        public int getIsEmergencyContact() {
            return isEmergencyContact;
        }

        public void setIsEmergencyContact(int isEmergencyContact) {
            this.isEmergencyContact = isEmergencyContact;
        }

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
    }
}
