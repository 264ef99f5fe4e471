/*
 * Binds the media part of a news feed item: every media block is hidden first, then at most one is
 * filled in, chosen by newsType and by whether the video address contains "youtu" (YouTube) or not
 * (Vimeo). The image and YouTube previews load asynchronously. Each stores its requested URL as a
 * tag on its ImageView, and the load callbacks compare against that tag. A result that arrives
 * after the view was rebound to another item is therefore dropped. Vimeo items use an embedded
 * player registered with the adapter's lifecycle, with an optional preview image that hides itself
 * on tap and starts playback.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsatra.images.GladeListener
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.selsatra.timber.Timber
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.ui.AdapterNews

val CACHE_LINKS_VIMEO = HashMap<String, String>()

fun AdapterNews.onBindImageVideo(holder: View, model: ModelNewsFeed, onVimeoFullScreenClickListener: AdapterNews.OnVimeoFullScreenClickListener?, onImageClickListener: AdapterNews.OnImageClickListener?) {
    // Holder views are reused, so all three blocks are reset here. Only the branch chosen below
    // makes one visible again, and any other newsType leaves all of them hidden.
    holder.findViewById<ConstraintLayout>(R.id.clNewsImage).visibility = View.GONE
    holder.findViewById<ConstraintLayout>(R.id.clNewsYouTube).visibility = View.GONE
    holder.findViewById<ConstraintLayout>(R.id.clNewsVimeo).visibility = View.GONE
    // This falls back to false when the presenter is missing or is not a CommonPresenterNews, so
    // image taps then go to onImageClickListener.
    val isList = (presenter as? CommonPresenterNews)?.isList() ?: false
    // news type "1" is an image, "3" is a video
    when (model.newsType) {
        "1" -> onBindNewsImage(holder, model, isList, onImageClickListener)
        "3" -> if (model.newsVideo.contains("youtu")) onBindNewsYouTube(holder, model)
        else onBindNewsVimeo(holder, model, onVimeoFullScreenClickListener)
    }
}

fun onBindNewsYouTube(holder: View, model: ModelNewsFeed) {
    holder.findViewById<ConstraintLayout>(R.id.clNewsYouTube).visibility =
            if (model.newsVideo.isEmpty()) View.GONE else View.VISIBLE
    // The old drawable and click listener are cleared before loading, so a reused view neither
    // shows the previous preview nor opens the previous link while this load is pending.
    holder.findViewById<ImageView>(R.id.ivNewsPreviewYt).setImageResource(0)
    holder.findViewById<ConstraintLayout>(R.id.clNewsImageYtBlock).setOnClickListener(null)
    // Without a custom image, the thumbnail address is built from newsVideoCode. For a code "abc",
    // the path ends in vi/abc/0.jpg.
    val imageUrl = if (model.newsImage.isNotEmpty()) {
        model.newsImage
    } else {
        "https://img.youtube.com/vi/${model.newsVideoCode}/0.jpg"
    }
    holder.findViewById<ImageView>(R.id.ivNewsPreviewYt).setTag(R.id.ivNewsPreviewYt, imageUrl)
    BaseGlide.loadResize(holder.context, imageUrl)
            .listener(object : GladeListener {
                override fun onLoadFailed() {
                    // A tag that no longer matches means the view now shows another item, so this
                    // stale failure must not hide that item's block.
                    if (holder.findViewById<ImageView>(R.id.ivNewsPreviewYt).getTag(R.id.ivNewsPreviewYt) != imageUrl) return
                    holder.findViewById<ConstraintLayout>(R.id.clNewsYouTube).visibility = View.GONE
                }

                override fun onResourceReady(drawable: Drawable) {
                    if (holder.findViewById<ImageView>(R.id.ivNewsPreviewYt).getTag(R.id.ivNewsPreviewYt) != imageUrl) return
                    holder.findViewById<ImageView>(R.id.ivNewsPreviewYt).setImageDrawable(drawable)
                    // Tapping opens the video only after the preview has loaded. If the load
                    // fails, the whole block is hidden instead.
                    holder.findViewById<ConstraintLayout>(R.id.clNewsImageYtBlock).setOnClickListenerFixDouble {
                        model.newsVideo.openUrl(holder.context)
                    }
                }
            })
            .submit()
}

fun AdapterNews.onBindNewsVimeo(holder: View, model: ModelNewsFeed, onVimeoFullScreenClickListener: AdapterNews.OnVimeoFullScreenClickListener?) {
    val vimeoCode = if (model.newsVideoCode.isNotEmpty()) {
        model.newsVideoCode
    } else {
        ""
    }
    holder.findViewById<ConstraintLayout>(R.id.clNewsVimeo).visibility =
            if (model.newsVideo.isEmpty()) View.GONE else View.VISIBLE
    // An empty video code skips the player setup, but the block can still be visible when
    // newsVideo is non-empty.
    if (vimeoCode.isNotEmpty()) {
        // vimeo player
        lifecycle.addObserver(holder.findViewById<VimeoPlayerView>(R.id.vimeoPlayer))
        try {
            holder.findViewById<FrameLayout>(R.id.vimeoPreviewLayout).visibility =
                    if (model.newsImage.isNotEmpty()) View.VISIBLE else View.GONE
            if (model.newsImage.isNotEmpty()) {
                val imageUrl = model.newsImage
                BaseGlide.load(context, imageUrl)
                        .placeholder(android.R.color.transparent)
                        .into(holder.findViewById<ImageView>(R.id.vimeoPreview))
            }
            // Tapping the preview overlay removes it and starts the already initialized player.
            holder.findViewById<FrameLayout>(R.id.vimeoPreviewLayout).setOnClickListener {
                holder.findViewById<FrameLayout>(R.id.vimeoPreviewLayout).visibility = View.GONE
                holder.findViewById<VimeoPlayerView>(R.id.vimeoPlayer).play()
            }

            // toInt throws on a non-numeric code. The catch below only logs it, which leaves the
            // player uninitialized and without a fullscreen listener.
            holder.findViewById<VimeoPlayerView>(R.id.vimeoPlayer).initialize(true, vimeoCode.toInt())

            // The player view itself is passed to the listener. Fullscreen taps do nothing when no
            // listener was given.
            holder.findViewById<VimeoPlayerView>(R.id.vimeoPlayer).setFullscreenClickListener {
                if(onVimeoFullScreenClickListener != null) {
                    onVimeoFullScreenClickListener.onClick(holder.findViewById<VimeoPlayerView>(R.id.vimeoPlayer))
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

fun onBindNewsImage(holder: View, model: ModelNewsFeed, isList: Boolean, onImageClickListener: AdapterNews.OnImageClickListener?) {
    holder.findViewById<ConstraintLayout>(R.id.clNewsImage).visibility =
            if (model.newsImage.isEmpty()) View.GONE else View.VISIBLE
    holder.findViewById<ImageView>(R.id.ivNewsImageData).setImageResource(0)
    holder.findViewById<ImageView>(R.id.ivNewsImageData).setTag(R.id.ivNewsImageData, model.newsImage)
    // ivNewsImageInfo shows a loading drawable until the load finishes. It is switched to the
    // default news image only on failure.
    holder.findViewById<ImageView>(R.id.ivNewsImageInfo).setImageResource(R.drawable.forum_default_load)

    holder.findViewById<ImageView>(R.id.ivNewsImageData).setOnClickListener {
        when {
            // In list mode the image tap is forwarded to the whole item's block, so it behaves
            // like opening the item, and onImageClickListener is not called.
            isList -> holder.findViewById<ConstraintLayout>(R.id.clBlock).performClick()
            onImageClickListener != null -> onImageClickListener.onClick(model.newsImage)
        }
    }
    BaseGlide.loadResize(holder.context, model.newsImage)
            .listener(object : GladeListener {
                override fun onLoadFailed() {
                    if (holder.findViewById<ImageView>(R.id.ivNewsImageData).getTag(R.id.ivNewsImageData) != model.newsImage) return
                    holder.findViewById<ImageView>(R.id.ivNewsImageInfo).setImageResource(
                        R.drawable.news_default_image)
                }

                override fun onResourceReady(drawable: Drawable) {
                    // A successful load only sets ivNewsImageData and leaves ivNewsImageInfo
                    // unchanged.
                    if (holder.findViewById<ImageView>(R.id.ivNewsImageData).getTag(R.id.ivNewsImageData) != model.newsImage) return
                    holder.findViewById<ImageView>(R.id.ivNewsImageData).setImageDrawable(drawable)
                }
            })
            .submit()

}
