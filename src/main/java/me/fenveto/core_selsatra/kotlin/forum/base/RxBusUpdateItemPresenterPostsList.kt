package me.fenveto.core_selsatra.kotlin.forum.base

/**
 * The post [postId] changed: a posts list showing it reloads its row.
 */
class RxBusUpdateItemPresenterPostsList(val postId: String)
