package me.fenveto.core_selsatra.data.local.models.events.eventAgenda

/** A question of a session: its answer id, up-vote state and count. */
open class EventAgendaQuestion(var answerId: String = "", var upvote: String = "", var count: String = "",
                               var sessionId: String = "", var text: String = "")
