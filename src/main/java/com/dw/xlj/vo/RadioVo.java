/*
 * Pairs a label with the int value it stands for.
 */
package com.dw.xlj.vo;

/**
 * One choice of a fixed option list: the text shown and the value sent.
 */
public class RadioVo {

    private String name;
    private int value;

    /**
     * Both are set here; the setters below can change them later.
     */
    public RadioVo(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * The picker shows each option by its text.
     */
    @Override
    public String toString() {
        // Returns name, so a null name shows as null text.
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
