/*
 * Dagger factory for SessionDetailsDisplayDataUseCase, built from an account manager, a
 * person-role repository, a user-preferences repository and a TimeBuilder. The constructor keeps
 * the four providers. Each get() resolves them in that order and passes the results to
 * newInstance, producing a new use case per call.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository;
import com.ixroro.utils.TimeBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDetailsDisplayDataUseCase_Factory implements Factory<SessionDetailsDisplayDataUseCase> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<TimeBuilder> timeBuilderProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public SessionDetailsDisplayDataUseCase_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.timeBuilderProvider = timeBuilderProvider;
  }

  @Override
  public SessionDetailsDisplayDataUseCase get() {
    // If timeBuilderProvider, resolved last, throws, the three earlier dependencies have already
    // been obtained but no use case is returned.
    return newInstance(accountManagerProvider.get(), personRoleRepositoryProvider.get(), userPreferencesRepositoryProvider.get(), timeBuilderProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static SessionDetailsDisplayDataUseCase_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<TimeBuilder> timeBuilderProvider) {
    return new SessionDetailsDisplayDataUseCase_Factory(accountManagerProvider, personRoleRepositoryProvider, userPreferencesRepositoryProvider, timeBuilderProvider);
  }

  /**
   * Builds the use case directly from instances the caller already holds, without consulting any
   * provider.
   */
  public static SessionDetailsDisplayDataUseCase newInstance(AccountManager accountManager,
      PersonRoleRepository personRoleRepository,
      UserPreferencesRepository userPreferencesRepository, TimeBuilder timeBuilder) {
    return new SessionDetailsDisplayDataUseCase(accountManager, personRoleRepository, userPreferencesRepository, timeBuilder);
  }
}
