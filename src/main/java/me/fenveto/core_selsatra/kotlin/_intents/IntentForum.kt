/*
 * Builds the Intents of the forum screens: a category's posts list, a new or edited post, and one
 * post with its replies. The category extras use the key constants shared with the forum screens,
 * while the post view reads the literal "POST_ID" and "REPLY_ID". editPost hands the whole
 * ModelPost over as Gson JSON text, so the edit screen must read it back with the same field
 * names.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import me.fenveto.core_selsatra.kotlin.forum.base.FORUM_CATEGORY_CHAPTER
import me.fenveto.core_selsatra.kotlin.forum.base.FORUM_CATEGORY_ID
import me.fenveto.core_selsatra.kotlin.forum.base.FORUM_CATEGORY_TITLE
import me.fenveto.core_selsatra.kotlin.forum.base.FORUM_POSTS_CATEGORY_ID
import me.fenveto.core_selsatra.kotlin.forum.base.FORUM_POSTS_CATEGORY_TITLE
import me.fenveto.core_selsatra.kotlin.forum.base.FORUM_POST_DATA
import me.fenveto.core_selsatra.kotlin.forum.base.REPLY_OPEN
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityForumAddPost
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityForumEditPost
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityPostView
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityPostsList

class IntentForum {
    /**
     * The empty companion is the receiver for the extensions below, which are called as
     * IntentForum.addPost(context).
     */
    companion object
}

fun IntentForum.Companion.postsList(context: Context, id: String, name: String, chapterId: String): Intent =
    Intent(context, ActivityPostsList::class.java).putExtra(FORUM_CATEGORY_ID, id).putExtra(FORUM_CATEGORY_TITLE, name).putExtra(FORUM_CATEGORY_CHAPTER, chapterId)

/**
 * No extras here; addPostWithParams builds on this Intent and adds the starting category.
 */
fun IntentForum.Companion.addPost(context: Context): Intent = Intent(context, ActivityForumAddPost::class.java)

/** The new post starts in the category [categoryId]. */
fun IntentForum.Companion.addPostWithParams(context: Context, categoryId: String, categoryTitle: String): Intent =
    addPost(context).putExtra(FORUM_POSTS_CATEGORY_ID, categoryId).putExtra(FORUM_POSTS_CATEGORY_TITLE, categoryTitle)

/**
 * A new Gson is made on each call, and the post's fields go in as one JSON string under
 * FORUM_POST_DATA.
 */
fun IntentForum.Companion.editPost(context: Context, model: ModelPost): Intent =
    Intent(context, ActivityForumEditPost::class.java).putExtra(FORUM_POST_DATA, Gson().toJson(model))

/** [replyOpen]: the reply field takes the focus. */
fun IntentForum.Companion.view(context: Context, id: String, replyOpen: Boolean = false): Intent =
    Intent(context, ActivityPostView::class.java).putExtra("POST_ID", id).putExtra(REPLY_OPEN, replyOpen)

/** The post [forumId] showing only the reply [replyId] and its answers. */
fun IntentForum.Companion.viewReply(context: Context, forumId: String, replyId: String): Intent =
    Intent(context, ActivityPostView::class.java).putExtra("POST_ID", forumId).putExtra("REPLY_ID", replyId)
