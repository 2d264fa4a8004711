/*
 * Carries one int, type, fixed at construction and read through getType.
 */
package com.dw.xlj.even;

public class ChangeTabMainEvent {

    private final int type;

    public ChangeTabMainEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
