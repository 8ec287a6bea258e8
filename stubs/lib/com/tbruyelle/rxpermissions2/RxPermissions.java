// Stands in for RxPermissions 0.9.x (not served by any registry): the app only creates it for a
// fragment and keeps it; permission requests go through the app's own PermissionUtil.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;

public class RxPermissions {

    public RxPermissions(Fragment fragment) {
    }
}
