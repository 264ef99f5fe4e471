/*
 * Wraps the event API calls in RxJava Singles and passes each response through checkErrorA or
 * checkErrorB with the injected RxBus before turning it into models. Every list call asks for
 * pages of 20, except event users, whose page size is a parameter. The link, user and
 * agenda-detail calls can also save what they fetch through createOrUpdate. rxBus is set in the
 * init block, so the bus exists before any method builds a chain.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.deleteByEventActionId
import com.selsatra.gen_models.deleteByEventId
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.ui.FiltersList
import okhttp3.Headers

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiEvents::class)
class ServiceEvents(val api: ApiEvents) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        // Injection runs at construction, so rxBus is already set when checkErrorA or checkErrorB
        // reads it.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Emits true once checkErrorB lets the response through, so the Boolean says nothing beyond
     * success.
     */
    fun delScheduled(agendaId: String): Single<Boolean> =
            api.delAgendaScheduled(agendaId)
                    .checkErrorB(rxBus)
                    .map { true }

    fun addScheduled(agendaId: String): Single<Boolean> =
            api.addAgendaScheduled(agendaId)
                    .checkErrorB(rxBus)
                    .map { true }



    // The total count is read from the headers of the past-agenda request
    fun getListSpeakerAgendaFuture(speakerId: String, page: Int, count: (String) -> Unit): Single<List<ModelAgenda?>> =
            api.getListSpeakerAgendaPast(speakerId, page, 20)
                    .map { if(it.headers()["X-Pagination-Total-Count"]!= null)count(it.headers()["X-Pagination-Total-Count"].toString()) }
                    .flatMap {api.getListSpeakerAgendaFuture(speakerId, page, 20) }
                    .checkErrorA(rxBus)
                    .map { response -> response.body() }

    /**
     * Returns the raw body for one page of 20, without saving it locally.
     */
    fun getListSpeakerAgendaPast(speakerId: String, page: Int): Single<List<ModelAgenda?>> =
            api.getListSpeakerAgendaPast(speakerId, page, 20)
                    .checkErrorA(rxBus)
                    .map { response -> response.body() }


    fun getListEventAgenda(
            search: String?,
            eventId: String,
            filters: HashMap<String, String>,
            tracks: List<String>,
            page: Int,
            isMyAgenda: Boolean
    ): Single<List<ModelAgenda>> {

        // All three query values stay null unless a branch below or the fallback fills them in.
        var from: String? = null
        var to: String? = null
        var scheduled: String? = null

        // Only the first matching branch runs. isMyAgenda therefore overrides every filter, and
        // the upcoming filter wins over the past filter when both are present.
        when {
            isMyAgenda -> scheduled = "scheduled"
            filters.containsKey(FiltersList.FILTER_LIVE_EVENT_UPCOMING) ->
                from = (System.currentTimeMillis() / 1000).toString()
            filters.containsKey(FiltersList.FILTER_AGENDA_PAST) ->
                to = (System.currentTimeMillis() / 1000).toString()
            filters.containsKey("from")
                    || filters.containsKey("to") -> {

                // Either key may be missing, so one bound can stay null while the other is set.
                from = filters["from"]
                to = filters["to"]
            }
        }

        // Without any date range or scheduled filter, list items starting from now
        if (from.isNullOrEmpty() && to.isNullOrEmpty() && scheduled.isNullOrEmpty())
            // The fallback also fires when the from and to filters hold empty strings, because
            // isNullOrEmpty treats "" like null.
            from = (System.currentTimeMillis() / 1000).toString()

        return api.getListEventAgenda(
                        scheduled,
                        search,
                        tracks,
                        eventId,
                        from,
                        to,
                        page,
                        20
                )
                .checkErrorA(rxBus)
                .map { response ->
                    response.body()
                }
    }

    /**
     * Emits the requested status rather than a value from the server: true after a successful add,
     * false after a successful delete.
     */
    fun changeSchedule(eventId: String, status: Boolean): Single<Boolean> =
            if (status)
                api.addSchedule(eventId)
                        .checkErrorB(rxBus)
                        .map { status }
            else
                api.delSchedule(eventId)
                        .checkErrorB(rxBus)
                        .map { status }


    fun getLinkList(actionId: String, page: Int, update: Boolean = true)
            : Single<List<ModelEventLink>> =
            api.getLinkList(actionId, page, 20)
                    .checkErrorA(rxBus)
                    .map { it ->
                        it.body()?.let {
                            // With update on, deleteByEventActionId runs before createOrUpdate for
                            // every page. Each fetched page therefore goes through that delete
                            // first instead of simply being added.
                            if (update) {
                                ModelEventLink.deleteByEventActionId(actionId)
                                it.createOrUpdate()
                            }
                            // A null body becomes an empty list, so subscribers never receive
                            // null.
                            it
                        } ?: listOf()
                    }


    /**
     * The unit callback receives the response headers before the body is handled. The default
     * lambda does nothing, and a null callback is skipped.
     */
    fun getEventUsers(
            eventId: String,
            search: String?,
            page: Int,
            update: Boolean = true,
            perPage: Int = 20,
            unit: ((Headers) -> Unit)? = {}
    ): Single<List<ModelEventUser>> =
            api.getEventUsers(eventId, search, page, perPage)
                    .checkErrorA(rxBus)
                    .map { it ->
                        unit?.invoke(it.headers())
                        it.body()?.let {
                            if (update) {
                                // This follows the same delete-then-save order as the link list,
                                // keyed by eventId; setting update to false leaves local storage
                                // untouched.
                                ModelEventUser.deleteByEventId(eventId)
                                it.createOrUpdate()
                            }
                            it
                        } ?: listOf<ModelEventUser>()
                    }


    fun getViewAgenda(id: String): Single<ModelAgenda?> {

        return api.getViewAgenda(id)
                .checkErrorB(rxBus)
                .map { response ->
                    response.body()?.let {
                        // The agenda is saved before it is emitted. A null body emits null and
                        // saves nothing.
                        it.createOrUpdate()
                        return@map it
                    } ?: return@map null

                }
    }
}
