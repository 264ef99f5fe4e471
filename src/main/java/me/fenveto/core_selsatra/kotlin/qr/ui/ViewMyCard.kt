/*
 * Commands for the own-card screen: show or hide refreshing, and show a member.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

interface ViewMyCard : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun setModel(model: ModelMember)
}
