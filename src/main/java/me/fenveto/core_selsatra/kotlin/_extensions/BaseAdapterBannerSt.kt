/*
 * Static Java entry point that forwards to the BaseAdapterBanner companion extension for binding a
 * banner view.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.view.View
import kotlin.jvm.JvmStatic
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterBanner
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelBanner

class BaseAdapterBannerSt {

    companion object {

        @JvmStatic
        fun onBindView(holder: View, model: ModelBanner) = BaseAdapterBanner.onBindView(holder, model)

    }

}
