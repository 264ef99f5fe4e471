/*
 * Retrofit calls for the schedule: a searchable page of scheduled events, and a page of sessions
 * between from and to. Each returns the raw Response in a Single so that callers can inspect the
 * status.
 */
package me.fenveto.core_selsatra.kotlin.schedule.data_schedule

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@AutoInjectApi
interface ApiSchedule {

    @GET("api/schedule")
    fun listSchedule(@Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelSchedule>>>

    @GET("api/schedule/agendas")
    fun allScheduleAgendas(@Query("from") from: Int, @Query("to") to: Int, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelCalendarAgenda>>>
}
