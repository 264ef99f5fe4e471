/*
 * Implements AppComponent by creating each BaseAppModule binding lazily, at most once per
 * component, and handing those shared objects to the accessors and inject overloads. A component
 * is made through builder(): baseAppModule must be set before build(), and the private constructor
 * wraps each module method in a DoubleCheck provider. Context, RxBus, BaseRxBusRoot, DbHelper and
 * OkHttpClient come straight from the module. Retrofit is built from the OkHttpClient and the
 * DataManager from the Retrofit, so the first DataManager request creates all three. Inject
 * overloads either assign fields directly or delegate to injectBasePresenter or to a
 * MembersInjector.
 */
package me.fenveto.core;

import me.fenveto.core_selsatra.kotlin.common.ui.PresenterCommonSelect;
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterReplies;
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterShareGroupList;
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterShareUsersList;
import me.fenveto.core_selsatra.kotlin.directory.ui.PresenterDirectory;
import me.fenveto.core_selsatra.kotlin.forum.ui.ForumAddPostPresenter;
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterForumEditPost;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionList;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterMain;
import me.fenveto.core_selsatra.feature.utils.SelsatraFirebaseMessagingService;
import me.fenveto.core_selsatra.feature.utils.SelsatraFirebaseMessagingService_MembersInjector;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterSplash;
import me.fenveto.core_selsatra.kotlin.config.data_config.ServiceConfig;
import android.content.Context;

import com.selsatra.module.utils._base.BaseRxBusRoot;
import com.selsatra.module.utils._base.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.fenveto.core_selsatra.base.BasePresenter;
import me.fenveto.core_selsatra.base.BasePresenter_MembersInjector;
import me.fenveto.core_selsatra.data.DataManager;
import me.fenveto.core_selsatra.data.local.db.DbHelper;
import me.fenveto.core_selsatra.kotlin._base.BaseAppModule;
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ServiceLiveEvent;
import me.fenveto.core_selsatra.kotlin.events.data_events.ServiceEvents;
import me.fenveto.core_selsatra.kotlin.events.data_events.ServiceEventsOld;
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ServiceSchedule;
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ServiceResources;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventsList;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterAgendaList;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterAgendaResource;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventFilesList;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventLinksList;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventPartnerList;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventSpeakerList;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterPartnerPublic;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterEventPublicTab;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterSpeakerView;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterSpeakerPastAgenda;
import me.fenveto.core_selsatra.kotlin.events.ui.PresenterAgendaView;
import me.fenveto.core_selsatra.kotlin.live_event.ui.PresenterLiveEvent;
import me.fenveto.core_selsatra.kotlin.schedule.ui.PresenterSchedule;
import me.fenveto.core_selsatra.kotlin.schedule.ui.PresenterScheduleCalendar;
import me.fenveto.core_selsatra.kotlin.schedule.ui.PresenterScheduleParent;
import me.fenveto.core_selsatra.kotlin.resources.ui.PresenterResCategory;
import me.fenveto.core_selsatra.kotlin.resources.ui.PresenterResources;
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralPresenter;
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralUsersPresenter;
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralPresenter_MembersInjector;
import me.fenveto.core_selsatra.feature.events.presenters.EventsPublicGeneralUsersPresenter_MembersInjector;
import me.fenveto.core_selsatra.kotlin.qr.data_qr.ServiceQr;
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ServiceSettings;
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterQrTab;
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterCards;
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterMemberQrCard;
import me.fenveto.core_selsatra.kotlin.qr.ui.PresenterMyCard;
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterSettingsMenu;
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterChangePassword;
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterNotification;
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterWhatNew;
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.select.PresenterUpdateLineSelect;
import me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list.PresenterUpdate;
import me.fenveto.core_selsatra.kotlin.settings.ui.PresenterMembersBlocked;
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ServiceChat;
import me.fenveto.core_selsatra.kotlin.chat.ui.PresenterChatTab;
import me.fenveto.core_selsatra.feature.chat.fragments.PresenterChatDialog;
import me.fenveto.core_selsatra.feature.chat.activities.PresenterChatMessage;
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents;
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ServiceAnalytics;
import me.fenveto.core_selsatra.kotlin.common.data_common.ServiceCommon;
import me.fenveto.core_selsatra.kotlin.other.data_other.ServiceOther;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterWelcome;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterLogin;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterLoginDeepLink;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterRestorePassword;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterSignUpOne;
import me.fenveto.core_selsatra.kotlin.other.ui.PresenterSignUpSecond;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ServiceForum;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ServiceHL;
import me.fenveto.core_selsatra.kotlin.members.data_members.ServiceMembers;
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ServiceDirectory;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterMembers;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNearMe;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNearMeList;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteList;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterBookmarkList;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfilePrivate;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfileQr;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterScanQr;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteView;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterNoteUpdate;
import me.fenveto.core_selsatra.kotlin.directory.ui.PresenterFullDirectory;
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterPostsList;
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterPostView;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterStartHL;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterLoginHL;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterCommunityList;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionView;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionReplyList;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionReply;
import me.fenveto.core_selsatra.kotlin.hl.ui.PresenterDiscussionUpdate;
import me.fenveto.core_selsatra.kotlin.forum.ui.PresenterCatPostsList;
import me.fenveto.core_selsatra.kotlin.members.ui.PresenterProfilePublic;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterCommonUserList;
import me.fenveto.core_selsatra.kotlin.common.ui.PresenterShareTab;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterNewsList;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterNewsView;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterPollView;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterRssList;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterRssView;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterUpdateNewsTab;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterUpdateNewsVideo;
import me.fenveto.core_selsatra.kotlin.news.ui.PresenterInappropriate;
import me.fenveto.core_selsatra.kotlin.news.data_news.ServiceNews;

/**
 * AppComponent in the form Dagger generates (its processor is not run here): one object of each
 * binding of BaseAppModule, and one inject method per class, on one line each.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is final and assigned once in the constructor. Each one builds its object
   * on the first get() and returns that same object afterwards, so the component owns one instance
   * per binding.
   */
  private final Provider<Context> provideContextProvider;

  private final Provider<RxBus> provideRxBusProvider;

  private final Provider<BaseRxBusRoot> provideRxBusRootProvider;

  /**
   * Only the ServiceMembers overload reads this provider, and no accessor exposes the DbHelper.
   * provideDbHelper therefore runs only once that overload is first called.
   */
  private final Provider<DbHelper> provideDbHelperProvider;

  /**
   * Only the Retrofit provider's lambda reads this provider. The client is therefore created as
   * part of the first Retrofit or DataManager request, never on its own.
   */
  private final Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Only the DataManager provider's lambda reads this provider, so Retrofit is built only on the
   * way to the first DataManager.
   */
  private final Provider<Retrofit> provideRetrofitProvider;

  /**
   * Shared by the dataManager() accessor, injectBasePresenter, the AnalyticsEvents overload and
   * the three MembersInjector overloads, so all of them see one DataManager.
   */
  private final Provider<DataManager> provideDataManagerProvider;

  /**
   * The constructor is private, so components come only from Builder.build(), which has already
   * rejected a null module. The method references below evaluate baseAppModule right here, so a
   * null module would throw during construction rather than on first use.
   */
  private DaggerAppComponent(BaseAppModule baseAppModule) {
    // No module method runs while the component is being constructed. Each line only stores a
    // provider, and the module call happens on that provider's first get().
    this.provideContextProvider = single(baseAppModule::provideContext);
    this.provideRxBusProvider = single(baseAppModule::provideRxBus);
    this.provideRxBusRootProvider = single(baseAppModule::provideRxBusRoot);
    this.provideDbHelperProvider = single(baseAppModule::provideDbHelper);
    this.provideOkHttpClientProvider = single(baseAppModule::provideOkHttpClient);
    // This lambda reads provideOkHttpClientProvider by simple name, and Java allows that only
    // after the final field is definitely assigned. This line must therefore stay below the
    // OkHttpClient line, and the next line depends on this one in the same way. Example: the first
    // get() here calls provideOkHttpClient() once, passes that client to provideRetrofit, and
    // caches the Retrofit. A later get() returns the cached Retrofit without calling either module
    // method.
    this.provideRetrofitProvider = single(() -> baseAppModule.provideRetrofit(provideOkHttpClientProvider.get()));
    // Trace of the first dataManager() call: this get() runs the lambda, which asks the Retrofit
    // provider, which asks the OkHttpClient provider. The module then runs provideOkHttpClient,
    // provideRetrofit and provideDataManager in that order. If one of them throws, the steps that
    // finished stay cached and nothing is stored for the failed step, so the next get() retries
    // from there.
    this.provideDataManagerProvider = single(() -> baseAppModule.provideDataManager(provideRetrofitProvider.get()));
  }

  /**
   * DoubleCheck.provider caches the first result under double-checked locking. Two threads calling
   * get() at the same moment therefore still end up with one instance.
   */
  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * Returns a fresh Builder on each call. Each component built from it has its own set of single
   * objects, so two components never share a bus or a DataManager.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public RxBus rxBus() {
    // The bus returned here is the same object the Service overloads and presenters hold.
    return provideRxBusProvider.get();
  }

  @Override
  public BaseRxBusRoot rxBusRoot() {
    return provideRxBusRootProvider.get();
  }

  @Override
  public DataManager dataManager() {
    // The first call may create the OkHttpClient, Retrofit and DataManager in turn; after that the
    // call only reads the cached object.
    return provideDataManagerProvider.get();
  }

  /**
   * Service overloads assign the shared bus straight into the field. Calling inject twice on one
   * object just writes the same instance again, and the component never clears the field.
   */
  @Override public void inject(ServiceLiveEvent x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceEvents x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceEventsOld x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceSchedule x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceResources x) { x.rxBus = provideRxBusProvider.get(); }
  /**
   * The body is the same for every presenter type, because the BasePresenter<?> parameter of
   * injectBasePresenter accepts any subclass. Only the per-type signature comes from AppComponent.
   */
  @Override public void inject(PresenterEventsList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterAgendaList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterAgendaResource x) { injectBasePresenter(x); }
  @Override public void inject(PresenterEventFilesList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterEventLinksList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterEventPartnerList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterEventSpeakerList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterPartnerPublic x) { injectBasePresenter(x); }
  @Override public void inject(PresenterEventPublicTab x) { injectBasePresenter(x); }
  @Override public void inject(PresenterSpeakerView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterSpeakerPastAgenda x) { injectBasePresenter(x); }
  @Override public void inject(PresenterAgendaView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterLiveEvent x) { injectBasePresenter(x); }
  @Override public void inject(PresenterSchedule x) { injectBasePresenter(x); }
  @Override public void inject(PresenterScheduleCalendar x) { injectBasePresenter(x); }
  @Override public void inject(PresenterScheduleParent x) { injectBasePresenter(x); }
  @Override public void inject(PresenterResCategory x) { injectBasePresenter(x); }
  @Override public void inject(PresenterResources x) { injectBasePresenter(x); }
  /**
   * Creates a new MembersInjector on every call and passes the providers themselves, not their
   * objects, in the order rxBus, rxBusRoot, dataManager, context, which matches the order
   * injectBasePresenter sets its fields.
   */
  @Override public void inject(EventsPublicGeneralPresenter x) { EventsPublicGeneralPresenter_MembersInjector.create(provideRxBusProvider, provideRxBusRootProvider, provideDataManagerProvider, provideContextProvider).injectMembers(x); }
  @Override public void inject(EventsPublicGeneralUsersPresenter x) { EventsPublicGeneralUsersPresenter_MembersInjector.create(provideRxBusProvider, provideRxBusRootProvider, provideDataManagerProvider, provideContextProvider).injectMembers(x); }
  @Override public void inject(ServiceQr x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(PresenterCommonSelect x) { injectBasePresenter(x); }
  @Override public void inject(PresenterReplies x) { injectBasePresenter(x); }
  @Override public void inject(PresenterShareGroupList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterShareUsersList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterDirectory x) { injectBasePresenter(x); }
  @Override public void inject(ForumAddPostPresenter x) { injectBasePresenter(x); }
  @Override public void inject(PresenterForumEditPost x) { injectBasePresenter(x); }
  @Override public void inject(PresenterDiscussionList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterMain x) { injectBasePresenter(x); }
  /**
   * Like the EventsPublicGeneral overloads, this creates a new MembersInjector per call, but here
   * with only the DataManager provider.
   */
  @Override public void inject(SelsatraFirebaseMessagingService x) { SelsatraFirebaseMessagingService_MembersInjector.create(provideDataManagerProvider).injectMembers(x); }
  @Override public void inject(PresenterSplash x) { injectBasePresenter(x); }
  @Override public void inject(ServiceConfig x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceSettings x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(PresenterQrTab x) { injectBasePresenter(x); }
  @Override public void inject(PresenterCards x) { injectBasePresenter(x); }
  @Override public void inject(PresenterMemberQrCard x) { injectBasePresenter(x); }
  @Override public void inject(PresenterMyCard x) { injectBasePresenter(x); }
  @Override public void inject(PresenterSettingsMenu x) { injectBasePresenter(x); }
  @Override public void inject(PresenterChangePassword x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNotification x) { injectBasePresenter(x); }
  @Override public void inject(PresenterWhatNew x) { injectBasePresenter(x); }
  @Override public void inject(PresenterUpdateLineSelect x) { injectBasePresenter(x); }
  @Override public void inject(PresenterUpdate x) { injectBasePresenter(x); }
  @Override public void inject(PresenterMembersBlocked x) { injectBasePresenter(x); }
  @Override public void inject(ServiceChat x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(PresenterChatTab x) { injectBasePresenter(x); }
  @Override public void inject(PresenterChatDialog x) { injectBasePresenter(x); }
  @Override public void inject(PresenterChatMessage x) { injectBasePresenter(x); }
  /**
   * Reads two providers. The Context assigned here is the same cached object that
   * injectBasePresenter gives presenters.
   */
  @Override public void inject(ServiceAnalytics x) { x.rxBus = provideRxBusProvider.get(); x.context = provideContextProvider.get(); }
  /**
   * Passes the DataManager object, not its provider, to the target's own inject method. The first
   * call here may therefore create the whole network chain.
   */
  @Override public void inject(AnalyticsEvents x) { x.inject(provideDataManagerProvider.get()); }
  @Override public void inject(ServiceCommon x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceOther x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(PresenterWelcome x) { injectBasePresenter(x); }
  @Override public void inject(PresenterLogin x) { injectBasePresenter(x); }
  @Override public void inject(PresenterLoginDeepLink x) { injectBasePresenter(x); }
  @Override public void inject(PresenterRestorePassword x) { injectBasePresenter(x); }
  @Override public void inject(PresenterSignUpOne x) { injectBasePresenter(x); }
  @Override public void inject(PresenterSignUpSecond x) { injectBasePresenter(x); }
  @Override public void inject(ServiceForum x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceHL x) { x.rxBus = provideRxBusProvider.get(); }
  /**
   * Only overload that reads provideDbHelperProvider, so the first ServiceMembers injection is
   * where provideDbHelper runs.
   */
  @Override public void inject(ServiceMembers x) { x.rxBus = provideRxBusProvider.get(); x.dbHelper = provideDbHelperProvider.get(); }
  @Override public void inject(ServiceDirectory x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(PresenterMembers x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNearMe x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNearMeList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNoteList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterBookmarkList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterProfilePrivate x) { injectBasePresenter(x); }
  @Override public void inject(PresenterProfileQr x) { injectBasePresenter(x); }
  @Override public void inject(PresenterScanQr x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNoteView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterFullDirectory x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNoteUpdate x) { injectBasePresenter(x); }
  @Override public void inject(PresenterCommonUserList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterShareTab x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNewsList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterNewsView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterPollView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterRssList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterRssView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterUpdateNewsTab x) { injectBasePresenter(x); }
  @Override public void inject(PresenterUpdateNewsVideo x) { injectBasePresenter(x); }
  @Override public void inject(PresenterInappropriate x) { injectBasePresenter(x); }
  @Override public void inject(ServiceNews x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(PresenterPostsList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterPostView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterStartHL x) { injectBasePresenter(x); }
  @Override public void inject(PresenterLoginHL x) { injectBasePresenter(x); }
  @Override public void inject(PresenterCommunityList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterDiscussionView x) { injectBasePresenter(x); }
  @Override public void inject(PresenterDiscussionReplyList x) { injectBasePresenter(x); }
  @Override public void inject(PresenterDiscussionReply x) { injectBasePresenter(x); }
  @Override public void inject(PresenterDiscussionUpdate x) { injectBasePresenter(x); }
  @Override public void inject(PresenterCatPostsList x) { injectBasePresenter(x); }
  /**
   * Each abstract method of AppComponent needs an override in this final class, so an overload
   * added there must also be added here.
   */
  @Override public void inject(PresenterProfilePublic x) { injectBasePresenter(x); }

  /**
   * Sets the four BasePresenter fields in the order bus, root bus, data manager, context. The
   * DataManager get() comes third, so if creating the chain throws, the bus and root bus are
   * already set while the data manager and context are not.
   */
  private void injectBasePresenter(BasePresenter<?> instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectRxBusRoot(instance, provideRxBusRootProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
  }

  /**
   * Holds the one required module until build(). build() can be called more than once, and each
   * call makes a new component with its own instances from the same module object.
   */
  public static final class Builder {
    private BaseAppModule baseAppModule;

    private Builder() {
    }

    public Builder baseAppModule(BaseAppModule baseAppModule) {
      // A null module throws at once through checkNotNull. Calling this method again replaces the
      // module, and it returns this so calls can be chained.
      this.baseAppModule = Preconditions.checkNotNull(baseAppModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when baseAppModule was never set, so no component exists
      // without its module.
      Preconditions.checkBuilderRequirement(baseAppModule, BaseAppModule.class);
      return new DaggerAppComponent(baseAppModule);
    }
  }
}
