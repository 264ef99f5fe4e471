/*
 * Display contract for a survey screen: two progress indicators, showing survey models, and
 * reporting a sent poll.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.data.local.models.common.ModelViewSurvey

interface ViewSurvey : BaseMvpView {

    fun stateProgressBar(state: Boolean)
    fun stateLoadProgressBar(state: Boolean)
    fun setupEventSurveys(items: MutableList<out ModelViewSurvey>)
    fun sendPollSuccess()
}
