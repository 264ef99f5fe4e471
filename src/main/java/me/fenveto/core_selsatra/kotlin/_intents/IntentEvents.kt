/*
 * Builds the Intents that open the event screens: each function picks the target activity, puts
 * the ids, titles and chapter ids that screen reads as extras, and returns the Intent without
 * starting anything. Members inside the companion are @JvmStatic, so Java can call them as static
 * methods. The functions after the class are extensions on IntentEvents.Companion, called from
 * Kotlin as IntentEvents.view(...). view is the base for viewEvent, viewMyAgenda and
 * viewNotMyAgenda, so every Intent to ActivityEventPublicTab built here carries "EVENTS_EVENT_ID".
 */
package me.fenveto.core_selsatra.kotlin._intents

import android.content.Context
import android.content.Intent
import me.fenveto.core_selsatra.kotlin.common.ui.ActivityCommonUserList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityAgendaResource
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityAgendaView
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventFilesList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventLinksList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventPartnerList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventPublicTab
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventSpeakerList
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityEventsCalendar
import me.fenveto.core_selsatra.kotlin.events.ui.ActivityPartnerPublic
import me.fenveto.core_selsatra.kotlin.events.ui.ActivitySpeakerPastAgenda
import me.fenveto.core_selsatra.kotlin.events.ui.ActivitySpeakerView
import me.fenveto.core_selsatra.kotlin.events.ui.ModelPostUploads
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

/** Intents of the event screens, with the extras each screen reads. */
class IntentEvents {
    companion object {
        /**
         * The uploads go in as a single ModelPostUploads value built on a new MutableList copy of
         * [uploads], so later changes to the caller's list do not touch that copy. [id] goes under
         * "EVENTS_AGENDA_ID", the same key viewAgenda uses.
         */
        @JvmStatic
        fun stListAgendaResources(context: Context, id: String, uploads: List<ModelPostUpload>): Intent =
            Intent(context, ActivityAgendaResource::class.java).putExtra("EVENTS_AGENDA_ID", id).putExtra("UPLOADS_LIST", ModelPostUploads(uploads.toMutableList()))

        /**
         * [chapterIds] is passed on as one string, unparsed, under "EVENTS_SPEAKERS_CHAPTER_IDS".
         */
        @JvmStatic
        fun stListEventSpeaker(context: Context, eventId: String, chapterIds: String): Intent =
            Intent(context, ActivityEventSpeakerList::class.java).putExtra("EVENTS_EVENT_ID", eventId).putExtra("EVENTS_SPEAKERS_CHAPTER_IDS", chapterIds)

        /**
         * [title] is stored under "EVENTS_PARTNER_GROUP_NAME", so the list screen receives it as
         * the group's name.
         */
        @JvmStatic
        fun stListPartner(context: Context, groupId: String, title: String, chapterId: String): Intent =
            Intent(context, ActivityEventPartnerList::class.java).putExtra("EVENTS_PARTNER_GROUP_ID", groupId)
                .putExtra("EVENTS_PARTNER_GROUP_NAME", title).putExtra("EVENTS_PARTNER_CHAPTER_ID", chapterId)

        /**
         * The links and files screens differ here only in the activity class; both get their
         * extras from action.
         */
        @JvmStatic
        fun stListEventLinks(context: Context, actionId: String, title: String, chapterIds: String): Intent =
            action(Intent(context, ActivityEventLinksList::class.java), actionId, title, chapterIds)

        @JvmStatic
        fun stListEventFiles(context: Context, actionId: String, title: String, chapterIds: String): Intent =
            action(Intent(context, ActivityEventFilesList::class.java), actionId, title, chapterIds)

        /**
         * Adds the three extras that both action screens read and returns the same Intent, since
         * each putExtra returns its receiver. [chapterIds] goes under "EVENTS_ACTION_CHAPTER_ID".
         */
        private fun action(intent: Intent, actionId: String, title: String, chapterIds: String) =
            intent.putExtra("EVENTS_ACTION_ID", actionId).putExtra("EVENTS_ACTION_TITLE", title).putExtra("EVENTS_ACTION_CHAPTER_ID", chapterIds)

        /** The attendees of an event. */
        @JvmStatic
        fun stListEventUsers(context: Context, eventId: String, title: String, chapterId: String): Intent =
            Intent(context, ActivityCommonUserList::class.java).putExtra("MODEL_ID", eventId).putExtra("QUERY", ActivityCommonUserList.QUERY_TYPE_EVENT)
                .putExtra("TYPE", ActivityCommonUserList.TYPE_FULL).putExtra("TITLE", title).putExtra("CHAPTER_IDS", chapterId)
    }
}

fun IntentEvents.Companion.view(context: Context, eventId: String): Intent =
    Intent(context, ActivityEventPublicTab::class.java).putExtra("EVENTS_EVENT_ID", eventId)

/**
 * Gives the same Intent as view, with no tab flag added.
 */
fun IntentEvents.Companion.viewEvent(context: Context, eventId: String): Intent = view(context, eventId)

/** The event opened on its "My agenda" tab. */
fun IntentEvents.Companion.viewMyAgenda(context: Context, eventId: String): Intent = view(context, eventId).putExtra("EVENTS_EVENT_MY_AGENDA", true)

/** The event opened on its "Agenda" tab. */
fun IntentEvents.Companion.viewNotMyAgenda(context: Context, eventId: String): Intent = view(context, eventId).putExtra("EVENTS_EVENT_NOT_MY_AGENDA", true)

fun IntentEvents.Companion.viewAgenda(context: Context, agendaId: String): Intent =
    Intent(context, ActivityAgendaView::class.java).putExtra("EVENTS_AGENDA_ID", agendaId)

/**
 * viewSpeaker and viewSpeakerPastAgenda both pass the speaker under "SPEAKER_ID"; only the
 * activity differs.
 */
fun IntentEvents.Companion.viewSpeaker(context: Context, speakerId: String): Intent =
    Intent(context, ActivitySpeakerView::class.java).putExtra("SPEAKER_ID", speakerId)

fun IntentEvents.Companion.viewSpeakerPastAgenda(context: Context, speakerId: String): Intent =
    Intent(context, ActivitySpeakerPastAgenda::class.java).putExtra("SPEAKER_ID", speakerId)

/**
 * The partner profile uses its own keys, not the "EVENTS_PARTNER_GROUP_*" keys of stListPartner.
 */
fun IntentEvents.Companion.viewPartner(context: Context, partnerId: String, chapterIds: String): Intent =
    Intent(context, ActivityPartnerPublic::class.java).putExtra("EVENTS_PARTNER_DATA_ID", partnerId).putExtra("EVENTS_PARTNER_PROFILE_CHAPTER_ID", chapterIds)

/** The calendar to pick a day of the events list (filtered by the list's [tags] and [cats]). */
fun IntentEvents.Companion.viewCalendar(context: Context, tags: ArrayList<String>, cats: ArrayList<String>): Intent =
    Intent(context, ActivityEventsCalendar::class.java).putExtra("EVENTS_CALENDAR_TAGS", tags).putExtra("EVENTS_CALENDAR_CATS", cats)
