// Stand-in for TedPermission 2.x's entry point (com.gun0912.tedpermission.TedPermission): 2.x is not
// served. Hands on to the served tedpermission 3.3.0, whose PermissionBuilder does the request
// (3.x finds its Context through its TedPermissionProvider, so the Context given here is not needed).
package com.gun0912.tedpermission;

import android.content.Context;

public class TedPermission {
    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder extends PermissionBuilder<Builder> {
        public void check() {
            checkPermissions();
        }
    }
}
