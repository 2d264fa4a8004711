/*
 * Wraps one ItemBean carrying two contacts, each described by a mobile, a name and a relation
 * string; values pass through the accessors unchanged.
 */
package com.dw.xlj.vo;

public class SaveContactsVo {

    /**
     * Null until setItem is called, and getItem returns it as is, so callers check it first.
     */
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * Fields come in two groups by prefix, lineal_ and other_, with the same three parts each;
     * getters return null for unset fields rather than an empty string.
     */
    public static class ItemBean {

        private String lineal_mobile;
        private String lineal_name;
        private String lineal_relation;
        private String other_mobile;
        private String other_name;
        private String other_relation;

        /**
         * No trimming or format check happens here, so any mobile string set is returned exactly.
         */
        public String getLineal_mobile() {
            return lineal_mobile;
        }

        public void setLineal_mobile(String lineal_mobile) {
            this.lineal_mobile = lineal_mobile;
        }

        public String getLineal_name() {
            return lineal_name;
        }

        public void setLineal_name(String lineal_name) {
            this.lineal_name = lineal_name;
        }

        public String getLineal_relation() {
            return lineal_relation;
        }

        public void setLineal_relation(String lineal_relation) {
            this.lineal_relation = lineal_relation;
        }

        public String getOther_mobile() {
            return other_mobile;
        }

        public void setOther_mobile(String other_mobile) {
            this.other_mobile = other_mobile;
        }

        public String getOther_name() {
            return other_name;
        }

        public void setOther_name(String other_name) {
            this.other_name = other_name;
        }

        public String getOther_relation() {
            return other_relation;
        }

        public void setOther_relation(String other_relation) {
            this.other_relation = other_relation;
        }
    }
}
