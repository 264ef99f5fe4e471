package me.fenveto.core_selsatra.data

import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ApiLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ApiAnalytics
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ServiceAnalytics
import me.fenveto.core_selsatra.kotlin.common.data_common.ApiCommon
import me.fenveto.core_selsatra.kotlin.common.data_common.ServiceCommon
import me.fenveto.core_selsatra.kotlin.other.data_other.ApiOther
import me.fenveto.core_selsatra.kotlin.other.data_other.ServiceOther
import retrofit2.Retrofit

/**
 * The app's server services, one per line, each built on first use: services inject themselves
 * from the app component when built, so none may be built before the component exists.
 */
class DataManager(private val retrofit: Retrofit) {
    val liveEvents by lazy { ServiceLiveEvent(retrofit.create(ApiLiveEvent::class.java)) }
    val analytics by lazy { ServiceAnalytics(retrofit.create(ApiAnalytics::class.java)) }
    val common by lazy { ServiceCommon(retrofit.create(ApiCommon::class.java)) }
    val other by lazy { ServiceOther(retrofit.create(ApiOther::class.java)) }
}
