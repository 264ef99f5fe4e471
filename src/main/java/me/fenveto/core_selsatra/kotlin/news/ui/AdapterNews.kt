/*
 * Gives each item of the list a view type, hides the views that type never shows once when its
 * holder is created, and binds the rest through the news helper functions. The kind is always
 * chosen in the same order, poll first, then forum, then plain post, both in getItemViewType and
 * in onBindViewHolder. The two must stay in step, or a row is bound as one kind while it has
 * another kind's views hidden. RecyclerView reuses a holder only for the same view type, so
 * binding never has to restore hidden views. The two subclasses supply the context, presenter and
 * lifecycle of an activity or a fragment, and only the fragment one loads more pages.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView
import com.selsatra.module.utils._base.RxBus
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._intents.IntentNews
import me.fenveto.core_selsatra.kotlin._intents.updateNews
import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterNews
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.utils.onBindUser
import me.fenveto.core_selsatra.kotlin.news.utils.onBindViewForum
import me.fenveto.core_selsatra.kotlin.news.utils.onBindViewNews
import me.fenveto.core_selsatra.kotlin.news.utils.onBindViewPoll

/**
 * Rows of a feed, a post or a poll screen: posts, polls, forum posts shown in the feed, and (first
 * in a feed where members post) the signed-in member, whose row opens a new post. Each kind has its
 * own view type, so a row only ever shows the parts of its kind.
 */
abstract class AdapterNews(
    @LayoutRes layoutRes: Int,
    val rxBus: RxBus,
    val threadMenuId: String,
    val enableAllComment: Boolean,
    val enableLikesButton: Boolean,
    val displayViews: Boolean,
    val displayLikes: Boolean,
    val displayCommentsCount: Boolean,
    private val onImageClickListener: OnImageClickListener?,
    private val onVimeoFullScreenClickListener: OnVimeoFullScreenClickListener?
) : BaseAdapter(layoutRes) {

    /**
     * Passed on only to plain post rows; it receives the url of the tapped image.
     */
    interface OnImageClickListener {
        fun onClick(url: String)
    }

    /**
     * Passed on only to plain post rows; it receives the Vimeo player whose full-screen control
     * was tapped.
     */
    interface OnVimeoFullScreenClickListener {
        fun onClick(vimeoPlayerView: VimeoPlayerView)
    }

    /**
     * Each subclass returns the lifecycle of the activity or fragment that hosts it.
     */
    abstract val lifecycle: Lifecycle

    /**
     * A post with a poll id and forum text counts as a poll, because the poll test comes first.
     * Any item that is neither a member nor a post gets TYPE_NEWS.
     */
    override fun getItemViewType(position: Int): Int = when (val model = items[position]) {
        is ModelMember -> TYPE_MEMBER
        is ModelNewsFeed -> if (model.poll.id.isNotEmpty()) TYPE_POLL else if (model.forumText.isNotEmpty()) TYPE_FORUM else TYPE_NEWS
        else -> TYPE_NEWS
    }

    /**
     * HIDDEN.getValue throws for a view type that has no entry, so any new type needs its own list
     * there.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        super.onCreateViewHolder(parent, viewType).also { holder ->
            HIDDEN.getValue(viewType).forEach { holder.itemView.findViewById<View>(it).visibility = View.GONE }
        }

    /**
     * The branches repeat the order used by getItemViewType, so the views this method fills are
     * the ones left visible for that type.
     */
    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        when {
            model is ModelMember -> {
                onBindUser(holder, model.id, model.logo, model.visibleUsername, model.secondProfileRow, "", true)
                // Tapping the member's row opens the new-post form for this adapter's
                // threadMenuId.
                holder.findViewById<View>(R.id.clBlock).setOnClickListenerFixDouble { it.context.startActivity(IntentNews.updateNews(it.context, threadMenuId)) }
            }
            // Items that are not posts get nothing bound, although they still use the news layout.
            model !is ModelNewsFeed -> return
            model.poll.id.isNotEmpty() -> onBindViewPoll(holder, model)
            model.forumText.isNotEmpty() -> onBindViewForum(holder, model)
            else -> onBindViewNews(holder, model, enableAllComment, enableLikesButton, displayViews, displayLikes, displayCommentsCount,
                presenter as CommonPresenterNews, onVimeoFullScreenClickListener, onImageClickListener)
        }
    }

    companion object {
        /**
         * The type numbers only need to be distinct, and each one must be a key of HIDDEN.
         */
        private const val TYPE_NEWS = 1
        private const val TYPE_MEMBER = 3
        private const val TYPE_POLL = 4
        private const val TYPE_FORUM = 5

        /**
         * The post-only views (title, files, link, tags, info line, like and save buttons) that
         * poll and forum rows both drop.
         */
        private val NOT_NEWS = listOf(R.id.tvNewsTitle, R.id.scrollViewFiles, R.id.cvNewsLink, R.id.flNewsTags, R.id.tvNewsInfo, R.id.btnButtonLike, R.id.btnButtonSave)

        /** The parts of item_news_list that a kind of row never shows. */
        private val HIDDEN = mapOf(
            TYPE_NEWS to listOf(R.id.llPoll, R.id.clNewsForum),
            TYPE_MEMBER to listOf(R.id.llNewsContent, R.id.clSponsoredBlock),
            TYPE_POLL to NOT_NEWS + R.id.clNewsForum,
            TYPE_FORUM to NOT_NEWS + listOf(R.id.llPoll, R.id.tvNewsHtml, R.id.clNewsImage, R.id.clNewsYouTube, R.id.clNewsVimeo)
        )
    }
}

/** The rows of a screen (a post, a poll). */
class AdapterNewsActivity(
    @LayoutRes layoutRes: Int,
    val activity: me.fenveto.core_selsatra.base.BaseActivity,
    rxBus: RxBus,
    threadMenuId: String,
    enableAllComment: Boolean,
    enableLikesButton: Boolean,
    displayViews: Boolean,
    displayLikes: Boolean,
    displayCommentsCount: Boolean,
    onImageClickListener: OnImageClickListener?,
    onVimeoFullScreenClickListener: OnVimeoFullScreenClickListener? = null
) : AdapterNews(layoutRes, rxBus, threadMenuId, enableAllComment, enableLikesButton, displayViews, displayLikes, displayCommentsCount,
    onImageClickListener, onVimeoFullScreenClickListener) {

    override val context get() = activity

    override val presenter get() = activity.presenter

    override val lifecycle: Lifecycle get() = activity.lifecycle

    /**
     * Does nothing, so scrolling this adapter never asks for another page.
     */
    override fun onNexPage(page: Int) {}
}

/** The rows of a feed fragment, paged through its PresenterNewsList. */
class AdapterNewsFragment(
    @LayoutRes layoutRes: Int,
    val fragment: me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt,
    rxBus: RxBus,
    threadMenuId: String,
    enableAllComment: Boolean,
    enableLikesButton: Boolean,
    displayViews: Boolean,
    displayLikes: Boolean,
    displayCommentsCount: Boolean,
    onImageClickListener: OnImageClickListener?,
    onVimeoFullScreenClickListener: OnVimeoFullScreenClickListener?
) : AdapterNews(layoutRes, rxBus, threadMenuId, enableAllComment, enableLikesButton, displayViews, displayLikes, displayCommentsCount,
    onImageClickListener, onVimeoFullScreenClickListener) {

    /**
     * requireContext throws if this is read while the fragment is not attached.
     */
    override val context get() = fragment.requireContext()

    override val presenter get() = fragment.presenter

    override val lifecycle: Lifecycle get() = fragment.lifecycle

    /**
     * The cast requires the fragment's presenter to be a PresenterNewsList, which loads the given
     * page.
     */
    override fun onNexPage(page: Int) = (presenter as PresenterNewsList).updateListPage(page)
}
