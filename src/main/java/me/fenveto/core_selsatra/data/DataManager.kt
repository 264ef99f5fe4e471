/*
 * Holds one Retrofit and exposes the app's server services as lazy properties, most of them
 * wrapping the Retrofit implementation of their API interface. Kotlin's default lazy is
 * synchronized, so each property builds its object once even when two threads read it first, and
 * later reads return that same object. Screens and presenters reach it through getDataManager, and
 * Java reads a property as getX(), as BasePresenter does with getChat().
 */
package me.fenveto.core_selsatra.data

import me.fenveto.core_selsatra.kotlin.directory.data_directory.ApiDirectory
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ServiceDirectory
import me.fenveto.core_selsatra.data.remote.ApiCommonOld
import me.fenveto.core_selsatra.data.local.db.CacheEvents
import me.fenveto.core_selsatra.kotlin.events.data_events.ApiEvents
import me.fenveto.core_selsatra.kotlin.events.data_events.ServiceEvents
import me.fenveto.core_selsatra.kotlin.events.data_events.ServiceEventsOld
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ApiChat
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ServiceChat
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ApiLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ApiResources
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ServiceResources
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ApiSchedule
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ServiceSchedule
import me.fenveto.core_selsatra.kotlin.config.data_config.ApiConfig
import me.fenveto.core_selsatra.kotlin.config.data_config.ServiceConfig
import me.fenveto.core_selsatra.kotlin.qr.data_qr.ApiQr
import me.fenveto.core_selsatra.kotlin.qr.data_qr.ServiceQr
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ApiSettings
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ServiceSettings
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ApiAnalytics
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ServiceAnalytics
import me.fenveto.core_selsatra.kotlin.common.data_common.ApiCommon
import me.fenveto.core_selsatra.kotlin.common.data_common.ServiceCommon
import me.fenveto.core_selsatra.kotlin.other.data_other.ApiOther
import me.fenveto.core_selsatra.kotlin.other.data_other.ServiceOther
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ApiForum
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ServiceForum
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ServiceHL
import me.fenveto.core_selsatra.kotlin.members.data_members.ApiMembers
import me.fenveto.core_selsatra.kotlin.members.data_members.ServiceMembers
import retrofit2.Retrofit
import me.fenveto.core_selsatra.kotlin.news.data_news.ApiNews
import me.fenveto.core_selsatra.kotlin.news.data_news.ServiceNews

/**
 * The app's server services, one per line, each built on first use: services inject themselves
 * from the app component when built, so none may be built before the component exists.
 */
class DataManager(private val retrofit: Retrofit) {
    /**
     * Each line follows one pattern: retrofit.create builds a proxy for the interface and the
     * service wraps it, so a new service is one more line like this.
     */
    val liveEvents by lazy { ServiceLiveEvent(retrofit.create(ApiLiveEvent::class.java)) }
    val directory by lazy { ServiceDirectory(retrofit.create(ApiDirectory::class.java)) }
    val events by lazy { ServiceEvents(retrofit.create(ApiEvents::class.java)) }
    /**
     * eventsOld creates its own ApiEvents implementation instead of reusing the one under events,
     * so the two services share the interface but not the object.
     */
    val eventsOld by lazy { ServiceEventsOld(retrofit.create(ApiEvents::class.java)) }
    val schedule by lazy { ServiceSchedule(retrofit.create(ApiSchedule::class.java)) }
    /**
     * cache needs no Retrofit, because CacheEvents reads and writes event views in the default
     * Realm.
     */
    val cache by lazy { CacheEvents() }
    val resources by lazy { ServiceResources(retrofit.create(ApiResources::class.java)) }
    val config by lazy { ServiceConfig(retrofit.create(ApiConfig::class.java)) }
    val qr by lazy { ServiceQr(retrofit.create(ApiQr::class.java)) }
    val settings by lazy { ServiceSettings(retrofit.create(ApiSettings::class.java)) }
    /**
     * This is the service on which BasePresenter.openChatWithUser calls createChatDirect.
     */
    val chat by lazy { ServiceChat(retrofit.create(ApiChat::class.java)) }
    /**
     * commonOld is the bare ApiCommonOld implementation with no service around it, so callers use
     * the interface's calls exactly as declared.
     */
    val commonOld by lazy { retrofit.create(ApiCommonOld::class.java) }
    val analytics by lazy { ServiceAnalytics(retrofit.create(ApiAnalytics::class.java)) }
    val common by lazy { ServiceCommon(retrofit.create(ApiCommon::class.java)) }
    val other by lazy { ServiceOther(retrofit.create(ApiOther::class.java)) }
    val forum by lazy { ServiceForum(retrofit.create(ApiForum::class.java)) }
    /**
     * ServiceHL receives the Retrofit itself instead of a single API implementation.
     */
    val hl by lazy { ServiceHL(retrofit) }
    val members by lazy { ServiceMembers(retrofit.create(ApiMembers::class.java)) }
    val news by lazy { ServiceNews(retrofit.create(ApiNews::class.java)) }
}
