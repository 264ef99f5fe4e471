// Stand-in for TedPermission 2.x's Rx entry point (com.tedpark.tedpermission.rx2.TedRx2Permission):
// 2.x is not served. Hands on to the served tedpermission-rx2 3.3.0 builder (request() -> Single),
// putting the given Context where 3.x reads it (TedPermissionProvider.context).
package com.tedpark.tedpermission.rx2;

import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.gun0912.tedpermission.rx2.TedPermission;

public class TedRx2Permission {
    public static TedPermission.Builder with(Context context) {
        TedPermissionProvider.context = context.getApplicationContext();
        return TedPermission.create();
    }
}
