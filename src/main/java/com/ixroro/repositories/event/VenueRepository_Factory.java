/*
 * Creates VenueRepository from a VenueQueries provider. get() reads the provider and constructs a
 * new repository on every call. create only wraps the provider, and newInstance builds from a
 * VenueQueries object already held.
 */
package com.ixroro.repositories.event;

import com.ixroro.persistence.VenueQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueRepository_Factory implements Factory<VenueRepository> {
  private final Provider<VenueQueries> venueQueriesProvider;

  public VenueRepository_Factory(Provider<VenueQueries> venueQueriesProvider) {
    this.venueQueriesProvider = venueQueriesProvider;
  }

  @Override
  public VenueRepository get() {
    return newInstance(venueQueriesProvider.get());
  }

  public static VenueRepository_Factory create(Provider<VenueQueries> venueQueriesProvider) {
    return new VenueRepository_Factory(venueQueriesProvider);
  }

  public static VenueRepository newInstance(VenueQueries venueQueries) {
    return new VenueRepository(venueQueries);
  }
}
