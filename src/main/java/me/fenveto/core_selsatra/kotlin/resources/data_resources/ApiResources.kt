/*
 * Retrofit endpoints for resource categories and resources; each returns the whole Response in a
 * Single, so callers can read the status as well as the body.
 */
package me.fenveto.core_selsatra.kotlin.resources.data_resources

import com.selsatra.autogen.annotations.AutoInjectApi
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@AutoInjectApi
interface ApiResources {

    /**
     * Retrofit leaves out a null search and sends chapter_id[] once per chapter, so an empty list
     * sends none.
     */
    @GET("api/resource-categories")
    fun getCategories(@Query("search") search: String?, @Query("chapter_id[]") chapters: List<String>, @Query("page") page: Int,
                      @Query("per-page") perPage: Int): Single<Response<List<ModelCategoryResource>>>

    @GET("api/resource-categories/{id}")
    fun getCategory(@Path("id") id: String): Single<Response<ModelCategoryResource>>

    @GET("api/resources")
    fun getResources(@Query("category_id") categoryId: String, @Query("search") search: String?, @Query("chapter_id[]") chapters: List<String>,
                     @Query("page") page: Int, @Query("per-page") perPage: Int): Single<Response<List<ModelResource>>>
}
