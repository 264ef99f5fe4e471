/*
 * Gives callers Boolean readings of seven string fields of ModelConfigAppCoreMenuParams, each
 * computed afresh on every call with no stored state.
 */
package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuParams

// Flags of ModelConfigAppCoreMenuParams: each is true only for the exact strings "true" and "1".
fun ModelConfigAppCoreMenuParams.isAdditionalParams(): Boolean = (additionalParams == "true" || additionalParams == "1")
/**
 * The comparison is case-sensitive and untrimmed, so "True" or "1 " read as false, and a null
 * field reads as false instead of throwing.
 */
fun ModelConfigAppCoreMenuParams.isDisplayCommentsCount(): Boolean = (displayCommentsCount == "true" || displayCommentsCount == "1")
fun ModelConfigAppCoreMenuParams.isDisplayLikes(): Boolean = (displayLikes == "true" || displayLikes == "1")
fun ModelConfigAppCoreMenuParams.isDisplayViews(): Boolean = (displayViews == "true" || displayViews == "1")
fun ModelConfigAppCoreMenuParams.isEnableLikesButton(): Boolean = (enableLikesButton == "true" || enableLikesButton == "1")
fun ModelConfigAppCoreMenuParams.isExternalNative(): Boolean = (externalNative == "true" || externalNative == "1")
fun ModelConfigAppCoreMenuParams.isHlSso(): Boolean = (hlSso == "true" || hlSso == "1")
