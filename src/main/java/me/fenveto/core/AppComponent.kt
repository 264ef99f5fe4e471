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
import me.fenveto.core_selsatra.kotlin.directory.ui.PresenterFullDirectory
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteView
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterScanQr
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfileQr
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfilePrivate
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterBookmarkList
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteList
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNearMeList
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNearMe
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterMembers
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ServiceDirectory
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ServiceAnalytics
import me.fenveto.core_selsatra.kotlin.common.data_common.ServiceCommon
import me.fenveto.core_selsatra.kotlin.other.data_other.ServiceOther
import me.fenveto.core_selsatra.kotlin.members.data_members.ServiceMembers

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
    fun inject(x: ServiceDirectory)
    fun inject(x: PresenterMembers)
    fun inject(x: PresenterNearMe)
    fun inject(x: PresenterNearMeList)
    fun inject(x: PresenterNoteList)
    fun inject(x: PresenterBookmarkList)
    fun inject(x: PresenterProfilePrivate)
    fun inject(x: PresenterProfileQr)
    fun inject(x: PresenterScanQr)
    fun inject(x: PresenterNoteView)
    fun inject(x: PresenterFullDirectory)
}
