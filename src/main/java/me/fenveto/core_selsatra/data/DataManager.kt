package me.fenveto.core_selsatra.data

import me.fenveto.core_selsatra.kotlin.chat.data_chat.ApiChat
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ServiceChat
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ApiLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent
import retrofit2.Retrofit

/**
 * The app's server services, one per line, each built on first use: services inject themselves
 * from the app component when built, so none may be built before the component exists.
 */
class DataManager(private val retrofit: Retrofit) {
    val liveEvents by lazy { ServiceLiveEvent(retrofit.create(ApiLiveEvent::class.java)) }
    val chat by lazy { ServiceChat(retrofit.create(ApiChat::class.java)) }
}
