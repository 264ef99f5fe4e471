/*
 * Intent extra keys used by both activities, each with a value equal to its own name.
 */
package com.selsatra.links

internal const val ACTIVITY_WEB_VIEW_TITLE = "ACTIVITY_WEB_VIEW_TITLE"
internal const val ACTIVITY_WEB_VIEW_URL = "ACTIVITY_WEB_VIEW_URL"
internal const val ACTIVITY_OPEN_IMAGE_IMAGE_URL = "ACTIVITY_OPEN_IMAGE_IMAGE_URL"
internal const val ACTIVITY_OPEN_IMAGE_IMAGE_FILE_NAME = "ACTIVITY_OPEN_IMAGE_IMAGE_FILE_NAME"
