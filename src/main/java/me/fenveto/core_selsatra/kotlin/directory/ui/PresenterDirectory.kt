package me.fenveto.core_selsatra.kotlin.directory.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.FiltersListPresenter
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

@InjectViewState
@AutoInjectAppComponent
class PresenterDirectory : BasePresenterKt<ViewDirectory>(), SimpleSearchListPresenter, FiltersListPresenter {

    /** The directory shown: the menu item's category. */
    var categoryId: String = ""

    /** The menu's chips (comma-separated chip ids) and their titles. */
    var filterChips: String? = null
    var filterChipsTitle: String? = null

    /** The chips list has been fetched once (so a still empty list does not loop). */
    var chipsListUpdated: Boolean = false
        private set

    /** Chip id to id, for the chips that are on. */
    override val filters = HashMap<String, String>()

    /** The screen loads the list itself, once its filters are set up. */
    override fun onViewAttach() {}

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** Reloads the configuration, which brings the chips list, then sets the chips up. */
    fun updateChipsList() {
        val disposable = mDataManager.config.getConfig()
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally {
                    chipsListUpdated = true
                    viewState.initFilters()
                }
                .subscribe({}, { mRxBus.post(RxBusShowMessageError(it)) })
        addToUndisposable(disposable)
    }

    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        viewState.stateRefreshingView(page == 1)
        viewState.disableAll()
        val disposable = mDataManager.directory.getListDirectory(categoryId, filters.keys.toList(), getSearch(), page)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally {
                    viewState.stateRefreshingView(false)
                    viewState.enableAll()
                }
                .subscribe({
                    if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it)
                }, {
                    mRxBus.post(RxBusShowMessageError(it))
                })
        addToUndisposable(disposable)
    }

    override fun removeFilterAll() {
        filters.clear()
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch(): RxBusSubscribe<*> = RxBusSubscribe(RxBusClickBackPressed::class.java) {
        viewState.closeSearch()
    }
}
