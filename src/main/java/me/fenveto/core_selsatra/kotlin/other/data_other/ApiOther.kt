/*
 * Declares the Retrofit endpoints for sign-in, password restore, sign-up checks and registration,
 * the user's location, the what's-new list and web page URLs. Each call returns an RxJava Single
 * of the whole Retrofit Response, so a non-2xx status arrives as a normal response. Callers read
 * the status code and error body themselves. Form-encoded calls send their arguments as fields,
 * while registration sends a prebuilt request body.
 */
package me.fenveto.core_selsatra.kotlin.other.data_other

import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@AutoInjectApi
interface ApiOther {

    /** {"user_id", "token"} */
    @FormUrlEncoded
    @POST("api/login")
    fun login(@Field("login") login: String, @Field("password") password: String): Single<Response<JsonObject>>

    @FormUrlEncoded
    @POST("api/restore-password")
    fun restorePassword(@Field("email") email: String): Single<Response<ResponseBody>>

    /** 422 {"message", "errors": {"email", "password"}} when the sign-up fields are not accepted. */
    @FormUrlEncoded
    @POST("api/registration/validate")
    fun validate(@Field("email") email: String, @Field("password") password: String): Single<Response<ResponseBody>>

    /** The signed-in user's place (near me). */
    @FormUrlEncoded
    @POST("api/users/me/location")
    fun updateLocation(@Field("user_lat") lat: String, @Field("user_long") long: String): Single<Response<ResponseBody>>

    @GET("api/registration/fields")
    fun getRegistrationFields(): Single<Response<List<ModelMemberUpdateLine1>>>

    /**
     * The body is sent as given, so the caller sets both its content and its media type.
     */
    @POST("api/registration")
    fun registration(@Body body: RequestBody): Single<Response<ResponseBody>>

    /**
     * The version is sent as a query parameter, and the answer is a list of version entries.
     */
    @GET("api/whats-new")
    fun whatNewDialog(@Query("version") version: String): Single<Response<List<ModelWhatNewDialog>>>

    /** {"url"}: the page with the signed-in user's parameters added. */
    @GET("api/web-view-url")
    fun webViewUrl(@Query("url") url: String): Single<Response<JsonObject>>
}
