package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity

// Flags of ModelCommunity: each is true only for the exact strings "true" and "1".
fun ModelCommunity.isCanUserJoin(): Boolean = (canUserJoin == "true" || canUserJoin == "1")
fun ModelCommunity.isMember(): Boolean = (member == "true" || member == "1")
fun ModelCommunity.isSubscribedToDiscussion(): Boolean = (subscribedToDiscussion == "true" || subscribedToDiscussion == "1")
