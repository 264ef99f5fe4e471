package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

// Flags of ModelMember: each is true only for the exact strings "true" and "1".
fun ModelMember.isMember(): Boolean = (member == "true" || member == "1")
fun ModelMember.isHideLocation(): Boolean = (hideLocation == "true" || hideLocation == "1")
