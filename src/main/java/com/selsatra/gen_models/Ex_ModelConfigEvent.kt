package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigEvent

// Flags of ModelConfigEvent: each is true only for the exact strings "true" and "1".
fun ModelConfigEvent.isShowAttendees(): Boolean = (showAttendees == "true" || showAttendees == "1")
