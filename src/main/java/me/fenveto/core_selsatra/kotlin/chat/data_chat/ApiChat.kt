package me.fenveto.core_selsatra.kotlin.chat.data_chat

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import me.fenveto.core_selsatra.data.remote.models.chat.ChatListenResponse
import me.fenveto.core_selsatra.data.remote.models.chat.ChatMessageListResponse
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkAgendaResponse
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkEventResponse
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkForumResponse
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkNewsResponse
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkPollResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@AutoInjectApi
interface ApiChat {

    /** The user's chats of a [type] ("direct" or "group"), the most recently active first. */
    @GET("api/chats")
    fun getDialogs(@Query("type") type: String, @Query("page") page: Int, @Query("search") search: String?): Single<Response<List<ModelChatGroup>>>

    @GET("api/chats/{id}")
    fun getChat(@Path("id") id: String): Single<Response<ModelChatGroup>>

    /** A direct chat with the one member of [userIds] (the existing one if any), or a group chat named [name]. */
    @FormUrlEncoded
    @POST("api/chats")
    fun createChat(@Field("type") type: String, @Field("user_ids[]") userIds: List<String>, @Field("name") name: String?): Single<Response<ModelChatGroup>>

    @GET("api/chats/{id}/messages")
    fun getMessages(@Path("id") id: String, @Query("page") page: Int): Single<Response<ChatMessageListResponse>>

    @Multipart
    @POST("api/chats/{id}/messages")
    fun sendMessage(@Path("id") id: String, @Part("message") message: RequestBody, @Part files: List<MultipartBody.Part>): Single<Response<ChatMessageListResponse.Items>>

    @POST("api/chats/{id}/read")
    fun readChat(@Path("id") id: String): Single<Response<Void>>

    @POST("api/chats/{id}/leave")
    fun leaveChat(@Path("id") id: String): Single<Response<Void>>

    /** The items shared into chats, from their own screens' endpoints (the fields their cards show). */
    @GET("api/news/{id}")
    fun getLinkNews(@Path("id") id: String, @Query("thread_menu_id") threadMenuId: String): Single<Response<MessageLinkNewsResponse>>

    @GET("api/polls/{id}")
    fun getLinkPoll(@Path("id") id: String): Single<Response<MessageLinkPollResponse>>

    @GET("api/forums/{id}")
    fun getLinkForum(@Path("id") id: String): Single<Response<MessageLinkForumResponse>>

    @GET("api/events/{id}")
    fun getLinkEvent(@Path("id") id: String): Single<Response<MessageLinkEventResponse>>

    @GET("api/agenda/{id}")
    fun getLinkAgenda(@Path("id") id: String): Single<Response<MessageLinkAgendaResponse>>

    /** Long poll: answers once one of the user's chats changes after the answer that gave [etag] and [date]. */
    @GET
    fun listenChats(@Header("If-None-Match") etag: String?, @Header("If-Modified-Since") date: String?, @Url url: String): Single<Response<ChatListenResponse>>
}
