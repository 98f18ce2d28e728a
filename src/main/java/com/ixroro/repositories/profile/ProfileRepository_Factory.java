/*
 * Supplies ProfileRepository objects that combine local preferences, through PrefManager, with the
 * remote UserApi. get() resolves both providers and passes them to newInstance, which builds a new
 * repository on each call. The product of this factory can feed the ProfileRepository provider of
 * ModifyProfileUseCase_Factory.
 */
package com.ixroro.repositories.profile;

import com.ixroro.network.user.UserApi;
import com.ixroro.persistence.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<UserApi> userApiProvider;

  public ProfileRepository_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<UserApi> userApiProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public ProfileRepository get() {
    // PrefManager is requested first and UserApi second, each once per call.
    return newInstance(prefManagerProvider.get(), userApiProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<PrefManager> prefManagerProvider,
      Provider<UserApi> userApiProvider) {
    return new ProfileRepository_Factory(prefManagerProvider, userApiProvider);
  }

  public static ProfileRepository newInstance(PrefManager prefManager, UserApi userApi) {
    return new ProfileRepository(prefManager, userApi);
  }
}
