package me.fenveto.core

import com.selsatra.module.utils._base.BaseRxBusRoot
import com.selsatra.module.utils._base.RxBus
import dagger.Component
import javax.inject.Singleton
import me.fenveto.core_selsatra.data.DataManager
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ServiceForum
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ServiceHL
import me.fenveto.core_selsatra.kotlin._base.BaseAppModule
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ServiceAnalytics
import me.fenveto.core_selsatra.kotlin.common.data_common.ServiceCommon
import me.fenveto.core_selsatra.kotlin.other.data_other.ServiceOther
import me.fenveto.core_selsatra.kotlin.members.data_members.ServiceMembers
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterCommonUserList
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterShareTab
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterNewsList
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterNewsView
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterPollView
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterRssList
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterRssView
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterUpdateNewsTab
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterUpdateNewsVideo
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterInappropriate
import me.fenveto.core_selsatra.kotlin.news.data_news.ServiceNews

/** The app component (written out by hand in DaggerAppComponent): one inject per class that calls it. */
@Singleton
@Component(modules = [BaseAppModule::class])
interface AppComponent {
    fun rxBus(): RxBus
    fun rxBusRoot(): BaseRxBusRoot
    fun dataManager(): DataManager

    fun inject(x: ServiceLiveEvent)
    fun inject(x: ServiceAnalytics)
    fun inject(x: AnalyticsEvents)
    fun inject(x: ServiceCommon)
    fun inject(x: ServiceOther)
    fun inject(x: ServiceForum)
    fun inject(x: ServiceHL)
    fun inject(x: ServiceMembers)
    fun inject(x: PresenterCommonUserList)
    fun inject(x: PresenterShareTab)
    fun inject(x: PresenterNewsList)
    fun inject(x: PresenterNewsView)
    fun inject(x: PresenterPollView)
    fun inject(x: PresenterRssList)
    fun inject(x: PresenterRssView)
    fun inject(x: PresenterUpdateNewsTab)
    fun inject(x: PresenterUpdateNewsVideo)
    fun inject(x: PresenterInappropriate)
    fun inject(x: ServiceNews)
}
