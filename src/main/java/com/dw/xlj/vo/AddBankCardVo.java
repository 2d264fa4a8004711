/*
 * Holds a reply body whose map carries a single CHARGE_ID string.
 */
package com.dw.xlj.vo;

/**
 * Reply to a pay SMS request; CHARGE_ID names the charge that the code confirms.
 */
public class AddBankCardVo {

    /**
     * Null when the reply has no map, so check it before calling getCHARGE_ID.
     */
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {
        private String CHARGE_ID;

        public String getCHARGE_ID() {
            return CHARGE_ID;
        }

        public void setCHARGE_ID(String CHARGE_ID) {
            this.CHARGE_ID = CHARGE_ID;
        }
    }
}
