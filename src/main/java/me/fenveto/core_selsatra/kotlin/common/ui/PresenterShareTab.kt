/*
 * Turns the share screen's Done tap and search text into bus events that the share list presenters
 * act on; it loads nothing itself.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShareSave
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShareSearch

/** The share screen: hands Done and the search to its tabs. */
@InjectViewState
@AutoInjectAppComponent
class PresenterShareTab : BasePresenterKt<ViewShareTab>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    /**
     * PresenterShareGroupList and PresenterShareUsersList both answer RxBusShareSave by calling
     * onClickSave on their views.
     */
    fun onClickSave() = mRxBus.post(RxBusShareSave())

    fun updateSearch(query: String?) = mRxBus.post(RxBusShareSearch(query))
}
