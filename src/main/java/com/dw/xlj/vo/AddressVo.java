/*
 * Tree node for area picking: each area has an id, a name and a list of child areas, so the
 * nesting goes province, then city, then district.
 */
package com.dw.xlj.vo;

import java.util.List;

/**
 * An area (province, city or district) with the areas below it in childer.
 */
public class AddressVo {

    private int id;
    private String areaName;
    /**
     * Nothing here sets a default, so check for null before descending into the children.
     */
    private List<AddressVo> childer;

    /**
     * The picker shows each area by its name.
     */
    @Override
    public String toString() {
        // Returns null while areaName is unset.
        return areaName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<AddressVo> getChilder() {
        return childer;
    }

    public void setChilder(List<AddressVo> childer) {
        this.childer = childer;
    }
}
