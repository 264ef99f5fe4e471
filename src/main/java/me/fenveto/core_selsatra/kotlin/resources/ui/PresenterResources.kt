/*
 * Loads a category's files and links page by page, filtered by the search text and by chapters. It
 * reloads from page 1 on attach and on each chapter selection. For a deep link it also fetches the
 * category and passes its name to the view. If that fetch fails, the error is posted as a message
 * and the view is told access is denied; loading is shown until the fetch ends.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.events.ui.loadPage

/** The files and links of a resource category; opened by a deep link ([isDeeplink]) it first looks the category up. */
@InjectViewState
@AutoInjectAppComponent
class PresenterResources(private val categoryId: String, private val isDeeplink: Boolean) : BasePresenterKt<ViewResources>(), SimpleSearchListPresenter {

    /**
     * Read by every page request, so later pages keep the current filter.
     */
    val chapters = ArrayList<String>()

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        if (isDeeplink) {
            viewState.stateViewLoading(true)
            addToUndisposable(dataManager.resources.getCategory(categoryId).compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateViewLoading(false) }
                .subscribe({ viewState.setCatName(it.name) }, { mRxBus.post(RxBusShowMessageError(it)); viewState.accessDenied() }))
        }
        // Runs at once, not after the lookup, so the list is requested even when access turns out
        // to be denied.
        updateList()
    }

    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        loadPage(page, dataManager.resources.getResources(categoryId, getSearch(), chapters, page))
    }

    /**
     * Clears the ids only; the list is not reloaded here.
     */
    fun removeFilterAll() {
        chapters.clear()
    }

    @SubscribeRxBus
    fun subscribeChapters() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // Selections of type ADAPTER_COMMON_CHAPTER_CATEGORY fall through, so this filter stays
        // apart from the category screen's.
        if (it.type == "ADAPTER_COMMON_CHAPTER") {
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
