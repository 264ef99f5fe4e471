/*
 * Retrofit endpoints for news posts, their likes and saves, polls, replies and RSS items. Each
 * call returns a Single of Response, so a non-2xx status still arrives as a Response the caller
 * must check. Transport failures go to onError. Paged lists take page and per-page query values.
 */
package me.fenveto.core_selsatra.kotlin.news.data_news

import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit repeats the [] parameters once per list entry and omits null ones. */
@AutoInjectApi
interface ApiNews {
    //NEWS
    @GET("api/news")
    fun getListNews(@Query("thread_menu_id") threadMenuId: String, @Query("search") search: String?,
                    @Query("filter[]") filters: List<String>, @Query("tag_id[]") tags: List<String>,
                    @Query("chapter_id[]") chapters: List<String>, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelNewsFeed>>>
    /** The server counts each view. */
    @GET("api/news/{id}")
    fun getViewNews(@Path("id") id: String, @Query("thread_menu_id") threadMenuId: String): Single<Response<ModelNewsFeed>>
    /**
     * The body is Void, so success is read from the status code alone.
     */
    @DELETE("api/news/{id}")
    fun deleteNews(@Path("id") id: String): Single<Response<Void>>
    /** A new post; addNews and updateNews take the picked image as the parts "file" and "thumb". */
    @Multipart
    @POST("api/news")
    fun addNews(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part parts: List<MultipartBody.Part>): Single<Response<ModelNewsFeed>>
    /**
     * JvmSuppressWildcards stops Kotlin from emitting a wildcard type for the map values, which
     * Retrofit does not accept. updateNews posts the same shape as addNews, with the id in the
     * path.
     */
    @Multipart
    @POST("api/news/{id}")
    fun updateNews(@Path("id") id: String, @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part parts: List<MultipartBody.Part>): Single<Response<ModelNewsFeed>>
    /**
     * FormUrlEncoded is required for Field parameters; this call sends news_id in a form body.
     */
    @FormUrlEncoded
    @POST("api/news-upvote")
    fun likeAdd(@Field("news_id") id: String): Single<Response<Void>>
    /**
     * Removal puts the id in the path, while likeAdd sends it as a form field.
     */
    @DELETE("api/news-upvote/{id}")
    fun likeDel(@Path("id") id: String): Single<Response<Void>>
    /**
     * Lists the members who liked the post, one page at a time; a null search is left out of the
     * query.
     */
    @GET("api/news-upvote")
    fun getListLikes(@Query("news_id") id: String, @Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelMember>>>
    /**
     * Saving mirrors likeAdd and likeDel against the news-follow resource.
     */
    @FormUrlEncoded
    @POST("api/news-follow")
    fun saveAdd(@Field("news_id") id: String): Single<Response<Void>>
    @DELETE("api/news-follow/{id}")
    fun saveDel(@Path("id") id: String): Single<Response<Void>>

    //POLLS (a poll comes as the feed item that holds it)
    @GET("api/polls/{id}")
    fun getPoll(@Path("id") id: String): Single<Response<ModelNewsFeed>>
    /** [other] is the typed answer of the "other" choice. */
    @FormUrlEncoded
    @POST("api/poll-votes")
    fun submitPoll(@Field("poll_id") pollId: String, @Field("answer_ids[]") ids: List<Int>, @Field("other") other: String?): Single<Response<ModelNewsFeed>>

    //REPLIES
    @GET("api/news-replies/{reply_id}")
    fun getReply(@Path("reply_id") replyId: String, @Query("thread_id") newsId: String): Single<Response<ModelReplies>>
    /**
     * Example: thread_id 7, page 2 and per-page 20 send thread_id=7&page=2&per-page=20.
     */
    @GET("api/news-replies")
    fun getListReplies(@Query("thread_id") newsId: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelReplies>>>
    @DELETE("api/news-replies/{id}")
    fun deleteReply(@Path("id") replyId: String): Single<Response<Void>>
    /**
     * Reply likes send thread_reply_id instead of news_id.
     */
    @FormUrlEncoded
    @POST("api/news-replies-upvote")
    fun likeReplyAdd(@Field("thread_reply_id") replyId: String): Single<Response<Void>>
    @DELETE("api/news-replies-upvote/{id}")
    fun likeReplyDel(@Path("id") replyId: String): Single<Response<Void>>
    /**
     * The JsonObject goes out as the whole request body, so its keys are whatever the caller puts
     * in it.
     */
    @POST("api/news-replies")
    fun addReply(@Body fields: JsonObject): Single<Response<ModelReplies>>

    //RSS
    @GET("api/rss-items")
    fun getListRss(@Query("feed_id") feedId: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelPodcast>>>
    /**
     * Fetches one RSS item by id, while getListRss pages through the items of a feed.
     */
    @GET("api/rss-items/{id}")
    fun getRss(@Path("id") id: String): Single<Response<ModelPodcast>>
}
