/*
 * The splash screen's one command: whether the user is logged in.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewSplash : BaseMvpView {
    abstract fun checkUser(isLogin: Boolean)
}
