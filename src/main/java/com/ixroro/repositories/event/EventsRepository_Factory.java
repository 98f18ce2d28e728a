/*
 * Supplies EventsRepository objects to Dagger: get() takes an EventsApi from the stored provider
 * and passes it to newInstance, which builds a new repository on each call.
 */
package com.ixroro.repositories.event;

import com.ixroro.network.event.EventsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsRepository_Factory implements Factory<EventsRepository> {
  /**
   * This is only dereferenced inside get(), so a null provider fails there with a
   * NullPointerException rather than at construction.
   */
  private final Provider<EventsApi> eventsApiProvider;

  public EventsRepository_Factory(Provider<EventsApi> eventsApiProvider) {
    this.eventsApiProvider = eventsApiProvider;
  }

  @Override
  public EventsRepository get() {
    return newInstance(eventsApiProvider.get());
  }

  public static EventsRepository_Factory create(Provider<EventsApi> eventsApiProvider) {
    return new EventsRepository_Factory(eventsApiProvider);
  }

  public static EventsRepository newInstance(EventsApi eventsApi) {
    return new EventsRepository(eventsApi);
  }
}
