/*
 * View contract for the post screen: showing a post, replies and @mention suggestions, the comment
 * input, refresh state and the result of deleting the post.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.linkedin.android.spyglass.tokenization.QueryToken
import com.selsatra.mentions.MentionsModelReply
import me.fenveto.core_selsatra.base.BaseMvpView
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed

interface ViewNewsView : BaseMvpView {
    fun onUpdateView(model: ModelNewsFeed, isDb: Boolean)
    fun repliesAnswer(model: MentionsModelReply)
    fun stateRefreshingView(state: Boolean)
    fun setAdapterItems(queryToken: QueryToken, items: List<Any?>)
    fun afterDeleteNews()
    fun hideInput()
    fun showInput()
    fun clearReply()
}
