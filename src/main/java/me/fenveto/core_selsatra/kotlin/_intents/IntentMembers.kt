/*
 * Builds the Intents of the member screens: a profile by id, the own profile, the QR code and its
 * scanner, people near me, notes and bookmarks. The profile and note Intents put the member under
 * "USERS_USER_ID". viewQr and profilePreview take the signed-in user's id from
 * ModelCacheSecurity.userId at the moment the Intent is built. The companion members call
 * extensions declared later in this file, and without @JvmStatic Java reaches them through
 * IntentMembers.Companion.
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityBookmarkList
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityNearMe
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityNoteList
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityNoteUpdate
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityNoteView
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityProfilePrivate
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityProfilePublic
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityProfileQr
import me.fenveto.core_selsatra.kotlin.members.ui.ActivityScanQr

class IntentMembers {
    companion object {
        /**
         * Java-facing wrapper of noteUpdate; it returns the same Intent.
         */
        fun stNoteUpdate(context: Context, userId: String) = noteUpdate(context, userId)

        /** A member's profile opened from a link: it shows even where the members section is hidden. */
        fun viewPreviewProfileDeeplink(context: Context, userId: String) =
            view(context, userId).putExtra("PROFILE_DEEPLINK", true)

        /** The own profile as others see it: [expand] "public" or "private" picks the fields. */
        fun profilePreview(context: Context, expand: String?) = view(context, ModelCacheSecurity.userId)
            .putExtra("MEMBERS_PREVIEW", true).putExtra("MEMBERS_PROFILE_EXPAND", expand)
    }
}

/**
 * Base of viewPreviewProfileDeeplink and profilePreview, which only add flags to it. The overload
 * without a userId opens ActivityProfilePrivate instead.
 */
fun IntentMembers.Companion.view(context: Context, userId: String): Intent =
    Intent(context, ActivityProfilePublic::class.java).putExtra("USERS_USER_ID", userId)

/** The own profile. */
fun IntentMembers.Companion.view(context: Context): Intent = Intent(context, ActivityProfilePrivate::class.java)

/**
 * The id is read when the Intent is built, so a later sign-in as someone else does not change an
 * Intent already made.
 */
fun IntentMembers.Companion.viewQr(context: Context): Intent =
    Intent(context, ActivityProfileQr::class.java).putExtra("USERS_USER_ID", ModelCacheSecurity.userId)

fun IntentMembers.Companion.scanQr(context: Context): Intent = Intent(context, ActivityScanQr::class.java)

fun IntentMembers.Companion.viewNearMe(context: Context): Intent = Intent(context, ActivityNearMe::class.java)

fun IntentMembers.Companion.noteList(context: Context): Intent = Intent(context, ActivityNoteList::class.java)

/**
 * noteView and noteUpdate take the member whose note it is, under "USERS_USER_ID".
 */
fun IntentMembers.Companion.noteView(context: Context, userId: String): Intent =
    Intent(context, ActivityNoteView::class.java).putExtra("USERS_USER_ID", userId)

fun IntentMembers.Companion.noteUpdate(context: Context, userId: String): Intent =
    Intent(context, ActivityNoteUpdate::class.java).putExtra("USERS_USER_ID", userId)

fun IntentMembers.Companion.bookmarkList(context: Context): Intent = Intent(context, ActivityBookmarkList::class.java)
