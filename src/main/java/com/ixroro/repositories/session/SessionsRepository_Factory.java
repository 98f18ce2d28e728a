/*
 * Dagger factory for SessionsRepository, which combines a SessionsApi from the network package,
 * SessionQueries from the persistence package, and five repositories for custom fields, files,
 * person roles, session filters and session types. Each get() resolves all seven providers in
 * declaration order and passes them to newInstance, producing a new repository per call.
 * UserSessionRepository_Factory also takes a SessionsApi. GetSessionsUseCase_Factory takes the
 * resulting SessionsRepository alongside the same five repository types.
 */
package com.ixroro.repositories.session;

import com.ixroro.network.schedule.SessionsApi;
import com.ixroro.persistence.SessionQueries;
import com.ixroro.repositories.person.role.PersonRoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionsRepository_Factory implements Factory<SessionsRepository> {
  /**
   * SessionsApi, SessionQueries and PersonRoleRepository are imported; the other four repository
   * types come from this package.
   */
  private final Provider<SessionsApi> sessionsApiProvider;

  private final Provider<SessionQueries> sessionQueriesProvider;

  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<SessionFilterRepository> sessionFilterRepositoryProvider;

  private final Provider<SessionTypeRepository> sessionTypeRepositoryProvider;

  /**
   * Stores the seven providers without invoking any of them.
   */
  public SessionsRepository_Factory(Provider<SessionsApi> sessionsApiProvider,
      Provider<SessionQueries> sessionQueriesProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<SessionFilterRepository> sessionFilterRepositoryProvider,
      Provider<SessionTypeRepository> sessionTypeRepositoryProvider) {
    this.sessionsApiProvider = sessionsApiProvider;
    this.sessionQueriesProvider = sessionQueriesProvider;
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.sessionFilterRepositoryProvider = sessionFilterRepositoryProvider;
    this.sessionTypeRepositoryProvider = sessionTypeRepositoryProvider;
  }

  @Override
  public SessionsRepository get() {
    // The seven calls run left to right. For example, if personRoleRepositoryProvider, the fifth,
    // throws, the API, queries, custom-field and file dependencies were already obtained, and the
    // filter and type providers are never called.
    return newInstance(sessionsApiProvider.get(), sessionQueriesProvider.get(), customFieldRepositoryProvider.get(), fileRepositoryProvider.get(), personRoleRepositoryProvider.get(), sessionFilterRepositoryProvider.get(), sessionTypeRepositoryProvider.get());
  }

  public static SessionsRepository_Factory create(Provider<SessionsApi> sessionsApiProvider,
      Provider<SessionQueries> sessionQueriesProvider,
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<SessionFilterRepository> sessionFilterRepositoryProvider,
      Provider<SessionTypeRepository> sessionTypeRepositoryProvider) {
    return new SessionsRepository_Factory(sessionsApiProvider, sessionQueriesProvider, customFieldRepositoryProvider, fileRepositoryProvider, personRoleRepositoryProvider, sessionFilterRepositoryProvider, sessionTypeRepositoryProvider);
  }

  /**
   * Builds the repository from already-resolved dependencies, bypassing all seven providers.
   */
  public static SessionsRepository newInstance(SessionsApi sessionsApi,
      SessionQueries sessionQueries, CustomFieldRepository customFieldRepository,
      FileRepository fileRepository, PersonRoleRepository personRoleRepository,
      SessionFilterRepository sessionFilterRepository,
      SessionTypeRepository sessionTypeRepository) {
    return new SessionsRepository(sessionsApi, sessionQueries, customFieldRepository, fileRepository, personRoleRepository, sessionFilterRepository, sessionTypeRepository);
  }
}
