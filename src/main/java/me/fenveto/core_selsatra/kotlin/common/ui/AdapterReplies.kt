/*
 * Binds each reply row: indent, author picture and name, relative time, linked text, and like,
 * answer, delete and menu taps. Like, delete and paging go to the adapter's presenter cast to
 * PresenterReplies, so this adapter works only with that presenter. An answer tap posts
 * RxBusRepliesAnswer on the fragment's bus. findChildrenIndexes returns the positions of the items
 * whose parentId matches.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selsatra.links.setLinksText
import com.selsatra.links.setListenerDeepLink
import com.selsatra.mentions.MentionsModelReply
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import de.hdodenhof.circleimageview.CircleImageView
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._extensions.openDeepLink
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.base.RxBusRepliesAnswer
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * Replies, answers indented under their parent: like, answer (the post's input then answers it),
 * delete for the author and the menu ([onMenu], e.g. to report it). The news post's replies ([isPublic])
 * log the answer taps of [newsTitle] in [chapterId].
 */
class AdapterReplies(
    layoutRes: Int,
    fragment: BaseFragment,
    private val isPublic: Boolean,
    val type: String,
    private val newsTitle: String,
    private val chapterId: String,
    private val onMenu: (contentId: String) -> Unit
) : BaseAdapterFragment(layoutRes, fragment) {

    override fun onBindViewHolder(view: View, model: Any, position: Int) {
        model as ModelReplies
        // Padding is set on every bind because rows are reused. Any parentId other than "0" gets a
        // single indent, so deeper answers do not indent further.
        view.setPadding(if (model.parentId == "0") 0 else view.resources.getDimensionPixelSize(R.dimen.size_reply_indent), 0, 0, 0)
        BaseGlide.loadUser(context, model.user.logo).into(view.findViewById<CircleImageView>(R.id.ivUserIcon))
        view.findViewById<TextView>(R.id.tvUserName).text = model.user.visibleUsername
        // created must parse as a Long for getTimeAgo; an empty or non-numeric value shows no time
        // rather than failing.
        view.findViewById<TextView>(R.id.tvUserTime).text = model.created.toLongOrNull()?.let { HelperDate.getTimeAgo(it) } ?: ""
        view.findViewById<HtmlTextView>(R.id.tvReplyText).setLinksText(model.replyText).setListenerDeepLink { uri, context -> context.openDeepLink(uri) }
        view.findViewById<TextView>(R.id.tvReplyLike).apply {
            // For example, upvote "1" with upvoteCount "4" shows the liked label followed by "
            // (4)"; any other upvote value shows the plain like label.
            text = context.getString(if (model.upvote == "1") R.string.common_btn_liked else R.string.common_btn_like) + " (${model.upvoteCount})"
            setOnClickListenerFixDouble { (presenter as PresenterReplies).likeReply(model) }
        }
        view.findViewById<TextView>(R.id.tvReplyAnswer).setOnClickListenerFixDouble {
            // Only news replies log this event; the answer is posted in both cases.
            if (isPublic) AnalyticsEvents.get().eventNewsFeedClickSendReplyNewsPost(newsTitle, chapterId)
            // The reply id and author name go on the bus, and whoever listens starts an answer to
            // this reply.
            fragment.rxBus.post(RxBusRepliesAnswer(MentionsModelReply(model.id, model.user.visibleUsername)))
        }
        view.findViewById<TextView>(R.id.tvReplyDelete).apply {
            // Delete shows only on the signed-in user's own replies. Visibility is reset on each
            // bind so a reused row does not keep it.
            visibility = if (model.user.id == ModelCacheSecurity.userId) View.VISIBLE else View.GONE
            setOnClickListenerFixDouble { (presenter as PresenterReplies).deleteReply(model.id) }
        }
        // The menu callback receives the reply id.
        view.findViewById<ImageView>(R.id.ivReplyMenu).setOnClickListenerFixDouble { onMenu(model.id) }
    }

    /**
     * Passes the page number the base adapter asks for straight to the presenter.
     */
    override fun onNexPage(page: Int) = (presenter as PresenterReplies).updateListPage(page)
}

/** The rows of the direct answers to the reply [parentId]. */
fun BaseAdapter.findChildrenIndexes(parentId: String): List<Int> =
    items.indices.filter { (items[it] as? ModelReplies)?.parentId == parentId }
