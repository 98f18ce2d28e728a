/*
 * Creates EventTypeRepository from subtype and type query objects. Subtype queries come first in
 * every signature here, and get() passes them to newInstance first, as the repository constructor
 * expects. The providers are kept unread until get(), which builds a new repository on each call.
 */
package com.ixroro.repositories.event;

import com.ixroro.persistence.SubtypeQueries;
import com.ixroro.persistence.TypeQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTypeRepository_Factory implements Factory<EventTypeRepository> {
  private final Provider<SubtypeQueries> subtypeQueriesProvider;

  private final Provider<TypeQueries> typeQueriesProvider;

  public EventTypeRepository_Factory(Provider<SubtypeQueries> subtypeQueriesProvider,
      Provider<TypeQueries> typeQueriesProvider) {
    this.subtypeQueriesProvider = subtypeQueriesProvider;
    this.typeQueriesProvider = typeQueriesProvider;
  }

  @Override
  public EventTypeRepository get() {
    return newInstance(subtypeQueriesProvider.get(), typeQueriesProvider.get());
  }

  public static EventTypeRepository_Factory create(Provider<SubtypeQueries> subtypeQueriesProvider,
      Provider<TypeQueries> typeQueriesProvider) {
    return new EventTypeRepository_Factory(subtypeQueriesProvider, typeQueriesProvider);
  }

  public static EventTypeRepository newInstance(SubtypeQueries subtypeQueries,
      TypeQueries typeQueries) {
    return new EventTypeRepository(subtypeQueries, typeQueries);
  }
}
