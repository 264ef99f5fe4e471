/*
 * Declares eight top-level string constants for the forum package. Each value is spelled exactly
 * like its own name, so no two share a value.
 */
package me.fenveto.core_selsatra.kotlin.forum.base

const val FORUM_NAME_MENU = "FORUM_NAME_MENU"
const val FORUM_CATEGORY_TITLE = "FORUM_CATEGORY_TITLE"
const val FORUM_POSTS_CATEGORY_TITLE = "FORUM_POSTS_CATEGORY_TITLE"
const val FORUM_CATEGORY_ID = "FORUM_CATEGORY_ID"
const val FORUM_POST_DATA = "FORUM_POST_DATA"
const val FORUM_POSTS_CATEGORY_ID = "FORUM_POSTS_CATEGORY_ID"
const val REPLY_OPEN = "REPLY_OPEN"
const val FORUM_CATEGORY_CHAPTER = "FORUM_CATEGORY_CHAPTER"
