/*
 * Presenter for the schedule parent screen. It only injects its dependencies from the shared app
 * component and does nothing when a view attaches. The fragment sets up the toolbar and the pager
 * itself.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent

import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

@InjectViewState
@AutoInjectAppComponent
class PresenterScheduleParent : BasePresenterKt<ViewScheduleParent>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {

    }
}
