/*
 * Gives each of seven binding property names a distinct integer id, counting up from zero.
 */
package com.dw.xlj;

public class BR {

    public static final int all = 0;
    public static final int data = 1;
    public static final int amount = 2;
    public static final int status = 3;
    public static final int order = 4;
    public static final int page = 5;
    public static final int title = 6;
}
