/*
 * Turns an incoming deep link into an Intent for the matching screen, or into null when nothing
 * should open. getIntent picks a branch by the URI authority and reads a numeric id, path segments
 * or query parameters from the URI. Most content screens need ModelCacheSecurity.isUserLogin() to
 * be true, while sign-up, login, password restore and oauth need a logged-out user. Live-event
 * sub-screens look the event up through ModelLiveEventList and may hand off to getEventAction. The
 * private id extension supplies the numeric id that the single-id branches depend on.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selsatra.gen_models.findById
import com.selsatra.links.openUrl
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelEventAction
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import me.fenveto.core_selsatra.kotlin.live_event.ui.ActivityLiveEventMap
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityLoginDeepLink

class IntentOpenDeepLink {
    companion object {

        /**
         * Only the event branch reads customField1 and customField2: the first becomes a screen
         * title through toString() or an empty string, and the second becomes the map URL.
         */
        @JvmStatic
        fun getIntent(context: Context, uri: Uri?, customField1: Any? = null, customField2: Any? = null): Intent? {
            if (uri == null || uri.authority == null) return null
            return when (uri.authority) {
                "chat" -> {
                    val id = uri.id
                    if (id != null && ModelCacheSecurity.isUserLogin()) IntentChat.view(context, id) else null
                }
                "user" -> {
                    if (!ModelCacheSecurity.isUserLogin()) null
                    else {
                        val id = uri.id
                        if (id != null) {
                            // A numeric path opens the profile preview, or the member's QR card
                            // when representation=card. Any other representation value, or none at
                            // all, falls back to the preview.
                            val query = uri.getQueryParameter("representation")
                            when (query) {
                                "profile" -> IntentMembers.viewPreviewProfileDeeplink(context, id)
                                "card" -> IntentQrHub.memberQrCard(context, id)
                                else -> IntentMembers.viewPreviewProfileDeeplink(context, id)
                            }
                        } else {
                            // Without a numeric id, a path containing self opens profilePreview
                            // with the last path segment; for example, /self passes self.
                            when {
                                uri.path?.contains("self") == true ->
                                    IntentMembers.profilePreview(context, uri.lastPathSegment)
                                else -> null
                            }
                        }
                    }
                }
                "thread" -> if (ModelCacheSecurity.isUserLogin()) {
                    val id = uri.id
                    // The thread menu id is derived from the same URI, and the numeric path is the
                    // thread id.
                    if (id != null) IntentNews.view(context, HelperUtils.getThreadMenuIdFromUri(uri),
                        id, true, true, true, true, true)
                    else null
                } else null
                "forum" -> if (ModelCacheSecurity.isUserLogin()) {
                    val id = uri.id
                    if (id != null) IntentForum.view(context, id)
                    else null
                } else null
                "event-registration" -> if (ModelCacheSecurity.isUserLogin()) {
                    val id = uri.id
                    if (id != null) IntentEvents.view(context, id)
                    else null
                } else null
                "poll" -> if (ModelCacheSecurity.isUserLogin()) {
                    val id = uri.id
                    if (id != null) IntentNews.viewPoll(context, id, HelperUtils.getThreadMenuIdFromUri(uri),
                        true, true, true, true, true, true)
                    else null
                } else null
                "news-reply" -> if (ModelCacheSecurity.isUserLogin()) {
                    val id = uri.id
                    if (id != null) {
                        // A reply needs both a numeric id in the path and the thread_id query
                        // parameter, and a missing one gives null; for example, /15?thread_id=3
                        // opens reply 15 of thread 3.
                        val threadId = uri.getQueryParameter("thread_id")
                        if (threadId != null)
                            IntentNews.viewReply(context,
                                HelperUtils.getThreadMenuIdFromUri(uri), threadId, id)
                        else null
                    } else null
                } else null
                "forum-reply" -> if (ModelCacheSecurity.isUserLogin()) {
                    val id = uri.id
                    if (id != null) {
                        // The same rule applies with forum_id; for example, /8?forum_id=2 opens
                        // reply 8 of forum 2.
                        val forumId = uri.getQueryParameter("forum_id")
                        if (forumId != null)
                            IntentForum.viewReply(context, forumId, id)
                        else null
                    } else null
                } else null
                "event" -> {
                    // A purely numeric path opens the event screen and needs a login. A path such
                    // as /7/speakers joins to 7speakers, which is not a number, so id is null and
                    // the segment branch below handles it without any login check.
                    val id = uri.id
                    if (id != null) {
                        if (ModelCacheSecurity.isUserLogin()) IntentEvents.view(context, id) else null
                    } else if (uri.path != null) {
                        val segments = uri.pathSegments
                        // The second segment chooses the sub-screen. Indexing segments[0] is in
                        // range because a non-null second segment means at least two segments
                        // exist.
                        when (segments.getOrNull(1)) {
                            "speakers" -> ModelLiveEventList.findById(segments[0]).firstOrNull()?.let {
                                IntentEvents.stListEventSpeaker(context, segments[0], it.chapterId)
                            }
                            "event-actions" -> segments.getOrNull(2)?.let { actionId ->
                                val event = ModelLiveEventList.findById(segments[0]).firstOrNull()
                                val action = event?.eventActions?.firstOrNull {
                                    it.id == actionId
                                }
                                if (event != null && action != null)
                                    getEventAction(context, customField1?.toString().orEmpty(), action, event.chapterId)
                                else null
                            }
                            "partners-section" -> segments.getOrNull(2)?.let { sectionId ->
                                ModelLiveEventList.findById(segments[0]).firstOrNull()?.let {
                                    // Here the third segment is the section id and customField1 is
                                    // the title.
                                    IntentEvents.stListPartner(context, sectionId,
                                        customField1?.toString().orEmpty(), it.chapterId)
                                }
                            }
                            "attendees" -> ModelLiveEventList.findById(segments[0]).firstOrNull()?.let {
                                IntentEvents.stListEventUsers(context, segments[0],
                                    customField1?.toString().orEmpty(), it.chapterId)
                            }
                            "event-map" -> Intent(context, ActivityLiveEventMap::class.java)
                                .putExtra("LIVE_EVENT_TITLE_MAP", customField1?.toString().orEmpty())
                                .putExtra("LIVE_EVENT_URL_MAP", customField2?.toString().orEmpty())
                            else -> null
                        }
                    } else null
                }
                "resources" -> {
                    // Only the category_id query parameter is used, and without it the result is
                    // null.
                    if (!ModelCacheSecurity.isUserLogin()) null
                    else uri.getQueryParameter("category_id")?.let { IntentResources.viewResourcesDeeplink(context, it) }
                }
                "oauth" -> {
                    val userId = uri.getQueryParameter("user_id")
                    val token = uri.getQueryParameter("token")
                    // The credentials are stored while the intent is being built. So the login
                    // state changes before any screen starts, and only when the user is logged out
                    // and both parameters are present.
                    if (userId != null && token != null && !ModelCacheSecurity.isUserLogin()) {
                        ModelCacheSecurity.updateLogin(userId, token)
                        Intent(context, ActivityLoginDeepLink::class.java)
                    } else null
                }
                "event-agenda" -> {
                    val id = uri.id
                    if (id != null) {
                        if (ModelCacheSecurity.isUserLogin()) IntentEvents.viewAgenda(context, id)
                        else null
                    } else null
                }
                "registration" -> if (!ModelCacheSecurity.isUserLogin()) IntentOther.pageSignUpOne(context) else null
                "login" -> if (!ModelCacheSecurity.isUserLogin())
                    // The email and password query parameters may be null and are passed on as
                    // they are.
                    IntentOther.pageLogin(context,
                        uri.getQueryParameter("email"), uri.getQueryParameter("password"))
                    else null
                "restore-password" -> if (!ModelCacheSecurity.isUserLogin()) IntentOther.pageRestorePass(context) else null
                "update-line1" -> if (ModelCacheSecurity.isUserLogin()) {
                    // The integration name comes from the app configuration, not from the URI.
                    IntentSettings.integrationLine1(context, ModelConfigAppCore.updateLine1Name)
                } else null
                "update-line2" -> {
                    if (ModelCacheSecurity.isUserLogin()) {
                        IntentSettings.integrationLine2(context, ModelConfigAppCore.updateLine2Name)
                    } else null
                }
                else -> null
            }
        }

        /**
         * Maps an event action to a list screen by actionType and forwards chapterIds unchanged.
         * Unknown types give null.
         */
        private fun getEventAction(context: Context, title: String, model: ModelEventAction, chapterIds: String): Intent? {
            return when (model.actionType) {
                "linkList" -> IntentEvents.stListEventLinks(context, model.id, title, chapterIds)
                "fileList" -> IntentEvents.stListEventFiles(context, model.id, title, chapterIds)
                "email", "phone", "link" -> {
                    // Email, phone and link actions open at once through openUrl and return null,
                    // so a null from getIntent does not always mean nothing happened.
                    model.actionValue.openUrl(context)
                    null
                }
                else -> null
            }
        }

        // The path without slashes when it is a number, otherwise null
        private val Uri?.id: String?
            get() {
                this?.let {
                    // Every slash is removed before the number check. /42 gives 42, /1/2 gives 12,
                    // /42/speakers gives 42speakers and then null, and / gives an empty string,
                    // which returns null from the getter.
                    return it.path?.replace("/", "")
                        ?.ifEmpty { return null }
                        ?.takeIf { value -> value.toIntOrNull() != null }
                }
                // Reached only when the receiver URI is null.
                return null
            }
    }
}
