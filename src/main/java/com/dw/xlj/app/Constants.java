/*
 * App-wide flags and page addresses; BAO_FOO_PAY_URL is resolved through App.getConfig() at class
 * load, so the class must be touched only after App.onCreate.
 */
package com.dw.xlj.app;

public class Constants {
    /** Logs HTTP bodies when true. */
    public static boolean sDebugEnabled = false;
    /** Web pay page of the backend; the caller appends the query. */
    public static final String BAO_FOO_PAY_URL = App.getConfig().getBaseUrl() + "baofoo/pay?";
    /** Loan supermarket page, the one the find tab shows. */
    public static final String SUPERMARKET_URL = "https://www.portal.example/super/index.html";
}
