/*
 * Builds a UserRepository from a UserApi and a UserQueries. get asks each of the two providers for
 * a value on every call and passes both to newInstance. Any reuse of those objects between calls
 * comes from the providers, not from this factory.
 */
package com.ixroro.repositories.user;

import com.ixroro.network.user.UserApi;
import com.ixroro.persistence.UserQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<UserQueries> userQueriesProvider;

  public UserRepository_Factory(Provider<UserApi> userApiProvider,
      Provider<UserQueries> userQueriesProvider) {
    this.userApiProvider = userApiProvider;
    this.userQueriesProvider = userQueriesProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(userApiProvider.get(), userQueriesProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserApi> userApiProvider,
      Provider<UserQueries> userQueriesProvider) {
    return new UserRepository_Factory(userApiProvider, userQueriesProvider);
  }

  public static UserRepository newInstance(UserApi userApi, UserQueries userQueries) {
    return new UserRepository(userApi, userQueries);
  }
}
