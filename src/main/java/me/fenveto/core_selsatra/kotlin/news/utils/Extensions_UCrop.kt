/*
 * Applies the colour config to this UCrop request. The status bar and toolbar take
 * navigationBarTint, the toolbar widgets take navbarTitle, and the back arrow is used as the
 * cancel icon. The options are set on the same builder, which is returned for chaining.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import android.content.Context

import com.yalantis.ucrop.UCrop

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

fun UCrop.withOptionsSelsatra(context: Context): UCrop {
    val options = UCrop.Options()
    options.setStatusBarColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
    options.setToolbarColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
    options.setToolbarWidgetColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
    options.setToolbarCancelDrawable(R.drawable.common_bar_arrow_back)

    withOptions(options)
    return this
}
