package me.fenveto.core_selsatra.kotlin.forum.ui

import com.linkedin.android.spyglass.tokenization.QueryToken
import com.selsatra.mentions.MentionsModelReply
import me.fenveto.core_selsatra.base.BaseMvpView

/**
 * A forum post with its replies and the reply input (with @mention suggestions).
 */
interface ViewPostView : BaseMvpView {
    fun repliesAnswer(model: MentionsModelReply)
    fun stateRefreshingView(state: Boolean)
    fun setAdapterItems(queryToken: QueryToken, items: List<Any>)
    fun afterDeleteNews()
    fun hideInput()
    fun showInput()
    fun clearReply()
    fun updateModel()
}
