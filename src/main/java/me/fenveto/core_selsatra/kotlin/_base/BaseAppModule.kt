/*
 * Builds the app-wide objects as Dagger singletons: the context, both buses, the database helper
 * and the network stack. The network pieces chain together. The OkHttp client adds the session
 * header, Retrofit is built on that client, and DataManager is built on that Retrofit. Every call
 * sent through DataManager's Retrofit therefore passes the header interceptor and the mapping
 * converter.
 */
package me.fenveto.core_selsatra.kotlin._base

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selsatra.gen_models.GenMapperResponse
import com.selsatra.module.utils._base.BaseRxBusRoot
import com.selsatra.module.utils._base.RxBus
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import javax.inject.Singleton
import me.fenveto.core_selsatra.data.DataManager
import me.fenveto.core_selsatra.data.local.db.DbHelper
import me.fenveto.core_selsatra.kotlin._extensions.getConf
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app-wide objects of the app component (DaggerAppComponent keeps one of each). */
@Module
class BaseAppModule(private val app: Application) {

    @Provides @Singleton
    fun provideContext(): Context = app

    @Provides @Singleton
    fun provideRxBus(): RxBus = RxBus()

    @Provides @Singleton
    fun provideRxBusRoot(): BaseRxBusRoot = BaseRxBusRoot()

    @Provides @Singleton
    fun provideDbHelper(): DbHelper = DbHelper()

    /** Once signed in, every request carries the session token. */
    @Provides @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        // An empty token adds no header. A token abc goes out as "Authorization: Bearer abc".
        ModelCacheSecurity.token.takeIf { it.isNotEmpty() }?.let { request.header("Authorization", "Bearer $it") }
        // The token is read again for each request, so a token stored after sign-in applies
        // without rebuilding the client.
        chain.proceed(request.build())
    }.build()

    /** The server from general_config.xml; answers pass through the models' mappers (GenMapperResponse). */
    @Provides @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = Gson().let { gson ->
        Retrofit.Builder()
            .baseUrl(app.resources.getConf("url"))
            .client(client)
            .addConverterFactory(object : Converter.Factory() {
                // Retrofit asks converter factories in the order they were added. This one returns
                // a converter for every response type, so response bodies never reach
                // GsonConverterFactory, which is left with request bodies.
                override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
                    GenMapperResponse(gson, type, gson.getAdapter(TypeToken.get(type)))
            })
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides @Singleton
    fun provideDataManager(retrofit: Retrofit): DataManager = DataManager(retrofit)
}
