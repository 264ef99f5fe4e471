package com.selsatra.images

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide listener with just the outcome; Glide's own handling of the result still runs. Glide calls
 * it on its worker thread for submit(), so the outcome is handed on on the main thread, where the
 * callers touch views.
 */
interface GladeListener : RequestListener<Drawable> {
    fun onLoadFailed()
    fun onResourceReady(drawable: Drawable)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        Handler(Looper.getMainLooper()).post { onLoadFailed() }
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        Handler(Looper.getMainLooper()).post { if (resource != null) onResourceReady(resource) else onLoadFailed() }
        return false
    }
}
