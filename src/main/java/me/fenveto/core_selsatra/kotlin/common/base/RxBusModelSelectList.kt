package me.fenveto.core_selsatra.kotlin.common.base

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1

/** A profile field whose value was chosen from a list. */
class RxBusModelSelectList(val model: ModelMemberUpdateLine1)
