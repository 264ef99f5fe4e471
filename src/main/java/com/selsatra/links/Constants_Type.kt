/*
 * String type markers, each with a value equal to its own name, so they compare as plain strings.
 */
package com.selsatra.links

/**
 * Возможные типы строки
 */
const val TYPE_STRING_URL = "TYPE_STRING_URL"
const val TYPE_STRING_PHONE = "TYPE_STRING_PHONE"
const val TYPE_STRING_EMAIL = "TYPE_STRING_EMAIL"
const val TYPE_STRING_FILE = "TYPE_STRING_FILE"
const val TYPE_STRING_DEEP_LINK = "TYPE_STRING_DEEP_LINK"
const val TYPE_STRING_UNDEFINED = "TYPE_STRING_UNDEFINED"
