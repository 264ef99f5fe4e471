/*
 * Declares top-level compile-time constants for the events package: two integer request codes, one
 * string key and two integer fragment types.
 */
package me.fenveto.core_selsatra.kotlin.events.utils

const val EVENTS_AGENDA_CREATE_QUESTION_REQUEST = 2
const val EVENTS_AGENDA_FIRST_CREATE_QUESTION_REQUEST = 3
const val EVENTS_AGENDA_ALL_QUESTIONS_ADAPTER_PRESENTER = "EVENTS_AGENDA_ALL_QUESTIONS_ADAPTER_PR"

const val EVENTS_RATINGS_FRAGMENT_TYPE_EVENT = 1
const val EVENTS_RATINGS_FRAGMENT_TYPE_AGENDA = 2
