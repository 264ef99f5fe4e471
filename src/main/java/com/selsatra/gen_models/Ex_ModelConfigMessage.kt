package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigMessage

// Flags of ModelConfigMessage: each is true only for the exact strings "true" and "1".
fun ModelConfigMessage.isGroupChatsEnabled(): Boolean = (groupChatsEnabled == "true" || groupChatsEnabled == "1")
