package com.selsatra.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.selsatra.links.getMimeType
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException

/** A file to upload and its thumbnail, as multipart parts "file" and "thumb". */
class MultipartFile(val file: MultipartBody.Part, val thumb: MultipartBody.Part)

object Images {
    private const val THUMB_SIZE = 300

    fun isImage(url: String): Boolean = getMimeType(url)?.startsWith("image/") == true

    /**
     * Reads the file at [path] into parts: the thumbnail of an image is the image scaled to at most
     * 300 px, of another file [icon]. A missing file ends in FileNotFoundException.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getMultipartBodyFile(context: Context, path: String, icon: Bitmap): Single<MultipartFile> = Single.fromCallable {
        val file = File(path)
        if (!file.isFile) throw FileNotFoundException(path)
        val mime = getMimeType(path) ?: "application/octet-stream"
        val image = if (isImage(path)) BitmapFactory.decodeFile(path) else null
        val thumb = image?.let {
            val scale = THUMB_SIZE.toFloat() / maxOf(it.width, it.height, THUMB_SIZE)
            Bitmap.createScaledBitmap(it, (it.width * scale).toInt().coerceAtLeast(1), (it.height * scale).toInt().coerceAtLeast(1), true)
        } ?: icon
        val jpeg = ByteArrayOutputStream().also { thumb.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
        MultipartFile(
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mime.toMediaTypeOrNull())),
            MultipartBody.Part.createFormData("thumb", "thumb.jpg", jpeg.toRequestBody("image/jpeg".toMediaTypeOrNull())))
    }
}
