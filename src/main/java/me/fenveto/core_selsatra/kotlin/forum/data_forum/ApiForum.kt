/*
 * Declares a Retrofit interface for forum endpoints: category listings, posts, follows, and
 * replies with upvotes. Every method returns an RxJava Single wrapping a Retrofit Response, so the
 * caller gets both the HTTP status and the body and must check them itself. The reply extensions
 * in this package do that through checkErrorA or checkErrorB. In the category listing, chapters
 * expand to one repeated parameter per entry: ["3","7"] sends chapter_id[]=3&chapter_id[]=7. The
 * filter defaults to null, and Retrofit then leaves it out of the query.
 */
package me.fenveto.core_selsatra.kotlin.forum.data_forum

import com.selsatra.autogen.annotations.AutoInjectApi
import com.google.gson.JsonObject
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@AutoInjectApi
interface ApiForum {
    //FORUMS
    @GET("api/forum-categories?expand=lastActiveForum")
    fun getListCategoryPosts(@Query("search") searchText: String,
                             @Query("chapter_id[]") chapters: List<String>,
                             @Query("page") page: Int,
                             @Query("per-page") perPage: Int, @Query("filter") filterData: String? = null): Single<Response<List<ModelCatPost>>>
    /**
     * Lists the posts of one category, page by page. The search text is always sent as a query
     * parameter, even when it is empty.
     */
    @GET("api/forums")
    fun getListPosts(@Query("category_id") category: String, @Query("search") searchText: String, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelPost>>>
    /**
     * Following a forum form-encodes forum_id, while delFollow passes the id in the path of a
     * DELETE. Response<Void> means only the status matters.
     */
    @POST("api/forum-follow")
    @FormUrlEncoded
    fun addFollow(@Field("forum_id") forumId: String): Single<Response<Void>>
    @DELETE("api/forum-follow/{id}")
    fun delFollow(@Path("id") forumId: String): Single<Response<Void>>
    @GET("api/forums/{id}")
    fun getViewPost(@Path("id") forumId: String): Single<Response<ModelPost>>
    /**
     * Edits a post with PUT, sending the JsonObject as the whole body. forumAddPost below creates
     * a post with POST and the same body type.
     */
    @PUT("api/forums/{id}")
    fun forumEditPost(@Path("id") forumId: String,
                      @Body fields: JsonObject): Single<Response<ModelPost>>
    @POST("api/forums")
    fun forumAddPost(@Body fields: JsonObject): Single<Response<ModelPost>>
    /**
     * Following a thread category sends its id inside a JSON body, while updateUnfollow passes it
     * in the path. Both return the raw ResponseBody.
     */
    @POST("api/thread-category-follow")
    fun updateFollow(@Body chapterId: JsonObject): Single<Response<ResponseBody>>

    @DELETE("api/thread-category-follow/{thread_category_id}")
    fun updateUnfollow(@Path("thread_category_id") chapterId: String): Single<Response<ResponseBody>>

    //REPLIES
    @GET("api/forum-replies/{reply_id}")
    fun getReply(@Path("reply_id") replyId: String, @Query("forum_id") forumId: String): Single<Response<ModelReplies>>
    /**
     * Paged replies for one forum. getListReplies in ApiService_NewsReplies always asks for 20 per
     * page.
     */
    @GET("api/forum-replies")
    fun getListReplies(@Query("forum_id") forumId: String, @Query("page") page: Int, @Query("per-page") perPage: Int):Single<Response<List<ModelReplies>>>
    @DELETE("api/forum-replies/{id}")
    fun deleteReply(@Path("id") replyId: String): Single<Response<Void>>
    /**
     * Upvoting a reply form-encodes forum_reply_id. likeReplyDel removes the upvote with a DELETE
     * on the same id in the path.
     */
    @FormUrlEncoded
    @POST("api/forum-replies-upvote")
    fun likeReplyAdd(@Field("forum_reply_id") replyId: String): Single<Response<Void>>
    @DELETE("api/forum-replies-upvote/{id}")
    fun likeReplyDel(@Path("id") replyId: String): Single<Response<Void>>
    @POST("api/forum-replies")
    fun addReply(@Body fields: JsonObject): Single<Response<ModelReplies>>
}
