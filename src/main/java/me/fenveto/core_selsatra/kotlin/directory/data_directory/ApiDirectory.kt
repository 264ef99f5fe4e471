package me.fenveto.core_selsatra.kotlin.directory.data_directory

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Entries of one directory (a menu category); chips[] keeps the entries that carry any of the
 * chosen filter chips.
 */
@AutoInjectApi
interface ApiDirectory {
    @GET("api/directory")
    fun getListDirectory(@Query("category_id") categoryId: String, @Query("chips[]") chips: List<String>,
                         @Query("search") search: String?, @Query("page") page: Int,
                         @Query("per-page") perPage: Int): Single<Response<List<ModelDirectory>>>

    /** One entry with its fields ("public"). */
    @GET("api/directory/{id}")
    fun getDirectory(@Path("id") directoryId: String): Single<Response<ModelDirectory>>
}
