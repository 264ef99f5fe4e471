/*
 * Supplies the schedule list presenter's view state. Each call returns a new ViewSchedule$$State,
 * through which the presenter's commands reach the view.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PresenterSchedule$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ViewSchedule$$State`()
    }
}
