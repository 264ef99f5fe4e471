package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda

// Flags of ModelAgenda: each is true only for the exact strings "true" and "1".
fun ModelAgenda.isExtended(): Boolean = (extended == "true" || extended == "1")
