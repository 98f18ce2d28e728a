/*
 * Creates PersonRoleRepository over PersonRoleQueries. The factory keeps only the provider, and
 * get() reads it and constructs a new repository on each call. create is the static form of the
 * constructor, and newInstance builds directly from a PersonRoleQueries object already available.
 */
package com.ixroro.repositories.person.role;

import com.ixroro.persistence.PersonRoleQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonRoleRepository_Factory implements Factory<PersonRoleRepository> {
  private final Provider<PersonRoleQueries> personRoleQueriesProvider;

  public PersonRoleRepository_Factory(Provider<PersonRoleQueries> personRoleQueriesProvider) {
    this.personRoleQueriesProvider = personRoleQueriesProvider;
  }

  @Override
  public PersonRoleRepository get() {
    return newInstance(personRoleQueriesProvider.get());
  }

  public static PersonRoleRepository_Factory create(Provider<PersonRoleQueries> personRoleQueriesProvider) {
    return new PersonRoleRepository_Factory(personRoleQueriesProvider);
  }

  public static PersonRoleRepository newInstance(PersonRoleQueries personRoleQueries) {
    return new PersonRoleRepository(personRoleQueries);
  }
}
