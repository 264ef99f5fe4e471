package me.fenveto.core_selsatra.kotlin._base

import android.Manifest
import android.os.Build

/** The permissions for saving files and pictures to shared storage on this Android version. */
object PermissionsStorageUtil {
    fun getPermissionsWriteStorage(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
