/*
 * Loads a thread's news feed page by page, narrowed by search text, filter keys, tags and
 * chapters. Page 1 replaces the adapter items and later pages append them, with the view disabled
 * until each load ends. Tag and chapter selections arrive as bus events that also reload the list,
 * while setFilter and removeFilter only change state and leave reloading to the caller.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.InjectViewState
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateItemPresenterNewsList
import me.fenveto.core_selsatra.kotlin.news.base.RxBusUpdateNewsList

/**
 * The feed of the menu thread [threadMenuId], page by page, with its search, filter chips, tags
 * (tapped in rows) and chapters; members may add posts where the thread has a category.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterNewsList(val threadMenuId: String) : BasePresenterKt<ViewNewsList>(), NewsActions {

    /**
     * Passed by reference with every list request; selection events replace the contents, never
     * the list objects.
     */
    val tags = ArrayList<String>()
    val chapters = ArrayList<String>()
    /**
     * The set keeps each key once, and LinkedHashSet keeps insertion order in the list sent with
     * the request.
     */
    private val filters = LinkedHashSet<String>()
    private var search: String? = null
    /**
     * Stays null until setFabCommonAdd is called, so a load that finishes earlier shows no button.
     */
    private var fab: FloatingActionButton? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() = updateList()

    /** The add button shows once the feed loaded, in a thread where members post. */
    fun setFabCommonAdd(fab: FloatingActionButton) {
        this.fab = fab
    }

    fun updateList() = updateListPage(1)

    fun updateSearch(query: String?) {
        search = query
        updateList()
    }

    fun setFilter(key: String) {
        filters.add(key)
    }

    fun removeFilter(key: String) {
        filters.remove(key)
        // Removing the tag or chapter filter also drops the chosen values, so the next load sends
        // an empty list for it.
        if (key == FiltersList.FILTER_NEWS_TAG) tags.clear()
        if (key == FiltersList.FILTER_NEWS_CHAPTER) chapters.clear()
    }

    fun removeFilterAll() {
        filters.clear()
        tags.clear()
        chapters.clear()
    }

    fun updateListPage(page: Int) {
        viewState.stateRefreshingView(true)
        // The view stays disabled until doFinally runs, after success and error alike.
        viewState.disableAll()
        addToUndisposable(dataManager.news.getListNews(threadMenuId, search, filters.toList(), tags, chapters, page)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally {
                viewState.stateRefreshingView(false)
                viewState.enableAll()
            }
            .subscribe({
                if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it)
                // Shown only when the thread has a non-empty category id; nothing in this class
                // hides it again.
                if (ModelConfigAppCore.getThreadCategoryId(threadMenuId).isNotEmpty()) fab?.show()
            }, { mRxBus.post(RxBusShowMessageError(it)) }))
    }

    /** Tags tapped in the rows and chapters chosen in the picker narrow the feed. */
    @SubscribeRxBus
    fun subscribeSelect() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // If the event carries the tags list itself, clear() would empty it before addAll copied
        // anything, so the identity check skips the copy; any other type returns without touching
        // the view or reloading.
        when (it.type) {
            "ADAPTER_COMMON_NEWS_TAG" -> if (it.ids !== tags) tags.apply { clear(); addAll(it.ids) }
            "ADAPTER_COMMON_CHAPTER" -> chapters.apply { clear(); addAll(it.ids) }
            else -> return@RxBusSubscribe
        }
        viewState.changeFilter(it.type, it.ids, it.customKey ?: "")
        updateList()
    }

    @SubscribeRxBus
    fun subscribeUpdateList() = RxBusSubscribe(RxBusUpdateNewsList::class.java) { updateList() }

    @SubscribeRxBus
    fun subscribeUpdateItem() = RxBusSubscribe(RxBusUpdateItemPresenterNewsList::class.java) {
        // Fetches the one post again and replaces its row; a failed fetch is ignored.
        addToUndisposable(dataManager.news.getViewNews(threadMenuId, it.id).compose(ThreadSchedulers.singleSchedulers())
            .subscribe({ model -> viewState.updateItem(model) }, {}))
    }

    override fun isList() = true

    override fun isPublic() = true
}
