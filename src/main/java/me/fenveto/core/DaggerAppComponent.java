package me.fenveto.core;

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
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents;
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.ServiceAnalytics;
import me.fenveto.core_selsatra.kotlin.common.data_common.ServiceCommon;
import me.fenveto.core_selsatra.kotlin.other.data_other.ServiceOther;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ServiceForum;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ServiceHL;
import me.fenveto.core_selsatra.kotlin.members.data_members.ServiceMembers;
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
  private final Provider<Context> provideContextProvider;

  private final Provider<RxBus> provideRxBusProvider;

  private final Provider<BaseRxBusRoot> provideRxBusRootProvider;

  private final Provider<DbHelper> provideDbHelperProvider;

  private final Provider<OkHttpClient> provideOkHttpClientProvider;

  private final Provider<Retrofit> provideRetrofitProvider;

  private final Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(BaseAppModule baseAppModule) {
    this.provideContextProvider = single(baseAppModule::provideContext);
    this.provideRxBusProvider = single(baseAppModule::provideRxBus);
    this.provideRxBusRootProvider = single(baseAppModule::provideRxBusRoot);
    this.provideDbHelperProvider = single(baseAppModule::provideDbHelper);
    this.provideOkHttpClientProvider = single(baseAppModule::provideOkHttpClient);
    this.provideRetrofitProvider = single(() -> baseAppModule.provideRetrofit(provideOkHttpClientProvider.get()));
    this.provideDataManagerProvider = single(() -> baseAppModule.provideDataManager(provideRetrofitProvider.get()));
  }

  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  @Override
  public BaseRxBusRoot rxBusRoot() {
    return provideRxBusRootProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return provideDataManagerProvider.get();
  }

  @Override public void inject(ServiceLiveEvent x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceAnalytics x) { x.rxBus = provideRxBusProvider.get(); x.context = provideContextProvider.get(); }
  @Override public void inject(AnalyticsEvents x) { x.inject(provideDataManagerProvider.get()); }
  @Override public void inject(ServiceCommon x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceOther x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceForum x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceHL x) { x.rxBus = provideRxBusProvider.get(); }
  @Override public void inject(ServiceMembers x) { x.rxBus = provideRxBusProvider.get(); x.dbHelper = provideDbHelperProvider.get(); }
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

  private void injectBasePresenter(BasePresenter<?> instance) {
    BasePresenter_MembersInjector.injectMRxBus(instance, provideRxBusProvider.get());
    BasePresenter_MembersInjector.injectRxBusRoot(instance, provideRxBusRootProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
  }

  public static final class Builder {
    private BaseAppModule baseAppModule;

    private Builder() {
    }

    public Builder baseAppModule(BaseAppModule baseAppModule) {
      this.baseAppModule = Preconditions.checkNotNull(baseAppModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(baseAppModule, BaseAppModule.class);
      return new DaggerAppComponent(baseAppModule);
    }
  }
}
