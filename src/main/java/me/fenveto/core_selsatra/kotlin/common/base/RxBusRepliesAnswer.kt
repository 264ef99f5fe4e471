package me.fenveto.core_selsatra.kotlin.common.base

import com.selsatra.mentions.MentionsModelReply

/** "Reply" tapped on a reply: the post screen's input answers [model]. */
class RxBusRepliesAnswer(val model: MentionsModelReply)
