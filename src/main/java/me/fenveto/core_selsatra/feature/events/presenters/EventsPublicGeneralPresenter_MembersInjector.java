/*
 * Dagger members injector for EventsPublicGeneralPresenter. It keeps one Provider per dependency.
 * When asked to inject a presenter, it takes a value from each Provider and passes it to the
 * matching BasePresenter_MembersInjector setter.
 */
package me.fenveto.core_selsatra.feature.events.presenters;

import android.content.Context;

import com.selsatra.module.utils._base.BaseRxBusRoot;
import com.selsatra.module.utils._base.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.fenveto.core_selsatra.base.BasePresenter_MembersInjector;
import me.fenveto.core_selsatra.data.DataManager;

public final class EventsPublicGeneralPresenter_MembersInjector implements MembersInjector<EventsPublicGeneralPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<BaseRxBusRoot> rxBusRootProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Only stores the providers. No value is fetched until injectMembers runs.
   */
  public EventsPublicGeneralPresenter_MembersInjector(Provider<RxBus> mRxBusProvider,
      Provider<BaseRxBusRoot> rxBusRootProvider, Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.rxBusRootProvider = rxBusRootProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it forwards the four providers
   * unchanged.
   */
  public static MembersInjector<EventsPublicGeneralPresenter> create(
      Provider<RxBus> mRxBusProvider, Provider<BaseRxBusRoot> rxBusRootProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    return new EventsPublicGeneralPresenter_MembersInjector(mRxBusProvider, rxBusRootProvider, mDataManagerProvider,
        mContextProvider);
  }

  @Override
  public void injectMembers(EventsPublicGeneralPresenter instance) {
    // Each get() asks its Provider at injection time, so the providers decide whether a value is
    // shared or new. The order is the bus, the root bus, the data manager and then the context.
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectRxBusRoot(instance, rxBusRootProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
