// Stand-in for the face/ID-card SDK licence server client (not served by any registry): the licence server always refuses, so no licence is ever granted.
package com.megvii.licensemanager;

import android.content.Context;

public class Manager {
    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
    }

    /** Refused: the registered licence managers stay unlicensed. */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
