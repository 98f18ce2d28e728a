/*
 * Dagger factory that builds a new UserSessionRepository on each get() from a SessionsApi and a
 * UserSessionQueries taken from its providers.
 */
package com.ixroro.repositories.session;

import com.ixroro.network.schedule.SessionsApi;
import com.ixroro.persistence.UserSessionQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionRepository_Factory implements Factory<UserSessionRepository> {
  private final Provider<SessionsApi> sessionsApiProvider;

  private final Provider<UserSessionQueries> userSessionQueriesProvider;

  public UserSessionRepository_Factory(Provider<SessionsApi> sessionsApiProvider,
      Provider<UserSessionQueries> userSessionQueriesProvider) {
    this.sessionsApiProvider = sessionsApiProvider;
    this.userSessionQueriesProvider = userSessionQueriesProvider;
  }

  @Override
  public UserSessionRepository get() {
    // The API provider runs first. If it throws, the queries provider is never called and nothing
    // is built.
    return newInstance(sessionsApiProvider.get(), userSessionQueriesProvider.get());
  }

  public static UserSessionRepository_Factory create(Provider<SessionsApi> sessionsApiProvider,
      Provider<UserSessionQueries> userSessionQueriesProvider) {
    return new UserSessionRepository_Factory(sessionsApiProvider, userSessionQueriesProvider);
  }

  /**
   * Builds the repository directly from resolved values, without using the providers.
   */
  public static UserSessionRepository newInstance(SessionsApi sessionsApi,
      UserSessionQueries userSessionQueries) {
    return new UserSessionRepository(sessionsApi, userSessionQueries);
  }
}
