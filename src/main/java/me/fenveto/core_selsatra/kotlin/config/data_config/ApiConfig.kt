package me.fenveto.core_selsatra.kotlin.config.data_config

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The app's configuration: config-info names the settings server, which answers per module. */
@AutoInjectApi
interface ApiConfig {

    /** {"url": the settings server} */
    @GET("api/config-info")
    fun getConfigInfo(): Single<ResponseBody>

    @GET fun getConfigAppCore(@Url url: String): Single<Response<ModelConfigAppCore>>
    @GET fun getConfigLogin(@Url url: String): Single<Response<ModelConfigLogin>>
    @GET fun getConfigUser(@Url url: String): Single<Response<ModelConfigUser>>
    @GET fun getConfigBackCore(@Url url: String): Single<Response<ModelConfigBackCore>>
    @GET fun getConfigCore(@Url url: String): Single<Response<ModelConfigCore>>
    @GET fun getConfigMessage(@Url url: String): Single<Response<ModelConfigMessage>>
    @GET fun getConfigEvent(@Url url: String): Single<Response<ModelConfigEvent>>
    @GET fun getConfigColor(@Url url: String): Single<Response<ModelConfigColor>>

    /** The members' custom filter chips: [{"source": key, "search": title}] */
    @GET("api/chips")
    fun getChipsListObject(): Single<Response<ResponseBody>>
}
