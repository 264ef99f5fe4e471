/*
 * Builds the Intents of the news screens: a post with its comments, one reply of a post, a poll,
 * and the post editor. The five Boolean flags travel as separate extras under the same keys for
 * the post and poll screens, and viewReply sets all five to true. viewPoll passes its id under
 * "NEWS_POLL_PUBLIC_ID" rather than "NEWS_ID" and adds "NEWS_POLL_DEEPLINK_CLICKED". In updateNews
 * a null [newsId] is still put under "NEWS_ID", so getStringExtra returns null there.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityNewsView
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityPollView
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityUpdateNewsTab

/**
 * IntentNews.Companion is also the receiver of the view, viewReply, viewPoll and updateNews
 * extensions.
 */
class IntentNews {
    companion object {
        /**
         * Java entry point: it forwards all seven arguments after context, in the same order, to
         * the view extension.
         */
        @JvmStatic
        fun stView(context: Context, threadMenuId: String, newsId: String, enableAllComment: Boolean, enableLikesButton: Boolean,
                   displayViews: Boolean, displayLikes: Boolean, displayCommentsCount: Boolean): Intent =
            view(context, threadMenuId, newsId, enableAllComment, enableLikesButton, displayViews, displayLikes, displayCommentsCount)
    }
}

/** The post [newsId] of the menu thread [threadMenuId] with its comments; the flags say what it shows. */
fun IntentNews.Companion.view(context: Context, threadMenuId: String, newsId: String, enableAllComment: Boolean, enableLikesButton: Boolean,
                              displayViews: Boolean, displayLikes: Boolean, displayCommentsCount: Boolean): Intent =
    Intent(context, ActivityNewsView::class.java).putExtra("NEWS_ID", newsId).putExtra("THREAD_MENU_ID", threadMenuId)
        .putExtra("NEWS_ENABLE_COMMENTS", enableAllComment).putExtra("NEWS_LIKES_BUTTON", enableLikesButton)
        .putExtra("DISPLAY_VIEWS", displayViews).putExtra("DISPLAY_LIKES", displayLikes).putExtra("DISPLAY_COMMENTS_COUNT", displayCommentsCount)

/** Only the reply [replyId] of the post [threadId], with its input. */
fun IntentNews.Companion.viewReply(context: Context, threadMenuId: String, threadId: String, replyId: String): Intent =
    view(context, threadMenuId, threadId, true, true, true, true, true).putExtra("REPLY_ID", replyId)

/** The poll [pollId] on its own screen. */
fun IntentNews.Companion.viewPoll(context: Context, pollId: String, threadMenuId: String, enableAllComment: Boolean, enableLikesButton: Boolean,
                                  displayViews: Boolean, displayLikes: Boolean, displayCommentsCount: Boolean, deeplinkClicked: Boolean): Intent =
    Intent(context, ActivityPollView::class.java).putExtra("NEWS_POLL_PUBLIC_ID", pollId).putExtra("THREAD_MENU_ID", threadMenuId)
        .putExtra("NEWS_ENABLE_COMMENTS", enableAllComment).putExtra("NEWS_LIKES_BUTTON", enableLikesButton)
        .putExtra("DISPLAY_VIEWS", displayViews).putExtra("DISPLAY_LIKES", displayLikes).putExtra("DISPLAY_COMMENTS_COUNT", displayCommentsCount)
        .putExtra("NEWS_POLL_DEEPLINK_CLICKED", deeplinkClicked)

/** A new post in the menu thread [threadMenuId], or the post [newsId] to edit. */
fun IntentNews.Companion.updateNews(context: Context, threadMenuId: String, newsId: String? = null): Intent =
    Intent(context, ActivityUpdateNewsTab::class.java).putExtra("THREAD_MENU_ID", threadMenuId).putExtra("NEWS_ID", newsId)
