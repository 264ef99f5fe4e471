/*
 * String constants for two news item type codes and a YouTube keyword.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

const val NEWS_ITEM_TYPE_TEXT = "1"
const val NEWS_ITEM_TYPE_VIDEO = "3"
const val NEWS_YOUTUBE_KEYWORD = "youtu"
