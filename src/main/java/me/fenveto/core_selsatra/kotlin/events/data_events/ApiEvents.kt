/*
 * Retrofit endpoints for events, agenda sessions, questions, polls, speakers, partners, links,
 * files and attendees. Each returns a Single of Response, so an HTTP error status arrives as a
 * value for the caller to check; only a transport failure makes the Single fail. Lists are paged
 * by page and per-page. Follow, schedule and agenda-schedule each pair a form POST that adds with
 * a DELETE on the id that removes.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import me.fenveto.core_selsatra.data.remote.models.events.AgendaAllQuestionsResponse
import me.fenveto.core_selsatra.data.remote.models.events.EventViewResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@AutoInjectApi
interface ApiEvents {

    /**
     * filters puts each map entry in as its own query field. tags and cats repeat their key once
     * per item, e.g. tags [a, b] gives tags[]=a&tags[]=b. A null search is left out of the URL.
     */
    @GET("api/events")
    fun getListEvents(@Query("search") search: String?, @QueryMap filters: Map<String, String>, @Query("tags[]") tags: List<String>,
                      @Query("category[]") cats: List<String>, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<EventViewResponse>>>

    @GET("api/event-categories")
    fun getCategories(): Single<Response<List<EventViewResponse.Category>>>

    @GET("api/events/{eventId}")
    fun getViewEvent(@Path("eventId") eventId: String): Single<Response<EventViewResponse>>

    @FormUrlEncoded
    @POST("api/events-follow")
    fun eventFollow(@Field("event_id") eventId: String): Single<Response<Unit>>

    @DELETE("api/events-follow/{eventId}")
    fun eventUnFollow(@Path("eventId") eventId: String): Single<Response<Unit>>

    @FormUrlEncoded
    @POST("api/events-schedule")
    fun addSchedule(@Field("event_id") eventId: String): Single<Response<Unit>>

    @DELETE("api/events-schedule/{eventId}")
    fun delSchedule(@Path("eventId") eventId: String): Single<Response<Unit>>

    /**
     * scheduled, search, from and to are dropped from the URL when null; eventId is non-null and
     * so always sent.
     */
    @GET("api/agenda")
    fun getListEventAgenda(@Query("scheduled") scheduled: String?, @Query("search") search: String?, @Query("tracks[]") tracks: List<String>,
                           @Query("event_id") eventId: String, @Query("from") from: String?, @Query("to") to: String?,
                           @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelAgenda>>>

    @GET("api/agenda/{id}")
    fun getViewAgenda(@Path("id") id: String): Single<Response<ModelAgenda>>

    @GET("api/agenda/{id}/questions")
    fun getAgendaQuestions(@Path("id") id: String): Single<Response<List<AgendaAllQuestionsResponse>>>

    @FormUrlEncoded
    @POST("api/agenda-questions")
    fun askQuestion(@Field("agenda_id") agendaId: String, @Field("text") text: String): Single<Response<Unit>>

    @POST("api/agenda-questions/{id}/upvote")
    fun upvoteQuestion(@Path("id") id: String): Single<Response<Unit>>

    @GET("api/agenda/{id}/polls")
    fun getAgendaPolls(@Path("id") id: String): Single<Response<List<ModelAgendaPoll>>>

    /**
     * The poll id goes in the path and the chosen answer in the form body.
     */
    @FormUrlEncoded
    @POST("api/agenda-polls/{id}/vote")
    fun votePoll(@Path("id") pollId: String, @Field("answer_id") answerId: String): Single<Response<Unit>>

    @FormUrlEncoded
    @POST("api/agenda-scheduled")
    fun addAgendaScheduled(@Field("agenda_id") agendaId: String): Single<Response<Unit>>

    @DELETE("api/agenda-scheduled/{agendaId}")
    fun delAgendaScheduled(@Path("agendaId") agendaId: String): Single<Response<Unit>>

    @GET("api/events/{eventId}/tracks")
    fun getTracks(@Path("eventId") eventId: String): Single<Response<List<ModelTrack>>>

    /**
     * past=1 is fixed in the path and Retrofit appends page and per-page after it; the Future
     * variant has no such flag. Items in the returned list may be null.
     */
    @GET("api/speakers/{speakerId}/agenda?past=1")
    fun getListSpeakerAgendaPast(@Path("speakerId") speakerId: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelAgenda?>>>

    @GET("api/speakers/{speakerId}/agenda")
    fun getListSpeakerAgendaFuture(@Path("speakerId") speakerId: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelAgenda?>>>

    @GET("api/events/{eventId}/speakers")
    fun getListEventSpeaker(@Path("eventId") eventId: String, @Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelEventSpeaker>>>

    @GET("api/speakers/{id}")
    fun getViewSpeaker(@Path("id") id: String): Single<Response<ModelSpeaker>>

    @GET("api/partners")
    fun getListPartner(@Query("group_id") groupId: String, @Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelEventPartner>>>

    @GET("api/partners/{id}")
    fun getEventPartnerView(@Path("id") id: String): Single<Response<ModelEventPartner>>

    /**
     * Links, like files below, are looked up by event_action_id rather than by event id.
     */
    @GET("api/event-links")
    fun getLinkList(@Query("event_action_id") actionId: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelEventLink>>>

    @GET("api/event-files")
    fun getFileList(@Query("event_action_id") actionId: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelEventFile>>>

    /**
     * Attendees of one event, searchable and paged like the speaker list.
     */
    @GET("api/events/{eventId}/users")
    fun getEventUsers(@Path("eventId") eventId: String, @Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelEventUser>>>
}
