/*
 * Saves a bitmap as a quality-100 JPEG into the shared Pictures collection through MediaStore,
 * after asking for storage write permission. The public extension requests the permission and,
 * once it is granted, runs the private writer. It then hands the callback the new content Uri, or
 * null when the save fails.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import java.io.IOException
import me.fenveto.core_selsatra.kotlin._base.PermissionsStorageUtil

fun Bitmap.saveJPEGWithPermission(context: Context, fileName: String, result: (Uri?) -> Unit) {
    TedPermission
        .with(context)
        .setPermissions(*PermissionsStorageUtil.getPermissionsWriteStorage())
        .setPermissionListener(object : PermissionListener {
            override fun onPermissionGranted() {
                result.invoke(saveJPEG(this@saveJPEGWithPermission, context, fileName))
            }

            // On denial the callback is never invoked, so a caller waiting for a result receives
            // nothing.
            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {

            }
        })
        .check()
}

private fun saveJPEG(bitmap: Bitmap, context: Context, fileName: String): Uri? {
    val folder = Environment.DIRECTORY_PICTURES

    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
    // RELATIVE_PATH exists only from Android Q, so on older versions the folder column is not set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder)
    }

    val resolver = context.contentResolver
    var uri: Uri? = null

    try {
        // Removes an earlier entry whose display name equals fileName plus ".jpg" before the new
        // row is inserted.
        resolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.MediaColumns.DISPLAY_NAME+" = ?",
            arrayOf("$fileName.jpg")
        )

        // A null Uri from insert ends the save with null before any stream is opened.
        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return null

        val outputStream = resolver.openOutputStream(uri) ?: return null
        outputStream.use { stream ->
            if (!bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    stream
                )
            ) {
                // Returns null from inside use, which still closes the stream first.
                return null
            }
        }

        return uri
    } catch (e: IOException) {
        // On an I/O error, the row already inserted is deleted so that no empty image remains, and
        // then null is returned.
        if (uri != null) {
            resolver.delete(uri, null, null)
        }
        return null

    }
}
