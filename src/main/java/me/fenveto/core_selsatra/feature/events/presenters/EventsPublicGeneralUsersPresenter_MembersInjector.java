/*
 * Dagger members injector for EventsPublicGeneralUsersPresenter. It holds providers for the bus,
 * the root bus, the data manager and the context. On injection it takes one value from each
 * provider and passes it to the matching BasePresenter_MembersInjector setter. The presenter's own
 * eventId comes through its constructor, not through this injector.
 */
package me.fenveto.core_selsatra.feature.events.presenters;

import android.content.Context;

import com.selsatra.module.utils._base.BaseRxBusRoot;
import com.selsatra.module.utils._base.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.fenveto.core_selsatra.base.BasePresenter_MembersInjector;
import me.fenveto.core_selsatra.data.DataManager;

public final class EventsPublicGeneralUsersPresenter_MembersInjector implements MembersInjector<EventsPublicGeneralUsersPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<BaseRxBusRoot> rxBusRootProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Only keeps the providers. Nothing is resolved until injectMembers runs.
   */
  public EventsPublicGeneralUsersPresenter_MembersInjector(Provider<RxBus> mRxBusProvider,
      Provider<BaseRxBusRoot> rxBusRootProvider, Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.rxBusRootProvider = rxBusRootProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Static factory that forwards the four providers to the constructor unchanged.
   */
  public static MembersInjector<EventsPublicGeneralUsersPresenter> create(
      Provider<RxBus> mRxBusProvider, Provider<BaseRxBusRoot> rxBusRootProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    return new EventsPublicGeneralUsersPresenter_MembersInjector(mRxBusProvider, rxBusRootProvider, mDataManagerProvider,
        mContextProvider);
  }

  @Override
  public void injectMembers(EventsPublicGeneralUsersPresenter instance) {
    // Each get() is called once per injected instance, so the providers decide whether presenters
    // share a value. The order is the bus, the root bus, the data manager and then the context.
    BasePresenter_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    BasePresenter_MembersInjector.injectRxBusRoot(instance, rxBusRootProvider.get());
    BasePresenter_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
  }
}
