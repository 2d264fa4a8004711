// Stand-in for the face/ID-card SDK licence manager (not served by any registry): a product licence that Manager can be asked to fetch.
package com.megvii.licensemanager;

public interface ILicenseManager {
    long checkCachedLicense();
}
