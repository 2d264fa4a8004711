/*
 * Shared key constants; holds one colour string in #RRGGBB form.
 */
package com.dw.xlj.app;

public class KeyConfig {
    /** Theme colour handed to the carrier sign-in pages (the update dialog's -21411). */
    public static final String THEME_COLOR = "#FFAC5D";
}
