/*
 * Sends analytics events through ApiAnalytics, with rxBus and context filled from the app
 * component in init. analyticsUrl must complete before events go out: its map stores both the
 * events address and the analytics token. commonEventAnalytics then reads both, together with
 * sessionId and the signed-in user from ModelCacheSecurity.
 */
package me.fenveto.core_selsatra.kotlin.analytics.data_analytics

import android.content.Context
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import com.selsatra.timber.Timber
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.analytics.base.*
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity

/**
 * Analytics: the start asks where events go (analyticsUrl, which also stores the app's analytics
 * key); each event is then sent there in the background. Events before that are dropped.
 */
@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiAnalytics::class)
class ServiceAnalytics(private val api: ApiAnalytics) {

    @Inject lateinit var rxBus: RxBus
    @Inject lateinit var context: Context

    init {
        // Without this, rxBus in analyticsUrl and context in commonEventAnalytics would throw as
        // uninitialised lateinit fields.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** One per app launch (InitBeforeLogin starts a new one). */
    var sessionId: String = UUID.randomUUID().toString()
    /**
     * The only state shared by analyticsUrl, which writes it, and commonEventAnalytics, which
     * reads it.
     */
    private var eventsUrl: String? = null

    /**
     * A getter, so each read builds a new request that does nothing until subscribed. A missing
     * body or key throws inside map, which fails the Single and leaves eventsUrl as it was.
     */
    val analyticsUrl: Single<String>
        get() = api.getParams().checkErrorB(rxBus, false).map { response ->
            val dwh = response.body()!!.getAsJsonObject(KEY_ANALYTICS_DATA).getAsJsonObject(KEY_DWH_ANALYTICS)
            // The token is stored before eventsUrl is set, so every event sent after that carries
            // the key.
            ModelCacheSecurity.updateTokenAnalytics(dwh.get(KEY_ANALYTICS_AUTH_KEY).asString)
            dwh.get(KEY_ANALYTICS_URL).asString.also { eventsUrl = it }
        }

    fun commonEventAnalytics(category: String, action: String, module: String, title: String, chapterIds: List<String>?, short: String? = null) {
        val url = eventsUrl ?: return
        // The version is read from the package manager on each event, and a null short is sent as
        // an empty field.
        val fields = mapOf(
            KEY_ANALYTICS_VERSION to context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            KEY_ANALYTICS_SESSION_ID to sessionId,
            KEY_ANALYTICS_CATEGORY to category,
            KEY_ANALYTICS_ACTION to action,
            KEY_ANALYTICS_APP_MODULE to module,
            KEY_ANALYTICS_TITLE to title,
            KEY_ANALYTICS_PLATFORM to VALUE_ANALYTICS_PLATFORM,
            KEY_ANALYTICS_AUTH_KEY to ModelCacheSecurity.tokenAnalytics,
            KEY_ANALYTICS_LOGIN to ModelCacheSecurity.login,
            KEY_ANALYTICS_USER_ID to ModelCacheSecurity.userId,
            KEY_ANALYTICS_SHORT to (short ?: ""))
        // Runs on the io scheduler and keeps no disposable, so a failure is only logged and the
        // caller never learns of it.
        api.sendEvent(url, fields, chapterIds ?: listOf()).subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) })
    }
}
