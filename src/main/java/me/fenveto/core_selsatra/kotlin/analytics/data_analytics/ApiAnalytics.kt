/*
 * Retrofit calls for analytics: getParams returns where events go and the key to send with them.
 * sendEvent then posts each event, form-encoded, to that absolute URL.
 */
package me.fenveto.core_selsatra.kotlin.analytics.data_analytics

import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Completable
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.analytics.base.KEY_ANALYTICS_CHAPTER_ID
import me.fenveto.core_selsatra.kotlin.analytics.base.URL_ANALYTICS_PARAMS
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

@AutoInjectApi
interface ApiAnalytics {

    /** {"data": {"dwh": {"url": where events go, "auth_key": the app's analytics key}}} */
    @GET(URL_ANALYTICS_PARAMS)
    fun getParams(): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST
    fun sendEvent(@Url url: String, @FieldMap fields: Map<String, String>, @Field(KEY_ANALYTICS_CHAPTER_ID) chapterIds: List<String>): Completable
}
