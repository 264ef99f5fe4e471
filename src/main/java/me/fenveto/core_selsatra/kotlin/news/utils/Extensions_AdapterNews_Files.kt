/*
 * Renders a news item's attached files as a vertical list of tappable rows inside the holder's
 * horizontal scroll view. onBindFiles builds one row per upload through getFile, wraps the rows in
 * a LinearLayout and stores it in CACHE_FILES under the given id. Later binds with the same id
 * reuse that layout instead of inflating rows again. Because a cached layout moves between
 * holders, it is detached from its previous parent before it is attached to the current one.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selsatra.links.openUrl
import com.selsatra.links.components.MimeTypes
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUpload

fun onBindFiles(holder: View, uploads: List<ModelNewsFeedUpload>, id: String = "") {
    // The scroll view is cleared first so that a recycled holder never shows the previous item's
    // files, even when this item has none.
    holder.findViewById<HorizontalScrollView>(R.id.scrollViewFiles).removeAllViews()

    val llFiles: LinearLayout = holder.findViewById(R.id.llScrollViewFiles)
    llFiles.visibility = if(uploads.isEmpty()) View.GONE else View.VISIBLE

    // With no uploads, the container is hidden and no cache entry is created or read.
    if(uploads.isEmpty()) return

    // An empty id is never served from the cache, its list is always rebuilt
    if(id.isEmpty()) CACHE_FILES.remove("")
    // Once an id has an entry, its rows are not rebuilt, so that id keeps the rows built from the
    // first uploads list it was bound with.
    if (!CACHE_FILES.containsKey(id)) {
        val line = LinearLayout(holder.context)
        line.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        line.orientation = LinearLayout.VERTICAL

        for (uploadFile: ModelNewsFeedUpload in uploads) {
            line.addView(getFile(holder.context, uploadFile))
        }

        CACHE_FILES[id] = line
    }

    val cacheFile = CACHE_FILES[id]
    if(cacheFile != null) {
        // An Android view can have only one parent, and adding a view that is still attached
        // elsewhere throws an IllegalStateException, so the cached layout is first removed from
        // the holder it was last shown in.
        if(cacheFile.parent != null) {
            val parent = cacheFile.parent as ViewGroup
            parent.removeView(cacheFile)
        }

        holder.findViewById<HorizontalScrollView>(R.id.scrollViewFiles).addView(cacheFile)
    }
}

fun getFile(context: Context, upload: ModelNewsFeedUpload): View {
    // The view is inflated with a null root, so the layout parameters are applied only when the
    // row is added to the list.
    val fileView = LayoutInflater.from(context).inflate(R.layout.item_file, null)

    val ivFileImage = fileView.findViewById<ImageView>(R.id.file_image)
    val tvFileTitle = fileView.findViewById<TextView>(R.id.file_title)

    val logoPdf = MimeTypes.getIconUrlByExtension(upload.url)
    ivFileImage.setImageResource(logoPdf)
    tvFileTitle.text = upload.fileRealName

    fileView.setOnClickListenerFixDouble {
        upload.url.openUrl(context, upload.fileRealName)
    }

    return fileView
}

/**
 * Shared by every call in the process and keyed by item id, each entry holds a layout built with
 * the context of the first holder that created it.
 */
val CACHE_FILES: HashMap<String, View> = HashMap()
