/*
 * Hands a file download to the system DownloadManager. It saves the file in the public Downloads
 * folder and shows a notification while it runs and after it completes.
 */
package com.selsatra.links.components

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import com.selsatra.links.getMimeType

object LinksDownloadFile {

    /** Downloads [url] into Downloads as [fileName] (or the url's own name), with a notification. */
    fun download(context: Context, url: String, fileName: String) {
        val mime = getMimeType(url)
        // An empty fileName lets the platform guess the name from the url and the MIME type. The
        // type is null when the extension is not in the table.
        val name = fileName.ifEmpty { URLUtil.guessFileName(url, null, mime) }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setMimeType(mime)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
