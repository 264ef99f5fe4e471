/*
 * Wraps ApiEvents calls for the events screens. Each one runs a request and passes the Response
 * through checkErrorA or checkErrorB with the service's rxBus, then maps the body to what the
 * screen uses. Paged lists always ask for 20 per page, and a missing list body becomes an empty
 * list.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import com.selsatra.gen_models.createOrUpdate
import io.reactivex.Single
import me.fenveto.core_selsatra.data.local.mappers.events.AgendaAllQuestionsResponseToAgendaAllQuestions
import me.fenveto.core_selsatra.data.local.mappers.events.EventResponseToEventView
import me.fenveto.core_selsatra.data.local.mappers.events.EventViewToEvent
import me.fenveto.core_selsatra.data.local.models.events.eventAgenda.EventAgendaQuestion
import me.fenveto.core_selsatra.data.local.models.events.events.Event
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCommonSelect

/** One page of events: [filters] as query fields, [tags] and [cats] as lists. */
fun ServiceEvents.getListEvents(search: String?, filters: Map<String, String>, tags: List<String>, cats: List<String>, page: Int): Single<List<Event>> =
    api.getListEvents(search, filters, tags, cats, page, 20).checkErrorA(rxBus)
        .map { response -> response.body().orEmpty().map { EventViewToEvent().transform(EventResponseToEventView().transform(it)) } }

/**
 * body()!! throws on a null body, which the Single reports as an error. Otherwise createOrUpdate
 * runs on the model and that same instance is emitted.
 */
fun ServiceEvents.getEventPartnerView(id: String): Single<ModelEventPartner> =
    api.getEventPartnerView(id).checkErrorB(rxBus).map { it.body()!!.apply { createOrUpdate() } }

fun ServiceEvents.getViewSpeaker(id: String): Single<ModelSpeaker> =
    api.getViewSpeaker(id).checkErrorB(rxBus).map { it.body()!!.apply { createOrUpdate() } }

/**
 * search may be null, in which case ApiEvents leaves it out of the query.
 */
fun ServiceEvents.getListPartner(groupId: String, search: String?, page: Int): Single<List<ModelEventPartner>> =
    api.getListPartner(groupId, search, page, 20).checkErrorA(rxBus).map { it.body().orEmpty() }

fun ServiceEvents.getListEventSpeaker(eventId: String, search: String?, page: Int): Single<List<ModelEventSpeaker>> =
    api.getListEventSpeaker(eventId, search, page, 20).checkErrorA(rxBus).map { it.body().orEmpty() }

/**
 * actionId is the id of an event action, not of an event.
 */
fun ServiceEvents.getFileList(actionId: String, page: Int): Single<List<ModelEventFile>> =
    api.getFileList(actionId, page, 20).checkErrorA(rxBus).map { it.body().orEmpty() }

/** The names of the event's session tracks. */
fun ServiceEvents.getTracks(eventId: String): Single<List<String>> =
    api.getTracks(eventId).checkErrorB(rxBus, false).map { response -> response.body().orEmpty().map { it.trackName } }

/** The events' categories, for the category picker. */
fun ServiceEvents.getCategories(): Single<List<ModelCommonSelect>> =
    api.getCategories().checkErrorB(rxBus).map { response -> response.body().orEmpty().map { ModelCommonSelect(it.categoryId, it.categoryName) } }

/** The questions asked in a session. */
fun ServiceEvents.getAgendaQuestions(agendaId: String): Single<List<EventAgendaQuestion>> =
    api.getAgendaQuestions(agendaId).checkErrorB(rxBus).map { AgendaAllQuestionsResponseToAgendaAllQuestions().transform(it.body().orEmpty()) }

/**
 * map { } discards the Response, so the caller gets Unit and no body.
 */
fun ServiceEvents.askQuestion(agendaId: String, text: String): Single<Unit> = api.askQuestion(agendaId, text).checkErrorB(rxBus).map { }

/**
 * The argument named answerId is sent as the question id in the upvote path.
 */
fun ServiceEvents.upvoteQuestion(answerId: String): Single<Unit> = api.upvoteQuestion(answerId).checkErrorB(rxBus).map { }

fun ServiceEvents.getAgendaPolls(agendaId: String): Single<List<ModelAgendaPoll>> = api.getAgendaPolls(agendaId).checkErrorB(rxBus).map { it.body().orEmpty() }

/**
 * pollId goes in the path and answerId in the form body; the result is Unit.
 */
fun ServiceEvents.votePoll(pollId: String, answerId: String): Single<Unit> = api.votePoll(pollId, answerId).checkErrorB(rxBus).map { }
