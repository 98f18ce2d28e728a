/*
 * Supplies PersonRepository objects built from a remote user API, local person queries and a role
 * repository. get() resolves the three providers and passes them to newInstance, which builds a
 * new repository on each call. UserApi is also a dependency of ProfileRepository_Factory, and
 * PersonRoleRepository is also a dependency of ModifyPersonUseCase_Factory, so whether those
 * objects are shared depends on how their providers are bound.
 */
package com.ixroro.repositories.person;

import com.ixroro.network.user.UserApi;
import com.ixroro.persistence.PersonQueries;
import com.ixroro.repositories.person.role.PersonRoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonRepository_Factory implements Factory<PersonRepository> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<PersonQueries> personQueriesProvider;

  private final Provider<PersonRoleRepository> personRoleRepositoryProvider;

  public PersonRepository_Factory(Provider<UserApi> userApiProvider,
      Provider<PersonQueries> personQueriesProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider) {
    this.userApiProvider = userApiProvider;
    this.personQueriesProvider = personQueriesProvider;
    this.personRoleRepositoryProvider = personRoleRepositoryProvider;
  }

  @Override
  public PersonRepository get() {
    // The three dependencies are requested from left to right, once per get().
    return newInstance(userApiProvider.get(), personQueriesProvider.get(), personRoleRepositoryProvider.get());
  }

  public static PersonRepository_Factory create(Provider<UserApi> userApiProvider,
      Provider<PersonQueries> personQueriesProvider,
      Provider<PersonRoleRepository> personRoleRepositoryProvider) {
    return new PersonRepository_Factory(userApiProvider, personQueriesProvider, personRoleRepositoryProvider);
  }

  /**
   * This takes dependencies that are already built. The repository ends up with exactly the
   * objects passed here.
   */
  public static PersonRepository newInstance(UserApi userApi, PersonQueries personQueries,
      PersonRoleRepository personRoleRepository) {
    return new PersonRepository(userApi, personQueries, personRoleRepository);
  }
}
