package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser

// Flags of ModelConfigUser: each is true only for the exact strings "true" and "1".
fun ModelConfigUser.isEnableNotes(): Boolean = (enableNotes == "true" || enableNotes == "1")
fun ModelConfigUser.isDisableNearMe(): Boolean = (disableNearMe == "true" || disableNearMe == "1")
