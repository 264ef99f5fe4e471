package me.fenveto.core_selsatra.kotlin.qr.data_qr

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The signed-in member's saved cards (QR hub): members with the time their card was saved (user_card). */
@AutoInjectApi
interface ApiQr {

    @GET("api/cards")
    fun getCards(@Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelMember>>>

    @FormUrlEncoded
    @POST("api/cards")
    fun addCard(@Field("user_id") userId: String): Single<Response<Unit>>

    @DELETE("api/cards")
    fun deleteCards(@Query("ids[]") ids: List<String>): Single<Response<Unit>>

    @DELETE("api/cards/all")
    fun clearCards(): Single<Response<Unit>>

    /** {"file_name": ..., "csv": ...}: every saved card as one CSV text. */
    @GET("api/cards/export")
    fun exportCards(): Single<Response<Map<String, String>>>
}
