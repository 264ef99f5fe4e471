package me.fenveto.core_selsatra.kotlin.common.base

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies

/** The replies list takes the new reply [model] (under its parent), or loads again when it is null. */
class RxBusRepliesUpdate(val model: ModelReplies? = null)
