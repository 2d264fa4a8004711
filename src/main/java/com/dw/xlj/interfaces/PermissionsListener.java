/*
 * Reports the outcome of a permission request: either all granted, or the list of denied
 * permissions.
 */
package com.dw.xlj.interfaces;

import java.util.List;

public interface PermissionsListener {
    void onPermissionsGranted();

    /** neverAskAgain: at least one permission was denied with "don't ask again", so only the settings page can grant it. */
    void onPermissionsDenied(List<String> deniedPermissions, boolean neverAskAgain);
}
