// Stand-in for TedPermission 2.x's entry point (com.gun0912.tedpermission.TedPermission): 2.x is not
// served. Hands on to the served tedpermission 3.3.0, whose PermissionBuilder does the request;
// 3.x reads its Context from TedPermissionProvider.context, so the Context given here is put there.
package com.gun0912.tedpermission;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public class TedPermission {
    public static Builder with(Context context) {
        TedPermissionProvider.context = context.getApplicationContext();
        return new Builder();
    }

    public static class Builder extends PermissionBuilder<Builder> {
        public void check() {
            checkPermissions();
        }
    }
}
