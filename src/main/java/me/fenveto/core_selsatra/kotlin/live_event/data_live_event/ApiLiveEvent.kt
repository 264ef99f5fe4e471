/*
 * Retrofit endpoint for one event's live data.
 */
package me.fenveto.core_selsatra.kotlin.live_event.data_live_event

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

@AutoInjectApi
interface ApiLiveEvent {

    /**
     * eventId fills the path. The query requests the live expansion and only the listed fields,
     * including eventTimezone, which ModelLiveEventList's mapper flattens.
     */
    @GET("api/events/{eventId}?expand=live&fields=event_id,eventActions,event_map,eventTimezone,chapter_id")
    fun getEventsViewLive(@Path("eventId") eventId: String): Single<Response<ModelLiveEventList>>

}
