/*
 * Display holder for a device's name, memory, price and condition.
 */
package com.dw.xlj.vo;

/**
 * A device as shown in lists; every value stays text.
 */
public class DeviceVo {

    private String equipmentName;
    private String memory;
    /**
     * Kept as text, so any sum or comparison must parse it first; as strings, "1999.00" sorts
     * before "999".
     */
    private String price;
    private String degree;

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getMemory() {
        return memory;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }
}
