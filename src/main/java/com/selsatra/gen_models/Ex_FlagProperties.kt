/*
 * Adds Boolean extension properties to ten model types, each computed from one string field on
 * every read, with nothing cached. A field reads as true only when it equals "true" or "1"
 * exactly; case and spaces matter, so "TRUE", " 1" and "yes" all give false, and Kotlin's == makes
 * a null field give false rather than throw.
 */
package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelCategoryResource
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberChapter
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUser
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelResource
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelScheduleAgenda

// The flags that callers read as properties (same rule as the is...() functions of the Ex_ files,
// which share their JVM names and so live in another file).
val ModelCategoryResource.isPinToTop: Boolean get() = (pinToTop == "true" || pinToTop == "1")
/**
 * Gives the same answer as the function ModelConfigLogin.isPoweredBy(); changing the rule in one
 * place and not the other makes the two disagree.
 */
val ModelConfigLogin.isPoweredBy: Boolean get() = (poweredBy == "true" || poweredBy == "1")
val ModelConfigLogin.isWaEnable: Boolean get() = (waEnable == "true" || waEnable == "1")
val ModelConfigUser.isEnableNotes: Boolean get() = (enableNotes == "true" || enableNotes == "1")
val ModelConfigUser.isDisableDmc: Boolean get() = (disableDmc == "true" || disableDmc == "1")
val ModelDirectory.isCustomFlag: Boolean get() = (customFlag == "true" || customFlag == "1")
val ModelMemberChapter.isHiddenSubgroup: Boolean get() = (hiddenSubgroup == "true" || hiddenSubgroup == "1")
val ModelNewsFeed.isLike: Boolean get() = (like == "true" || like == "1")
val ModelNewsFeedUser.isUserHidden: Boolean get() = (userHidden == "true" || userHidden == "1")
val ModelPost.isFollow: Boolean get() = (follow == "true" || follow == "1")
val ModelPost.isAllowComments: Boolean get() = (allowComments == "true" || allowComments == "1")
val ModelResource.isResourceSharing: Boolean get() = (resourceSharing == "true" || resourceSharing == "1")
/**
 * Belongs to ModelScheduleAgenda, not ModelAgenda, whose isExtended() is a function with the same
 * rule.
 */
val ModelScheduleAgenda.isExtended: Boolean get() = (extended == "true" || extended == "1")
