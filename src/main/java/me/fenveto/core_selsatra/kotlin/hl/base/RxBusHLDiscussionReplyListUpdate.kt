package me.fenveto.core_selsatra.kotlin.hl.base

/**
 * The replies of the open discussion are to be loaded again (posted on the root bus).
 */
class RxBusHLDiscussionReplyListUpdate
