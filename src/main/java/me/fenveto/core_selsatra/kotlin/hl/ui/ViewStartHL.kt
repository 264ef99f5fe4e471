package me.fenveto.core_selsatra.kotlin.hl.ui

import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * The community section: the login page or the communities, as the sign-in state says.
 */
interface ViewStartHL : BaseMvpView {
    fun updateLogin()
}
