package me.fenveto.core_selsatra.kotlin.other.utils

import android.graphics.drawable.Drawable

/** The welcome screen's logos from the login config, loaded by the splash before it moves on. */
object WelcomeScreenResources {
    private var fullScreenLogo: Drawable? = null
    private var smallLogo: Drawable? = null

    val fullScreenLogoDrawable: Drawable? get() = fullScreenLogo
    val smallLogoDrawable: Drawable? get() = smallLogo

    fun setFullScreenLogoDrawable(drawable: Drawable) { fullScreenLogo = drawable }
    fun setSmallLogoDrawable(drawable: Drawable) { smallLogo = drawable }
}
