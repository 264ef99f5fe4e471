/*
 * Fills the four @Inject fields of a BasePresenter (the two buses, the data manager and the
 * context) from Dagger providers. A caller builds it with create or the constructor and then hands
 * each presenter to injectMembers, which asks every provider for a value and stores it through the
 * static inject methods. Those methods assign the public fields directly, so they also work on a
 * presenter that never passes through injectMembers.
 */
package me.fenveto.core_selsatra.base;

import android.content.Context;

import com.selsatra.module.utils._base.BaseRxBusRoot;
import com.selsatra.module.utils._base.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.fenveto.core_selsatra.data.DataManager;

public final class BasePresenter_MembersInjector<V extends BaseMvpView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<RxBus> mRxBusProvider;

  private final Provider<BaseRxBusRoot> rxBusRootProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Context> mContextProvider;

  /**
   * The providers are kept, not their values, so each injectMembers call asks for fresh values;
   * whether presenters share one object depends on each provider's scope.
   */
  public BasePresenter_MembersInjector(Provider<RxBus> mRxBusProvider,
      Provider<BaseRxBusRoot> rxBusRootProvider, Provider<DataManager> mDataManagerProvider,
      Provider<Context> mContextProvider) {
    this.mRxBusProvider = mRxBusProvider;
    this.rxBusRootProvider = rxBusRootProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static <V extends BaseMvpView> MembersInjector<BasePresenter<V>> create(
      Provider<RxBus> mRxBusProvider, Provider<BaseRxBusRoot> rxBusRootProvider,
      Provider<DataManager> mDataManagerProvider, Provider<Context> mContextProvider) {
    return new BasePresenter_MembersInjector<V>(mRxBusProvider, rxBusRootProvider, mDataManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Fields are set in this order, so if a provider throws, the fields after it stay null.
    injectMRxBus(instance, mRxBusProvider.get());
    injectRxBusRoot(instance, rxBusRootProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static <V extends BaseMvpView> void injectMRxBus(BasePresenter<V> instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }

  public static <V extends BaseMvpView> void injectRxBusRoot(BasePresenter<V> instance, BaseRxBusRoot rxBusRoot) {
    instance.rxBusRoot = rxBusRoot;
  }

  public static <V extends BaseMvpView> void injectMDataManager(BasePresenter<V> instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }

  public static <V extends BaseMvpView> void injectMContext(BasePresenter<V> instance, Context mContext) {
    instance.mContext = mContext;
  }
}
