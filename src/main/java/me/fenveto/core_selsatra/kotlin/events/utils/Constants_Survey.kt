/*
 * Declares integer survey constants; the answer-option values 1 and 2 match the event and agenda
 * type values.
 */
package me.fenveto.core_selsatra.kotlin.events.utils

const val SURVEY_ANSWER_OPTION_AT_LEAST = 0
const val SURVEY_ANSWER_OPTION_AT_MOST = 1
const val SURVEY_ANSWER_OPTION_AT_EXACTLY = 2

const val SURVEY_TYPE_POLL_VIEW = 3

const val SURVEY_TYPE_EVENT = 1
const val SURVEY_TYPE_AGENDA = 2
