/*
 * Reply body whose map holds the contact values as strings, so the phone keeps any leading zeros
 * or dashes exactly as sent.
 */
package com.dw.xlj.vo;

/**
 * The service QQ group and phone number.
 */
public class CustomerServiceVo {

    /**
     * Null if the reply has no map, so check it before calling getQq_group or getService_phone.
     */
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        private String qq_group;
        private String service_phone;

        public String getQq_group() {
            return qq_group;
        }

        public void setQq_group(String qq_group) {
            this.qq_group = qq_group;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }
    }
}
