package me.fenveto.core_selsatra.data

import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ApiLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent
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
    val liveEvents by lazy { ServiceLiveEvent(retrofit.create(ApiLiveEvent::class.java)) }
    val analytics by lazy { ServiceAnalytics(retrofit.create(ApiAnalytics::class.java)) }
    val common by lazy { ServiceCommon(retrofit.create(ApiCommon::class.java)) }
    val other by lazy { ServiceOther(retrofit.create(ApiOther::class.java)) }
    val forum by lazy { ServiceForum(retrofit.create(ApiForum::class.java)) }
    val hl by lazy { ServiceHL(retrofit) }
    val members by lazy { ServiceMembers(retrofit.create(ApiMembers::class.java)) }
    val news by lazy { ServiceNews(retrofit.create(ApiNews::class.java)) }
}
