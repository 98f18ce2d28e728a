/*
 * Supplies GetDiscoveryEventsUseCase from an EventsRepository provider. get() resolves the
 * provider and builds a new use case every time. create wraps a provider without reading it, and
 * newInstance constructs from an existing repository.
 */
package com.ixroro.repositories.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDiscoveryEventsUseCase_Factory implements Factory<GetDiscoveryEventsUseCase> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  public GetDiscoveryEventsUseCase_Factory(Provider<EventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public GetDiscoveryEventsUseCase get() {
    return newInstance(eventsRepositoryProvider.get());
  }

  public static GetDiscoveryEventsUseCase_Factory create(Provider<EventsRepository> eventsRepositoryProvider) {
    return new GetDiscoveryEventsUseCase_Factory(eventsRepositoryProvider);
  }

  public static GetDiscoveryEventsUseCase newInstance(EventsRepository eventsRepository) {
    return new GetDiscoveryEventsUseCase(eventsRepository);
  }
}
