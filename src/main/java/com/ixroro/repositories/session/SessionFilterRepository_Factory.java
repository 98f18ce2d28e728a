/*
 * Builds SessionFilterRepository around a SessionFilterQueries provider. create stores the
 * provider, get obtains a queries object on each call, and newInstance hands it to the
 * constructor.
 */
package com.ixroro.repositories.session;

import com.ixroro.persistence.SessionFilterQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFilterRepository_Factory implements Factory<SessionFilterRepository> {
  private final Provider<SessionFilterQueries> sessionFilterQueriesProvider;

  public SessionFilterRepository_Factory(Provider<SessionFilterQueries> sessionFilterQueriesProvider) {
    this.sessionFilterQueriesProvider = sessionFilterQueriesProvider;
  }

  @Override
  public SessionFilterRepository get() {
    // The provider is consulted only here, so the queries object is not needed until a repository
    // is requested.
    return newInstance(sessionFilterQueriesProvider.get());
  }

  public static SessionFilterRepository_Factory create(Provider<SessionFilterQueries> sessionFilterQueriesProvider) {
    return new SessionFilterRepository_Factory(sessionFilterQueriesProvider);
  }

  public static SessionFilterRepository newInstance(SessionFilterQueries sessionFilterQueries) {
    return new SessionFilterRepository(sessionFilterQueries);
  }
}
