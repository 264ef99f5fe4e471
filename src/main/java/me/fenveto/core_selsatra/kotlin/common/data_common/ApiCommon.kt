package me.fenveto.core_selsatra.kotlin.common.data_common

import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@AutoInjectApi
interface ApiCommon {

    /** {"url": where the banners are served} */
    @GET("api/banners/url")
    fun getBannerUrl(): Single<Response<JsonObject>>

    @GET
    fun getBanner(@Url url: String, @Query("place") place: String, @Query("id") id: String): Single<Response<List<ModelBanner>>>

    /** Blocks user_id for the signed-in user; unblocking passes the same id in the path. */
    @FormUrlEncoded
    @POST("api/user-block")
    fun addUserBlock(@Field("user_id") userId: String): Single<Response<Void>>

    @DELETE("api/user-block/{id}")
    fun deleteUserBlock(@Path("id") userId: String): Single<Response<Void>>
    /** type: 1 post, 2 post reply, 3 chat message. */
    @FormUrlEncoded
    @POST("api/inappropriate")
    fun inappropriate(@Field("type") type: Int, @Field("content_id") contentId: String, @Field("text") text: String): Single<Response<Void>>

    /** {"url": the uploaded file's address} */
    @Multipart
    @POST("api/uploads")
    fun uploadFile(@Part file: MultipartBody.Part, @Part thumb: MultipartBody.Part): Single<Response<JsonObject>>
}
