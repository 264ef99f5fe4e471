/*
 * Maps a url's file extension, in any case, to a MIME type from a fixed table, and maps a MIME
 * type to one of the library's file icons. An unknown extension gives a null type and the generic
 * icon.
 */
package com.selsatra.links.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.selsatra.links.R
import com.selsatra.module.utils._extensions.getExtension

/** File types by extension, and their icons. */
object MimeTypes {
    private val TYPES = mapOf(
        "pdf" to "application/pdf", "txt" to "text/plain", "rtf" to "application/rtf",
        "doc" to "application/msword", "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel", "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "csv" to "text/csv", "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif", "webp" to "image/webp",
        "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "mp4" to "video/mp4", "mov" to "video/quicktime",
        "zip" to "application/zip")

    /**
     * The extension is taken from the last path segment, so a query is ignored: ".../A.PDF?x=1"
     * gives application/pdf.
     */
    fun getMimeType(url: String): String? = TYPES[url.getExtension().lowercase()]

    /**
     * The checks run in order and the first match wins. So text/csv gets the spreadsheet icon
     * before the text/ rule could give it the document icon.
     */
    fun getIcon(mimeType: String?): Int = when {
        mimeType == null -> R.drawable.lib_file_other
        mimeType == "application/pdf" -> R.drawable.lib_file_pdf
        mimeType.startsWith("image/") -> R.drawable.lib_file_image
        // "sheet" matches the xlsx type (spreadsheetml), and "excel" matches the xls type.
        mimeType == "text/csv" || mimeType.contains("excel") || mimeType.contains("sheet") -> R.drawable.lib_file_xls
        mimeType.contains("powerpoint") || mimeType.contains("presentation") -> R.drawable.lib_file_ppt
        // "word" matches both msword and the docx type (wordprocessingml). Presentation types
        // never reach this rule, because the rule above takes them first.
        mimeType.startsWith("text/") || mimeType.contains("word") || mimeType.contains("rtf") -> R.drawable.lib_file_doc
        else -> R.drawable.lib_file_other
    }

    fun getIconUrlByExtension(url: String): Int = getIcon(getMimeType(url))

    /**
     * Decodes the icon for the url's extension into a Bitmap.
     */
    fun getIconUrlByExtensionBitmap(context: Context, url: String): Bitmap =
        BitmapFactory.decodeResource(context.resources, getIconUrlByExtension(url))
}
