/*
 * Builds SessionTypeRepository around a SessionTypeQueries provider. create stores the provider,
 * get obtains a queries object on each call, and newInstance constructs the repository from it.
 */
package com.ixroro.repositories.session;

import com.ixroro.persistence.SessionTypeQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTypeRepository_Factory implements Factory<SessionTypeRepository> {
  private final Provider<SessionTypeQueries> sessionTypeQueriesProvider;

  public SessionTypeRepository_Factory(Provider<SessionTypeQueries> sessionTypeQueriesProvider) {
    this.sessionTypeQueriesProvider = sessionTypeQueriesProvider;
  }

  @Override
  public SessionTypeRepository get() {
    // Nothing is cached, so each call yields a new repository, and the queries object is resolved
    // only now.
    return newInstance(sessionTypeQueriesProvider.get());
  }

  public static SessionTypeRepository_Factory create(Provider<SessionTypeQueries> sessionTypeQueriesProvider) {
    return new SessionTypeRepository_Factory(sessionTypeQueriesProvider);
  }

  public static SessionTypeRepository newInstance(SessionTypeQueries sessionTypeQueries) {
    return new SessionTypeRepository(sessionTypeQueries);
  }
}
