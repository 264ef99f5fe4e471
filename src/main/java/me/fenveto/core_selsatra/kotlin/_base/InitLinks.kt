package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import com.selsatra.links.Links
import me.fenveto.core_selsatra.kotlin._extensions.getDeeplinkingKey
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/** Gives the links module (web page and image screens, links in texts) the app's colours and deep-link key. */
object InitLinks {
    fun run(context: Context) {
        val color = ModelConfigColor.getConfigColor()
        Links.COLOR_BG_TOOLBAR = UtilsColor.parseColorConfig(color?.navigationBarTint)
        Links.COLOR_TITLE_TOOLBAR = UtilsColor.parseColorConfig(color?.navbarTitle)
        Links.COLOR_ICON_TOOLBAR = UtilsColor.parseColorConfig(color?.navigationBarIconTint)
        Links.COLOR_TEXT_LINK = UtilsColor.parseColorConfig(color?.link)
        Links.DEEP_LINK_KEY = context.getDeeplinkingKey()
    }
}
