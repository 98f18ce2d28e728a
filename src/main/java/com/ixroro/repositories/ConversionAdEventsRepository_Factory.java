/*
 * Dagger factory producing ConversionAdEventsRepository from a provider of
 * ConversionAdEventsQueries, which is asked again on every get.
 */
package com.ixroro.repositories;

import com.ixroro.persistence.ConversionAdEventsQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionAdEventsRepository_Factory implements Factory<ConversionAdEventsRepository> {
  private final Provider<ConversionAdEventsQueries> queriesProvider;

  public ConversionAdEventsRepository_Factory(Provider<ConversionAdEventsQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public ConversionAdEventsRepository get() {
    // Each call builds a new repository around whatever queries instance the provider returns.
    return newInstance(queriesProvider.get());
  }

  public static ConversionAdEventsRepository_Factory create(Provider<ConversionAdEventsQueries> queriesProvider) {
    return new ConversionAdEventsRepository_Factory(queriesProvider);
  }

  public static ConversionAdEventsRepository newInstance(ConversionAdEventsQueries queries) {
    return new ConversionAdEventsRepository(queries);
  }
}
