/*
 * Saves a PdfDocument through MediaStore and returns the new Uri. It adds an entry to Downloads
 * (before Android Q, to the external files collection) and streams the document into it. A failed
 * insert returns null. An IOException while writing removes the entry and returns null. The
 * document is closed on every path, including a failed insert.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.app.Activity
import android.content.ContentValues
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException

/** Writes the document to Downloads as "[fileName].pdf" and closes it; null when it cannot be written. */
fun PdfDocument.savePDF(activity: Activity, fileName: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.pdf")
        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        // RELATIVE_PATH and the Downloads collection exist from Android Q on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
    }
    val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Downloads.EXTERNAL_CONTENT_URI else MediaStore.Files.getContentUri("external")
    val resolver = activity.contentResolver
    return try {
        val uri = resolver.insert(collection, values) ?: return null
        try {
            (resolver.openOutputStream(uri) ?: throw IOException("no stream for $uri")).use { writeTo(it) }
            uri
        } catch (e: IOException) {
            // Removes the half-written entry so no broken file stays listed.
            resolver.delete(uri, null, null)
            null
        }
    } finally {
        close()
    }
}
