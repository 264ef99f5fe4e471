package me.fenveto.core_selsatra.kotlin.members.data_members

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Members, the signed-in user and the pop-up. Retrofit repeats chapter_id[] once per list entry and
 * omits null parameters.
 */
@AutoInjectApi
interface ApiMembers {
    //USERS
    @GET("api/users")
    fun getListMembers(@Query("search") search: String?, @Query("filter") filter: String?,
                       @Query("chapter_id[]") chapters: List<String>, @Query("page") page: Int,
                       @Query("per-page") perPage: Int): Single<Response<List<ModelMember>>>
    /**
     * The same list with the whole query built by the caller (custom filter chips).
     */
    @GET
    fun getListMembersChips(@Url url: String): Single<Response<List<ModelMember>>>
    @GET("api/users/me")
    fun getUserMe(): Single<Response<ModelMember>>
    /**
     * expand adds field lists to the profile: "public", "private", "update_line1", ...
     */
    @GET("api/users/me")
    fun getUserMe(@Query("expand") expand: String): Single<Response<ModelMember>>
    @GET("api/users/{id}")
    fun getUser(@Path("id") userId: String): Single<Response<ModelMember>>
    /**
     * Members who show their location, nearest to lat/long (else to the stored own place) first.
     */
    @GET("api/users/near-me")
    fun getListNearMe(@Query("lat") lat: String?, @Query("long") long: String?, @Query("search") search: String?,
                      @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelMember>>>
    /**
     * Sets the uploaded image as the own avatar; the profile comes back with its new logo.
     */
    @Multipart
    @POST("api/users/me/logo")
    fun updateLogo(@Part file: MultipartBody.Part, @Part thumb: MultipartBody.Part): Single<Response<ModelMember>>
    /**
     * Favourite sends user_id as a form field. Unfavourite passes the same id in the path.
     */
    @FormUrlEncoded
    @POST("api/user-follow")
    fun addFavorite(@Field("user_id") userId: String): Single<Response<Void>>
    @DELETE("api/user-follow/{id}")
    fun deleteFavorite(@Path("id") userId: String): Single<Response<Void>>

    //NOTES (one per member, keyed by the member's id)
    @FormUrlEncoded
    @POST("api/notes")
    fun createNote(@Field("user_id") userId: String, @Field("note_text") note: String): Single<Response<Void>>
    @FormUrlEncoded
    @PUT("api/notes/{userId}")
    fun updateNote(@Path("userId") userId: String, @Field("note_text") note: String): Single<Response<Void>>
    @DELETE("api/notes/{userId}")
    fun deleteNote(@Path("userId") userId: String): Single<Response<Void>>
    /**
     * Newest first; X-Pagination-Total-Count holds the number of notes.
     */
    @GET("api/notes")
    fun getListNotes(@Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelNote>>>

    //BOOKMARKS
    /**
     * The posts the signed-in user saved; X-Pagination-Total-Count holds their number.
     */
    @GET("api/bookmarks")
    fun getListBookmarks(@Query("search") search: String?, @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelBookmark>>>

    //POP-UP
    /**
     * No content (204) when there is no pop-up to show.
     */
    @GET("api/pop-up")
    fun popUp(): Single<Response<ModelPopUp>>
}
