/*
 * Builds the Intents of the discussion screens; each passes the community, discussion, thread and
 * post keys as string extras. The list, view and reply screens all read the discussion under
 * "HL_DISCUSSION_KEY", and view and reply share "HL_DISCUSSION_THREAD_KEY". A key taken from one
 * screen can therefore be handed to the next unchanged.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionList
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionReply
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionUpdate
import me.fenveto.core_selsatra.kotlin.hl.ui.ActivityDiscussionView

class IntentHL {
    /**
     * Receiver for the extensions below; it has no members of its own.
     */
    companion object
}

fun IntentHL.Companion.discussionList(context: Context, communityKey: String, communityName: String, discussionKey: String): Intent =
    Intent(context, ActivityDiscussionList::class.java).putExtra("HL_COMMUNITY_KEY", communityKey)
        .putExtra("HL_COMMUNITY_NAME", communityName).putExtra("HL_DISCUSSION_KEY", discussionKey)

/**
 * The only Intent here that carries [subject], under "HL_DISCUSSION_SUBJECT".
 */
fun IntentHL.Companion.discussionView(context: Context, communityKey: String, threadKey: String, discussionKey: String, subject: String): Intent =
    Intent(context, ActivityDiscussionView::class.java).putExtra("HL_COMMUNITY_KEY", communityKey).putExtra("HL_DISCUSSION_THREAD_KEY", threadKey)
        .putExtra("HL_DISCUSSION_KEY", discussionKey).putExtra("HL_DISCUSSION_SUBJECT", subject)

/**
 * [postKey] is the one extra the reply screen gets that the view screen does not.
 */
fun IntentHL.Companion.discussionReply(context: Context, discussionKey: String, postKey: String, threadKey: String): Intent =
    Intent(context, ActivityDiscussionReply::class.java).putExtra("HL_DISCUSSION_KEY", discussionKey)
        .putExtra("HL_DISCUSSION_POST_KEY", postKey).putExtra("HL_DISCUSSION_THREAD_KEY", threadKey)

/** A new discussion, in the community [communityKey] unless the user picks another. */
fun IntentHL.Companion.discussionUpdate(context: Context, communityKey: String, communityName: String): Intent =
    Intent(context, ActivityDiscussionUpdate::class.java).putExtra("HL_COMMUNITY_KEY", communityKey).putExtra("HL_COMMUNITY_NAME", communityName)
