package com.selsatra.gen_models

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll

// Flags of ModelAgendaPoll: each is true only for the exact strings "true" and "1".
fun ModelAgendaPoll.isVote(): Boolean = (vote == "true" || vote == "1")
fun ModelAgendaPoll.isDisplay(): Boolean = (display == "true" || display == "1")
