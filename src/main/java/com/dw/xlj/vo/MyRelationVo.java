/*
 * Read-only holder for two contacts, each with a mobile, name and relation string. There are no
 * setters, so only code that writes the fields directly can fill them; anything else leaves them
 * null.
 */
package com.dw.xlj.vo;

/**
 * The stored emergency contacts item of GetRelationVo, in the fields of SaveContactsVo.ItemBean; each may be null.
 */
public class MyRelationVo {
    private String lineal_mobile;
    private String lineal_name;
    private String lineal_relation;
    private String other_mobile;
    private String other_name;
    private String other_relation;

    public String getLineal_mobile() {
        return lineal_mobile;
    }

    public String getLineal_name() {
        return lineal_name;
    }

    public String getLineal_relation() {
        return lineal_relation;
    }

    public String getOther_mobile() {
        return other_mobile;
    }

    public String getOther_name() {
        return other_name;
    }

    public String getOther_relation() {
        return other_relation;
    }
}
