/*
 * Lists a partner group's members page by page as a SimpleSearchListPresenter, using the current
 * search text. Attaching or calling updateList reloads from page 1. A back press arriving on the
 * bus closes the search in the view.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.events.data_events.getListPartner

/** The partners of a partner group, with search. */
@InjectViewState
@AutoInjectAppComponent
class PresenterEventPartnerList(private val groupId: String) : BasePresenterKt<ViewEventPartnerList>(), SimpleSearchListPresenter {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateList()
    }

    /**
     * Does nothing here; the list is filled only through updateListPage.
     */
    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        // getSearch() is read for every page, so a new search followed by updateList restarts from
        // page 1 with the new text.
        loadPage(page, dataManager.events.getListPartner(groupId, getSearch(), page))
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }
}
