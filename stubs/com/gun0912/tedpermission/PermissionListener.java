// Stand-in for TedPermission 2.x (gun0912/TedPermission, not served here): told whether every asked permission was
// granted, or which were denied.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
