package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target

/** The app's image loads (Glide requests to finish with into/listener/submit). */
object BaseGlide {

    fun load(context: Context, url: String?): RequestBuilder<Drawable> = Glide.with(context).load(url)

    fun load(context: Context, drawable: Drawable?): RequestBuilder<Drawable> = Glide.with(context).load(drawable)

    /** A user picture, shown in a CircleImageView, which cannot take Glide's cross-fade. */
    fun loadUser(context: Context, url: String?): RequestBuilder<Drawable> = load(context, url).dontAnimate()

    /** A wide picture, decoded no wider than the screen. */
    fun loadResize(context: Context, url: String?): RequestBuilder<Drawable> =
        load(context, url).override(context.resources.displayMetrics.widthPixels, Target.SIZE_ORIGINAL)

    /** A picture shown whole in its view. */
    fun loadImage(context: Context, url: String?): RequestBuilder<Drawable> = load(context, url).fitCenter()
}
