package me.fenveto.core_selsatra.kotlin.settings.data_settings

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberShort
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewDialog
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

@AutoInjectApi
interface ApiSettings {

    @FormUrlEncoded
    @POST("api/users/me/password")
    fun changePassword(@Field("password") password: String): Single<Response<Unit>>

    /** The members the signed-in user blocked. */
    @GET("api/users/blocked")
    fun getMembersBlocked(): Single<Response<List<ModelMemberShort>>>

    @GET("api/push-settings")
    fun getPushSettings(): Single<Response<List<ModelPushSetting>>>

    @PUT("api/push-settings")
    fun updatePushSettings(@Body settings: List<ModelPushSetting>): Single<Response<List<ModelPushSetting>>>

    /** The what's-new history: every version, newest first. */
    @GET("api/whats-new/history")
    fun getWhatNew(@Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelWhatNewDialog>>>

    /** Changes the given fields of the own profile (a JSON object). */
    @PUT("api/users/me")
    fun updateUserMe(@Body body: RequestBody, @Query("expand") expand: String?): Single<Response<ModelMember>>

    /** The values a list field of the profile takes ([url]: the field's source): [{"id", "title"}]. */
    @GET
    fun getSource(@Url url: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<Map<String, String>>>>

    @DELETE("api/users/me")
    fun deleteAccount(): Single<Response<Unit>>
}
