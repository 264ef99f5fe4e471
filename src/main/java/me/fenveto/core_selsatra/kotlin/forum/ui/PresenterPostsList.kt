/*
 * Loads pages of the category's posts with the current search. Page 1 replaces the adapter items
 * and later pages append, and AdapterPostsList asks for further pages. The service stores each
 * loaded post under list = categoryId, and a post opened on its own screen is stored under list
 * "0". subscribeUpdateItem reads that second copy to refresh one row, and adding or editing a post
 * reloads from page 1.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.findByListById
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.module.utils._interfaces.SimpleSearchListPresenter
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterPosts
import me.fenveto.core_selsatra.kotlin.common.base.RxBusClickBackPressed
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateItemPresenterPostsList
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateItemsPresenterPostsList
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

/**
 * The posts of the category [categoryId], newest first, searched by their text.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterPostsList(val categoryId: String, val categoryTitle: String) : BasePresenterKt<ViewPostsList>(), SimpleSearchListPresenter, CommonPresenterPosts {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Every attach reloads from page 1.
     */
    override fun onViewAttach() {
        updateList()
    }

    /**
     * Stored posts are not shown first; the list always comes from the server.
     */
    override fun updateListDb() {}

    override fun updateList() {
        updateListPage(1)
    }

    override fun updateListPage(page: Int) {
        // Only page 1 shows the refresh indicator.
        viewState.stateRefreshingView(page == 1)
        // Every error, HTTP ones included, is posted as a message, unlike the categories list.
        addToUndisposable(dataManager.forum.getListPosts(categoryId, getSearch().orEmpty(), page)
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, { rxBus.post(RxBusShowMessageError(it)) }))
    }

    /** Leaving the screen drops the search. */
    fun clearFilters() {
        // updateSearch(null) runs only when a search is set.
        getSearch()?.let { updateSearch(null) }
    }

    /**
     * true makes AdapterPostsList add the listeners that open the post and reply.
     */
    override fun isList() = true

    /**
     * The callback gets the new follow state on success and null on any error.
     */
    override fun changeFollow(id: String, isFollow: Boolean, result: (Boolean?) -> Unit) {
        addToUndisposable(dataManager.forum.changeFollow(id, isFollow).compose(ThreadSchedulers.singleSchedulers()).subscribe({ result(it) }, { result(null) }))
    }

    @SubscribeRxBus
    override fun subscribeClickCloseSearch() = RxBusSubscribe(RxBusClickBackPressed::class.java) { viewState.closeSearch() }

    /** The post was loaded again on its own screen: its row shows the stored copy. */
    @SubscribeRxBus
    fun subscribeUpdateItem() = RxBusSubscribe(RxBusUpdateItemPresenterPostsList::class.java) {
        // Reads the copy stored under list "0", the one getViewPost saves, not this list's copy. A
        // post that was never opened on its own leaves its row as it is.
        ModelPost.findByListById("0", it.postId).firstOrNull()?.let { model -> viewState.updateItem(model) }
    }

    /** A post was added or edited. */
    @SubscribeRxBus
    fun subscribeUpdateItems() = RxBusSubscribe(RxBusUpdateItemsPresenterPostsList::class.java) { updateList() }
}
