/*
 * Loads categories page by page, filtered by the search text and by chapters. Attaching and each
 * chapter selection reload from page 1 through loadPage, which takes the page number and the
 * request. A chapter selection arrives on the bus and is taken only for the category chapter type.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.events.ui.loadPage

/** Resource categories, with search and the subgroup (chapter) chip. */
@InjectViewState
@AutoInjectAppComponent
class PresenterResCategory : BasePresenterKt<ViewResCategory>(), SimpleSearchListPresenter {

    /**
     * Read by every page request, so later pages keep the current filter; it is changed in place.
     */
    val chapters = ArrayList<String>()

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateList()
    }

    /**
     * Nothing is read from a local database for this list.
     */
    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        loadPage(page, dataManager.resources.getCategories(getSearch(), chapters, page))
    }

    /**
     * Clears the ids only; the list is not reloaded here.
     */
    fun removeFilterAll() {
        chapters.clear()
    }

    @SubscribeRxBus
    fun subscribeChapters() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        if (it.type == "ADAPTER_COMMON_CHAPTER_CATEGORY") {
            chapters.apply { clear(); addAll(it.ids) }
            // The view gets a copy, so the next selection's clear and addAll leave the chip's list
            // alone.
            viewState.changeFilter(it.type, ArrayList(chapters), it.customKey.orEmpty())
            updateList()
        }
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }
}
