package com.selsatra.base

import android.view.View

object BaseView {
    /** An id for a view made in code that no other view of the app uses. */
    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()
}
