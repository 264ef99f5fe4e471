package me.fenveto.core_selsatra.kotlin.news.ui

import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import me.fenveto.core_selsatra.data.DataManager
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

/** What the rows ask of the feed, post and poll presenters: likes, saves and poll votes on the server. */
interface NewsActions : CommonPresenterNews {
    fun getDataManager(): DataManager
    fun addToUndisposable(disposable: Disposable)

    override fun changeLike(id: String, isLike: Boolean, callback: (Boolean?) -> Unit) = act(getDataManager().news.changeLike(id, isLike), callback)

    override fun changeSave(id: String, isSave: Boolean, callback: (Boolean?) -> Unit) = act(getDataManager().news.changeSave(id, isSave), callback)

    /** Votes in the poll [pollId] of [model]; [callback] gets the poll item with its results, null on failure. */
    fun submitPoll(model: ModelNewsFeed, pollId: String, answer: String?, ids: List<Int>, isDisplay: Boolean, callback: (Any?) -> Unit) =
        act(getDataManager().news.submitPoll(pollId, ids, answer), callback)

    private fun <T> act(single: Single<T>, callback: (T?) -> Unit) =
        addToUndisposable(single.compose(ThreadSchedulers.singleSchedulers()).subscribe({ callback(it) }, { callback(null) }))
}
