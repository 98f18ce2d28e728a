/*
 * Builds EventConfigRepository instances from seven dependencies: PrefManager, EventsApi,
 * EventConfigQueries and the filter, event type, venue and registration repositories. The
 * constructor and create both store one Provider per dependency without calling any of them. get
 * then pulls one value from each provider and passes them to newInstance, which calls the
 * repository constructor directly. Because every dependency comes through a Provider, nothing is
 * resolved until get runs, and each get call constructs a new repository.
 */
package com.ixroro.repositories.config;

import com.ixroro.network.event.EventsApi;
import com.ixroro.persistence.EventConfigQueries;
import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.event.EventTypeRepository;
import com.ixroro.repositories.event.VenueRepository;
import com.ixroro.repositories.filter.FilterRepository;
import com.ixroro.repositories.registration.RegistrationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventConfigRepository_Factory implements Factory<EventConfigRepository> {
  // Held unresolved; get calls it once per repository built, so whatever it returns at that moment
  // is what the new repository receives.
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<EventConfigQueries> eventConfigQueriesProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<EventTypeRepository> eventTypeRepositoryProvider;

  private final Provider<VenueRepository> venueRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  // Only stores the seven providers, in the same order as the repository constructor's parameters;
  // nothing is fetched here, so building the factory has no effect on the dependencies themselves.
  public EventConfigRepository_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<EventsApi> eventsApiProvider,
      Provider<EventConfigQueries> eventConfigQueriesProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<EventTypeRepository> eventTypeRepositoryProvider,
      Provider<VenueRepository> venueRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.eventsApiProvider = eventsApiProvider;
    this.eventConfigQueriesProvider = eventConfigQueriesProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.eventTypeRepositoryProvider = eventTypeRepositoryProvider;
    this.venueRepositoryProvider = venueRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  @Override
  public EventConfigRepository get() {
    // Java evaluates these arguments left to right, so prefManagerProvider is asked first and
    // registrationRepositoryProvider last; if one throws, the later providers are never called and
    // no repository is built.
    return newInstance(prefManagerProvider.get(), eventsApiProvider.get(), eventConfigQueriesProvider.get(), filterRepositoryProvider.get(), eventTypeRepositoryProvider.get(), venueRepositoryProvider.get(), registrationRepositoryProvider.get());
  }

  public static EventConfigRepository_Factory create(Provider<PrefManager> prefManagerProvider,
      Provider<EventsApi> eventsApiProvider,
      Provider<EventConfigQueries> eventConfigQueriesProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<EventTypeRepository> eventTypeRepositoryProvider,
      Provider<VenueRepository> venueRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new EventConfigRepository_Factory(prefManagerProvider, eventsApiProvider, eventConfigQueriesProvider, filterRepositoryProvider, eventTypeRepositoryProvider, venueRepositoryProvider, registrationRepositoryProvider);
  }

  public static EventConfigRepository newInstance(PrefManager prefManager, EventsApi eventsApi,
      EventConfigQueries eventConfigQueries, FilterRepository filterRepository,
      EventTypeRepository eventTypeRepository, VenueRepository venueRepository,
      RegistrationRepository registrationRepository) {
    return new EventConfigRepository(prefManager, eventsApi, eventConfigQueries, filterRepository, eventTypeRepository, venueRepository, registrationRepository);
  }
}
