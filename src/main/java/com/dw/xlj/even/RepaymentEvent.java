/*
 * Holds a single immutable int type, set once and returned by getType.
 */
package com.dw.xlj.even;

public class RepaymentEvent {

    private final int type;

    public RepaymentEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
