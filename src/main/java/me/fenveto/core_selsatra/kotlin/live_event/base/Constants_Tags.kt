/*
 * String constants for the live event feature: action type values, section values and four keys.
 */
package me.fenveto.core_selsatra.kotlin.live_event.base

/**
 * The values must match exactly: "fileList" and "linkList" are camel case, while the section
 * values below use hyphens.
 */
const val LIVE_EVENT_ACTION_TYPE_LINK: String = "link"
const val LIVE_EVENT_ACTION_TYPE_EMAIL: String = "email"
const val LIVE_EVENT_ACTION_TYPE_PHONE: String = "phone"
const val LIVE_EVENT_ACTION_TYPE_FILE_LIST: String = "fileList"
const val LIVE_EVENT_ACTION_TYPE_LINK_LIST: String = "linkList"
const val LIVE_EVENT_ACTION_PARTNERS: String = "partners-section"
const val LIVE_EVENT_ACTION_SPEAKERS: String = "speakers"
const val LIVE_EVENT_ACTION_ATTENDEES: String = "attendees"
const val LIVE_EVENT_ACTION_EVENT_MAP: String = "event-map"
const val LIVE_EVENT_ACTION_ID: String = "event-actions"
/**
 * These four values equal their own constant names.
 */
const val LIVE_EVENT_ID_MENU: String = "LIVE_EVENT_ID_MENU"
const val LIVE_EVENT_NAME_MENU: String = "LIVE_EVENT_NAME_MENU"
const val LIVE_EVENT_URL_MAP: String = "LIVE_EVENT_URL_MAP"
const val LIVE_EVENT_TITLE_MAP: String = "LIVE_EVENT_TITLE_MAP"
