package me.fenveto.core_selsatra.kotlin.events.data_events

/** The row under a speaker's sessions that leads to the [count] past ones. */
class ModelPastAgenda(val speakerId: String, val count: String)
