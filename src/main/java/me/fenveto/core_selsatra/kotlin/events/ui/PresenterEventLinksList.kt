/*
 * Shows an action's links page by page. Attaching or calling updateList starts at page 1, and each
 * page from getLinkList is handed to the base loadPage.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable


/** The links of an event action (its "linkList" button). */
@InjectViewState
@AutoInjectAppComponent
class PresenterEventLinksList(private val actionId: String) : BasePresenterKt<ViewEventLinksList>() {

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
     * Each page queries the same actionId; updateList always starts from page 1.
     */
    fun updateListPage(page: Int) {
        loadPage(page, dataManager.events.getLinkList(actionId, page))
    }
}
