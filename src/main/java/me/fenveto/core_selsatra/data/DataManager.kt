package me.fenveto.core_selsatra.data

import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ApiLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent
import me.fenveto.core_selsatra.kotlin.qr.data_qr.ApiQr
import me.fenveto.core_selsatra.kotlin.qr.data_qr.ServiceQr
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ApiSettings
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ServiceSettings
import retrofit2.Retrofit

/**
 * The app's server services, one per line, each built on first use: services inject themselves
 * from the app component when built, so none may be built before the component exists.
 */
class DataManager(private val retrofit: Retrofit) {
    val liveEvents by lazy { ServiceLiveEvent(retrofit.create(ApiLiveEvent::class.java)) }
    val qr by lazy { ServiceQr(retrofit.create(ApiQr::class.java)) }
    val settings by lazy { ServiceSettings(retrofit.create(ApiSettings::class.java)) }
}
