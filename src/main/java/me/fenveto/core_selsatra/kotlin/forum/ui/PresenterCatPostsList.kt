/*
 * Each request uses the search text, the chapters and the joined-filter value. Page 1 replaces the
 * adapter items and later pages append. FilterCatPostsList and the chapter picker event change
 * filters and chapters, and each change is followed by updateList. Bus events close the search on
 * back, apply picked chapters, and redraw one category row from its stored copy. Joining or
 * leaving a category is sent from updateFollow.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.findById
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.FiltersListPresenter
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateItemPresenterCatPostsList
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPost
import retrofit2.HttpException

/**
 * Forum categories, searched and narrowed to the joined ones (filter) and to [chapters].
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterCatPostsList : BasePresenterKt<ViewCatPostsList>(), SimpleSearchListPresenter, FiltersListPresenter {

    /**
     * Only the joined-forums entry is read. Its value, or null when the entry is missing, becomes
     * the filter argument of the request.
     */
    override val filters = HashMap<String, String>()
    /**
     * Chapter ids sent with every request. FilterCatPostsList reads its size and clears it, and
     * subscribeSelect replaces it.
     */
    val chapters = arrayListOf<String>()

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Every attach reloads page 1, so coming back to the screen refreshes the list.
     */
    override fun onViewAttach() {
        updateList()
    }

    /**
     * The list is not shown from stored rows; it always comes from the server.
     */
    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        // The refresh indicator shows only for page 1, so loading a further page does not show it.
        viewState.stateRefreshingView(page == 1)
        // disableAll here and enableAll in doFinally bracket the request on success and on error
        // alike.
        viewState.disableAll()
        // filters gives null when the joined filter is off. In the error handler, HttpException is
        // not posted as a message; other errors are.
        addToUndisposable(dataManager.forum.getListCategoryPosts(getSearch().orEmpty(), chapters, page, filters[FiltersList.FILTER_JOINED_FORUMS])
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally {
                viewState.stateRefreshingView(false)
                viewState.enableAll()
            }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, { if (it !is HttpException) rxBus.post(RxBusShowMessageError(it)) }))
    }

    /**
     * Leaves reloading to the caller. FilterCatPostsList calls updateList right after this.
     */
    override fun removeFilterAll() {
        filters.clear()
        chapters.clear()
    }

    /** Joins ([following]) or leaves the category; the row has already changed. */
    fun updateFollow(following: Boolean, threadCategoryId: String) {
        // Success does nothing. On failure the error is shown, but the row is not set back here.
        addToUndisposable(dataManager.forum.updateFollow(following, threadCategoryId)
            .compose(ThreadSchedulers.singleSchedulers())
            .subscribe({}, { rxBus.post(RxBusShowMessageError(it)) }))
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }

    /** The chapters chosen in the picker of the chapter chip. */
    @SubscribeRxBus
    fun subscribeSelect() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // Picker events of other types, such as a forum category pick, are ignored.
        if (it.type == "ADAPTER_COMMON_CHAPTER") {
            // Replaces rather than merges, so picking nothing empties chapters, and changeFilter
            // then turns the chip off.
            chapters.clear()
            chapters.addAll(it.ids)
            viewState.changeFilter(it.type, it.ids, it.customKey.orEmpty())
            updateList()
        }
    }

    /** A post of the category was seen: its row is drawn again (the "new" badge). */
    @SubscribeRxBus
    fun subscribeUpdateItem() = RxBusSubscribe(RxBusUpdateItemPresenterCatPostsList::class.java) {
        // Reads the stored copy that getListCategoryPosts saves. A category not stored leaves the
        // list untouched.
        ModelCatPost.findById(it.categoryId).firstOrNull()?.let { model -> viewState.updateItem(model) }
    }
}
