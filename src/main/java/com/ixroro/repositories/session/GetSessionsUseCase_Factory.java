/*
 * Dagger factory for GetSessionsUseCase, the largest constructor in this group with eleven
 * dependencies. These are six repositories from this package, person-role and user-preference
 * repositories, event-config and person use cases, and a performance tracker. The providers are
 * captured once, and get() resolves all eleven in declaration order and passes them to
 * newInstance, so every call yields a new use case. The custom-field, file, person-role,
 * session-filter and session-type repositories are also inputs of SessionsRepository_Factory, so
 * the use case can reach them both directly and through the sessions repository. Whether those are
 * the same objects depends on the providers' bindings.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.person.GetPersonUseCase;
import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSessionsUseCase_Factory implements Factory<GetSessionsUseCase> {
  /**
   * CustomFieldRepository, FileRepository, SessionsRepository, SessionFilterRepository,
   * SessionTypeRepository and UserSessionRepository are not imported, so they resolve to this
   * factory's own package.
   */
  private final Provider<CustomFieldRepository> customFieldRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  private final Provider<SessionFilterRepository> sessionFilterRepositoryProvider;

  private final Provider<SessionTypeRepository> sessionTypeRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<GetPersonUseCase> getPersonUseCaseProvider;

  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  /**
   * Every parameter has a distinct type. A mismatch between this order, create and newInstance
   * therefore fails to compile instead of wiring a dependency into the wrong slot.
   */
  public GetSessionsUseCase_Factory(Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<SessionFilterRepository> sessionFilterRepositoryProvider,
      Provider<SessionTypeRepository> sessionTypeRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    this.customFieldRepositoryProvider = customFieldRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.sessionFilterRepositoryProvider = sessionFilterRepositoryProvider;
    this.sessionTypeRepositoryProvider = sessionTypeRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.getPersonUseCaseProvider = getPersonUseCaseProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GetSessionsUseCase get() {
    // The eleven provider calls run left to right, from customFieldRepositoryProvider to
    // performanceTrackerProvider. If sessionsRepositoryProvider, the fourth, throws, the first
    // three dependencies have been obtained and are dropped, and the remaining seven providers are
    // never called.
    return newInstance(customFieldRepositoryProvider.get(), fileRepositoryProvider.get(), personRoleRepositoryProvider.get(), sessionsRepositoryProvider.get(), sessionFilterRepositoryProvider.get(), sessionTypeRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), userSessionRepositoryProvider.get(), getEventConfigUseCaseProvider.get(), getPersonUseCaseProvider.get(), performanceTrackerProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static GetSessionsUseCase_Factory create(
      Provider<CustomFieldRepository> customFieldRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider,
      Provider<SessionFilterRepository> sessionFilterRepositoryProvider,
      Provider<SessionTypeRepository> sessionTypeRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<GetPersonUseCase> getPersonUseCaseProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    return new GetSessionsUseCase_Factory(customFieldRepositoryProvider, fileRepositoryProvider, personRoleRepositoryProvider, sessionsRepositoryProvider, sessionFilterRepositoryProvider, sessionTypeRepositoryProvider, userPreferencesRepositoryProvider, userSessionRepositoryProvider, getEventConfigUseCaseProvider, getPersonUseCaseProvider, performanceTrackerProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies and touches no provider, so the caller
   * must supply all eleven values.
   */
  public static GetSessionsUseCase newInstance(CustomFieldRepository customFieldRepository,
      FileRepository fileRepository, PersonRoleRepository personRoleRepository,
      SessionsRepository sessionsRepository, SessionFilterRepository sessionFilterRepository,
      SessionTypeRepository sessionTypeRepository,
      UserPreferencesRepository userPreferencesRepository,
      UserSessionRepository userSessionRepository, GetEventConfigUseCase getEventConfigUseCase,
      GetPersonUseCase getPersonUseCase, BasePerformanceTracker performanceTracker) {
    return new GetSessionsUseCase(customFieldRepository, fileRepository, personRoleRepository, sessionsRepository, sessionFilterRepository, sessionTypeRepository, userPreferencesRepository, userSessionRepository, getEventConfigUseCase, getPersonUseCase, performanceTracker);
  }
}
