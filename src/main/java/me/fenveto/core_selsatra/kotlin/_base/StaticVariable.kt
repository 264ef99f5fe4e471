package me.fenveto.core_selsatra.kotlin._base

import me.fenveto.core.AppComponent
import me.fenveto.core_selsatra.kotlin.App

/** Process-wide values, set by App.onCreate and the screens. */
class StaticVariable {
    companion object {
        lateinit var STATIC_APP: App
        lateinit var STATIC_APP_COMPONENT: AppComponent
        var STATIC_APP_IS_RESTORE: Int = 0

        /** 0 portrait, 1 landscape right, 2 landscape left (see getOrientationListener). */
        var ORIENTATION_LANDSCAPE: Int = 0
        var QR_LANDSCAPE_BLOCK: Boolean = false
        var USER_AGENT: String = ""

        /** A banner link left at its bare scheme leads nowhere: such a banner takes no click. */
        const val LINK_THAT_DOES_NOT_WORK: String = "http://"

        /** The chapters chosen in the chapter filters. */
        val FILTER_CHAPTER_ITEMS: MutableList<String> = mutableListOf()
        val FILTER_CHAPTER_CATEGORY_ITEMS: MutableList<String> = mutableListOf()
    }
}
