package me.fenveto.core_selsatra.kotlin.hl.data_hl

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The community service, at the base URL of the community menu item (HL_CONNECT_HIGHER_LOGIC);
 * signed-in calls carry its token in the HLAuthToken header. Only getSso is asked of the app's own
 * server (the member's community credentials for SSO).
 */
interface ApiHL {
    @GET("api/hl-sso")
    fun getSso(): Single<Response<ModelHLSso>>

    /** Body {Username, Password}; the answer holds Token and the user's id and PictureUrl. */
    @POST("Authentication/Login")
    fun login(@Body fields: JsonObject): Single<Response<JsonObject>>

    @GET("Communities")
    fun getCommunities(@Query("search") search: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelCommunity>>>

    @POST("Communities/{key}/Join")
    fun joinCommunity(@Path("key") communityKey: String): Single<Response<ModelCommunity>>

    @POST("Communities/{key}/Leave")
    fun leaveCommunity(@Path("key") communityKey: String): Single<Response<ModelCommunity>>

    /** Body {Subject, Body}. */
    @POST("Communities/{key}/Threads")
    fun addDiscussion(@Path("key") communityKey: String, @Body fields: JsonObject): Single<Response<ModelDiscussion>>

    @GET("Discussions/{key}/Threads")
    fun getDiscussions(@Path("key") discussionKey: String, @Query("search") search: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelDiscussion>>>

    @GET("Threads/{key}")
    fun getViewDiscussion(@Path("key") threadKey: String, @Query("DiscussionKey") discussionKey: String): Single<Response<ModelDiscussionView>>

    @GET("Threads/{key}/Posts")
    fun getReplies(@Path("key") threadKey: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelDiscussionReply>>>

    /** Body {DiscussionKey, ParentPostKey, Body}. */
    @POST("Threads/{key}/Posts")
    fun addReply(@Path("key") threadKey: String, @Body fields: JsonObject): Single<Response<ModelDiscussionReply>>
}
