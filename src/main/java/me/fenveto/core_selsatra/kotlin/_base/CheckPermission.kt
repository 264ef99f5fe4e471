package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission

object CheckPermission {

    /** Asks for the storage permissions; [onGranted] runs once they are given, never on a refusal. */
    fun storageWR(context: Context, onGranted: () -> Unit) {
        TedPermission.with(context)
            .setPermissions(*PermissionsStorageUtil.getPermissionsWriteStorage())
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() = onGranted()
                override fun onPermissionDenied(deniedPermissions: MutableList<String>) {}
            })
            .check()
    }
}
