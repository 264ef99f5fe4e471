/*
 * Dagger members injector for the messaging service. injectMembers takes one DataManager from its
 * provider and writes it into the service's protected mDataManager field through the static
 * injectMDataManager. Direct access to that protected field works because this class is in the
 * same package as the service.
 */
package me.fenveto.core_selsatra.feature.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.fenveto.core_selsatra.data.DataManager;

public final class SelsatraFirebaseMessagingService_MembersInjector implements MembersInjector<SelsatraFirebaseMessagingService> {
  private final Provider<DataManager> mDataManagerProvider;

  public SelsatraFirebaseMessagingService_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SelsatraFirebaseMessagingService> create(
      Provider<DataManager> mDataManagerProvider) {
    return new SelsatraFirebaseMessagingService_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SelsatraFirebaseMessagingService instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * Injects the given member with the given value.
   */
  public static void injectMDataManager(SelsatraFirebaseMessagingService instance,
      DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
