/*
 * Dagger factory that takes a RegistrationApi and a RegistrationFieldsQueries from its providers
 * on each get() and constructs a new RegistrationRepository from them every time.
 */
package com.ixroro.repositories.registration;

import com.ixroro.network.registration.RegistrationApi;
import com.ixroro.persistence.RegistrationFieldsQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<RegistrationApi> registrationApiProvider;

  private final Provider<RegistrationFieldsQueries> registrationFieldsQueriesProvider;

  public RegistrationRepository_Factory(Provider<RegistrationApi> registrationApiProvider,
      Provider<RegistrationFieldsQueries> registrationFieldsQueriesProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.registrationFieldsQueriesProvider = registrationFieldsQueriesProvider;
  }

  @Override
  public RegistrationRepository get() {
    // The API provider is called before the queries provider. An exception from either one means
    // no repository is built, and a failing API provider means the queries provider is never
    // called.
    return newInstance(registrationApiProvider.get(), registrationFieldsQueriesProvider.get());
  }

  public static RegistrationRepository_Factory create(
      Provider<RegistrationApi> registrationApiProvider,
      Provider<RegistrationFieldsQueries> registrationFieldsQueriesProvider) {
    return new RegistrationRepository_Factory(registrationApiProvider, registrationFieldsQueriesProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the repository without going through
   * providers.
   */
  public static RegistrationRepository newInstance(RegistrationApi registrationApi,
      RegistrationFieldsQueries registrationFieldsQueries) {
    return new RegistrationRepository(registrationApi, registrationFieldsQueries);
  }
}
