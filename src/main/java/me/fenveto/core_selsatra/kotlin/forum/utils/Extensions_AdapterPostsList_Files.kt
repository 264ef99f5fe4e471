/*
 * Shows a post's attached files as a vertical list inside a horizontal scroll view. onBindFiles
 * builds that list once per post id from getFile rows and keeps it in CACHE_FILES_POSTS. It then
 * moves the cached view into whichever holder binds that id next, and empties the cache when views
 * from another context appear.
 */
package me.fenveto.core_selsatra.kotlin.forum.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selsatra.links.components.MimeTypes
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import java.util.HashMap

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

// File list views, cached by post id
val CACHE_FILES_POSTS = HashMap<String, View>()

/**
 * The uploads list is read only when id has no cache entry. Otherwise the existing container is
 * shown unchanged.
 */
fun onBindFiles(holder: View, uploads: List<ModelPostUpload>, id : String = "") {
    // A HorizontalScrollView takes a single direct child, so the old container is removed before a
    // new one is added.
    holder.findViewById<HorizontalScrollView>(R.id.scrollViewFiles).removeAllViews()
    holder.findViewById<LinearLayout>(R.id.llScrollViewFiles).visibility = if (uploads.isEmpty()) View.GONE else View.VISIBLE
    if (uploads.isEmpty()) return

    // All posts with an empty id share the "" key, so that entry is rebuilt on every bind instead
    // of being reused.
    if (id.isEmpty()) CACHE_FILES_POSTS.remove("")

    // Views built for another screen are dropped, so they are not reused or kept alive.
    if (CACHE_FILES_POSTS.values.any { it.context !== holder.context }) CACHE_FILES_POSTS.clear()

    if (!CACHE_FILES_POSTS.containsKey(id)) {
        val containerLayout = LinearLayout(holder.context)
        containerLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        containerLayout.orientation = LinearLayout.VERTICAL
        for (upload in uploads) {
            containerLayout.addView(getFile(holder.context, upload))
        }
        CACHE_FILES_POSTS[id] = containerLayout
    }

    CACHE_FILES_POSTS[id]?.let {
        (it.parent)?.let { viewGroup -> (viewGroup as ViewGroup).removeView(it) }
        holder.findViewById<HorizontalScrollView>(R.id.scrollViewFiles).addView(it)
    }
}

/**
 * Inflates one file row without a parent, picks its icon from the URL's extension and shows the
 * real file name. A click opens the URL under that name.
 */
fun getFile(context: Context, upload: ModelPostUpload): View {
    val viewFile = LayoutInflater.from(context).inflate(R.layout.item_file, null)
    val imageFile = viewFile.findViewById<ImageView>(R.id.file_image)
    val textTitle = viewFile.findViewById<TextView>(R.id.file_title)

    imageFile.setImageResource(MimeTypes.getIconUrlByExtension(upload.url))
    textTitle.text = upload.fileRealName


    viewFile.setOnClickListenerFixDouble {
        upload.url.openUrl(context, upload.fileRealName)
    }

    return viewFile
}
