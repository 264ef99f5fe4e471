/*
 * Shows an action's files page by page. Attaching or calling updateList starts at page 1, and each
 * page requested from getFileList goes to the base loadPage.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.events.data_events.getFileList

/** The files of an event action (its "fileList" button). */
@InjectViewState
@AutoInjectAppComponent
class PresenterEventFilesList(private val actionId: String) : BasePresenterKt<ViewEventFilesList>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateList()
    }

    fun updateList() {
        updateListPage(1)
    }

    /**
     * Every page queries the same actionId; page 1 is the one updateList asks for.
     */
    fun updateListPage(page: Int) {
        loadPage(page, dataManager.events.getFileList(actionId, page))
    }
}
