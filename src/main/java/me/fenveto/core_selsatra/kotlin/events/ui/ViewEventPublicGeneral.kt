/*
 * Declares four view calls: a refreshing flag, a ModelBanner to show, and on/off states for two
 * buttons.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelBanner

import me.fenveto.core_selsatra.base.BaseMvpView

interface ViewEventPublicGeneral : BaseMvpView {
    fun stateRefreshingView(state: Boolean)
    fun setBanner(banner: ModelBanner)
    fun changeStateBtnSchedule(state: Boolean)
    fun changeStateBtnFollow(state: Boolean)
}
