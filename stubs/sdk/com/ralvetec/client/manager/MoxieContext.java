// Stand-in for the carrier sign-in SDK (not served by any registry): the SDK's page, which this stand-in never opens.
package com.ralvetec.client.manager;

public class MoxieContext {
    MoxieContext() {
    }

    /** There is no sign-in page to close. */
    public void finish() {
    }
}
