/*
 * Supplies ModifySessionAttendanceUseCase with a PersonRoleRepository from the person role package
 * and the user preferences repository. create stores both providers, and get reads them in that
 * order on every call and passes the values to newInstance, which calls the constructor.
 */
package com.ixroro.repositories.session;

import com.ixroro.repositories.person.role.PersonRoleRepository;
import com.ixroro.repositories.preferences.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifySessionAttendanceUseCase_Factory implements Factory<ModifySessionAttendanceUseCase> {
  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public ModifySessionAttendanceUseCase_Factory(Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ModifySessionAttendanceUseCase get() {
    // ModifyUserSessionsUseCase takes one of these as a constructor argument, so each time one of
    // those is built, one of these is requested too.
    return newInstance(personRoleRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ModifySessionAttendanceUseCase_Factory create(Provider<PersonRoleRepository> personRoleRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new ModifySessionAttendanceUseCase_Factory(personRoleRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static ModifySessionAttendanceUseCase newInstance(PersonRoleRepository personRoleRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new ModifySessionAttendanceUseCase(personRoleRepository, userPreferencesRepository);
  }
}
