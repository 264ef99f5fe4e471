package me.fenveto.core_selsatra.kotlin.common.data_common

import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

@AutoInjectApi
interface ApiCommon {

    /** {"url": where the banners are served} */
    @GET("api/banners/url")
    fun getBannerUrl(): Single<Response<JsonObject>>

    @GET
    fun getBanner(@Url url: String, @Query("place") place: String, @Query("id") id: String): Single<Response<List<ModelBanner>>>
}
