/*
 * Declares the object graph that services and presenters take their shared objects from: three
 * accessors return the RxBus, the BaseRxBusRoot and the DataManager, and each inject overload
 * fills in the fields of one concrete class. DaggerAppComponent implements it and builds each
 * object at most once per component, so repeated accessor and inject calls on one component share
 * the same instances. Which fields get set depends on the overload. Service overloads mostly set
 * only the bus. Presenter overloads hand over the bus, the root bus, the data manager and the
 * context. The target object must already exist, because the component fills its fields and never
 * constructs it.
 */
package me.fenveto.core

import me.fenveto.core_selsatra.kotlin.common.ui.PresenterCommonSelect
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterReplies
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterShareGroupList
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterShareUsersList
import me.fenveto.core_selsatra.kotlin.directory.ui.PresenterDirectory
import me.fenveto.core_selsatra.kotlin.forum.ui.ForumAddPostPresenter
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterForumEditPost
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionList
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterMain
import me.fenveto.core_selsatra.feature.utils.SelsatraFirebaseMessagingService
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterSplash
import me.fenveto.core_selsatra.kotlin.config.data_config.ServiceConfig
import com.selsatra.module.utils._base.BaseRxBusRoot
import com.selsatra.module.utils._base.RxBus
import dagger.Component
import javax.inject.Singleton
import me.fenveto.core_selsatra.data.DataManager
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent
import me.fenveto.core_selsatra.kotlin.events.data_events.ServiceEvents
import me.fenveto.core_selsatra.kotlin.events.data_events.ServiceEventsOld
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ServiceSchedule
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ServiceResources
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventsList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterAgendaList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterAgendaResource
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventFilesList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventLinksList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventPartnerList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventSpeakerList
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterPartnerPublic
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventPublicTab
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterSpeakerView
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterSpeakerPastAgenda
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterAgendaView
import me.fenveto.core_selsatra.kotlin.live_event.ui.PresenterLiveEvent
import me.fenveto.core_selsatra.kotlin.schedule.ui.PresenterSchedule
import me.fenveto.core_selsatra.kotlin.schedule.ui.PresenterScheduleCalendar
import me.fenveto.core_selsatra.kotlin.schedule.ui.PresenterScheduleParent
import me.fenveto.core_selsatra.kotlin.resources.ui.PresenterResCategory
import me.fenveto.core_selsatra.kotlin.resources.ui.PresenterResources
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralPresenter
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralUsersPresenter
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ServiceForum
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ServiceHL
import me.fenveto.core_selsatra.kotlin._base.BaseAppModule
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfilePublic
import me.fenveto.core_selsatra.kotlin.directory.ui.PresenterFullDirectory
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteView
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteUpdate
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterScanQr
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfileQr
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfilePrivate
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterBookmarkList
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteList
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNearMeList
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNearMe
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterMembers
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ServiceDirectory
import me.fenveto.core_selsatra.kotlin.qr.data_qr.ServiceQr
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ServiceSettings
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterQrTab
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterCards
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterMemberQrCard
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterMyCard
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterSettingsMenu
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterChangePassword
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterNotification
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterWhatNew
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select.PresenterUpdateLineSelect
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list.PresenterUpdate
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterMembersBlocked
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterCatPostsList
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionUpdate
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionReply
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionReplyList
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionView
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterCommunityList
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterLoginHL
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterStartHL
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterPostView
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterPostsList
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ServiceChat
import me.fenveto.core_selsatra.kotlin.chat.ui.PresenterChatTab
import me.fenveto.core_selsatra.feature.chat.fragments.PresenterChatDialog
import me.fenveto.core_selsatra.feature.chat.activities.PresenterChatMessage
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ServiceAnalytics
import me.fenveto.core_selsatra.kotlin.common.data_common.ServiceCommon
import me.fenveto.core_selsatra.kotlin.other.data_other.ServiceOther
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterWelcome
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterLogin
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterLoginDeepLink
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterRestorePassword
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterSignUpOne
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterSignUpSecond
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
    /**
     * Returns the component's single RxBus. DaggerAppComponent wraps the provider behind this
     * accessor with single, so every call on one component, and every bus an inject overload
     * assigns, is the same object. A second component built from another BaseAppModule has a bus
     * of its own.
     */
    fun rxBus(): RxBus
    /**
     * Follows the same sharing rule as rxBus, but for the BaseRxBusRoot, which is a separate
     * object made by its own module method. Apart from this accessor, only the presenter overloads
     * hand it out; no Service overload receives it.
     */
    fun rxBusRoot(): BaseRxBusRoot
    /**
     * The first call builds the whole chain behind the DataManager: OkHttpClient, then Retrofit
     * from that client, then the DataManager from that Retrofit. Later calls return the same
     * DataManager.
     */
    fun dataManager(): DataManager

    /**
     * Each overload that takes a Service type sets only its rxBus field, with two exceptions:
     * ServiceAnalytics also gets the Context, and ServiceMembers also gets the DbHelper.
     */
    fun inject(x: ServiceLiveEvent)
    fun inject(x: ServiceEvents)
    fun inject(x: ServiceEventsOld)
    fun inject(x: ServiceSchedule)
    fun inject(x: ServiceResources)
    /**
     * Overloads for the Presenter-prefixed classes and for ForumAddPostPresenter all run
     * injectBasePresenter in DaggerAppComponent, which sets the four BasePresenter fields. A new
     * class needs a line here and an override there, or the final implementing class no longer
     * compiles.
     */
    fun inject(x: PresenterEventsList)
    fun inject(x: PresenterAgendaList)
    fun inject(x: PresenterAgendaResource)
    fun inject(x: PresenterEventFilesList)
    fun inject(x: PresenterEventLinksList)
    fun inject(x: PresenterEventPartnerList)
    fun inject(x: PresenterEventSpeakerList)
    fun inject(x: PresenterPartnerPublic)
    fun inject(x: PresenterEventPublicTab)
    fun inject(x: PresenterSpeakerView)
    fun inject(x: PresenterSpeakerPastAgenda)
    fun inject(x: PresenterAgendaView)
    fun inject(x: PresenterLiveEvent)
    fun inject(x: PresenterSchedule)
    fun inject(x: PresenterScheduleCalendar)
    fun inject(x: PresenterScheduleParent)
    fun inject(x: PresenterResCategory)
    fun inject(x: PresenterResources)
    /**
     * EventsPublicGeneralPresenter and EventsPublicGeneralUsersPresenter are the presenters not
     * passed through injectBasePresenter. Their overloads create a MembersInjector from the same
     * four providers instead.
     */
    fun inject(x: EventsPublicGeneralPresenter)
    fun inject(x: EventsPublicGeneralUsersPresenter)
    fun inject(x: ServiceQr)
    fun inject(x: PresenterCommonSelect)
    fun inject(x: PresenterReplies)
    fun inject(x: PresenterShareGroupList)
    fun inject(x: PresenterShareUsersList)
    fun inject(x: PresenterDirectory)
    fun inject(x: ForumAddPostPresenter)
    fun inject(x: PresenterForumEditPost)
    fun inject(x: PresenterDiscussionList)
    fun inject(x: PresenterMain)
    fun inject(x: PresenterSplash)
    /**
     * This messaging service receives only the DataManager provider, through its own
     * MembersInjector. It gets neither bus nor context from the component.
     */
    fun inject(x: SelsatraFirebaseMessagingService)
    fun inject(x: ServiceConfig)
    fun inject(x: ServiceSettings)
    fun inject(x: PresenterQrTab)
    fun inject(x: PresenterCards)
    fun inject(x: PresenterMemberQrCard)
    fun inject(x: PresenterMyCard)
    fun inject(x: PresenterSettingsMenu)
    fun inject(x: PresenterChangePassword)
    fun inject(x: PresenterNotification)
    fun inject(x: PresenterWhatNew)
    fun inject(x: PresenterUpdateLineSelect)
    fun inject(x: PresenterUpdate)
    fun inject(x: PresenterMembersBlocked)
    fun inject(x: ServiceChat)
    fun inject(x: PresenterChatTab)
    fun inject(x: PresenterChatDialog)
    fun inject(x: PresenterChatMessage)
    /**
     * Besides the bus, this service receives the Context. That Context is the same single object
     * the presenters are given.
     */
    fun inject(x: ServiceAnalytics)
    /**
     * AnalyticsEvents is filled by calling its own inject method with the DataManager rather than
     * by field assignment, so whatever that method does runs again on every call of this overload.
     */
    fun inject(x: AnalyticsEvents)
    fun inject(x: ServiceCommon)
    fun inject(x: ServiceOther)
    fun inject(x: PresenterWelcome)
    fun inject(x: PresenterLogin)
    fun inject(x: PresenterLoginDeepLink)
    fun inject(x: PresenterRestorePassword)
    fun inject(x: PresenterSignUpOne)
    fun inject(x: PresenterSignUpSecond)
    fun inject(x: ServiceForum)
    fun inject(x: ServiceHL)
    /**
     * Besides the bus, ServiceMembers gets the DbHelper, and no other overload or accessor hands
     * the DbHelper out.
     */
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
    fun inject(x: PresenterNoteUpdate)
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
    fun inject(x: PresenterPostsList)
    fun inject(x: PresenterPostView)
    fun inject(x: PresenterStartHL)
    fun inject(x: PresenterLoginHL)
    fun inject(x: PresenterCommunityList)
    fun inject(x: PresenterDiscussionView)
    fun inject(x: PresenterDiscussionReplyList)
    fun inject(x: PresenterDiscussionReply)
    fun inject(x: PresenterDiscussionUpdate)
    fun inject(x: PresenterCatPostsList)
    /**
     * The overload is chosen by the static type at the call site. An object whose static type is a
     * subclass of a listed class lands in the parent's overload and gets only the fields that
     * overload sets. A type with no matching overload at all does not compile.
     */
    fun inject(x: PresenterProfilePublic)
}
