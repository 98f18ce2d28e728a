/*
 * Builds AssetsRepository from three database query objects, for custom pages, geo maps and map
 * features, plus the assets network API. The four providers are only stored. get() reads each
 * once, in the order custom page, geo map, map feature, API, and newInstance passes them to the
 * repository constructor in that order.
 */
package com.ixroro.repositories.assets;

import com.ixroro.network.assets.AssetsApi;
import com.ixroro.persistence.CustomPageQueries;
import com.ixroro.persistence.GeoMapQueries;
import com.ixroro.persistence.MapFeatureQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsRepository_Factory implements Factory<AssetsRepository> {
  private final Provider<CustomPageQueries> customPageQueriesProvider;

  private final Provider<GeoMapQueries> geoMapQueriesProvider;

  private final Provider<MapFeatureQueries> mapFeatureQueriesProvider;

  private final Provider<AssetsApi> assetsApiProvider;

  public AssetsRepository_Factory(Provider<CustomPageQueries> customPageQueriesProvider,
      Provider<GeoMapQueries> geoMapQueriesProvider,
      Provider<MapFeatureQueries> mapFeatureQueriesProvider,
      Provider<AssetsApi> assetsApiProvider) {
    this.customPageQueriesProvider = customPageQueriesProvider;
    this.geoMapQueriesProvider = geoMapQueriesProvider;
    this.mapFeatureQueriesProvider = mapFeatureQueriesProvider;
    this.assetsApiProvider = assetsApiProvider;
  }

  @Override
  public AssetsRepository get() {
    // Runs on every call, so two calls give two repositories; whether they share the query objects
    // is up to the providers.
    return newInstance(customPageQueriesProvider.get(), geoMapQueriesProvider.get(), mapFeatureQueriesProvider.get(), assetsApiProvider.get());
  }

  public static AssetsRepository_Factory create(Provider<CustomPageQueries> customPageQueriesProvider,
      Provider<GeoMapQueries> geoMapQueriesProvider,
      Provider<MapFeatureQueries> mapFeatureQueriesProvider,
      Provider<AssetsApi> assetsApiProvider) {
    return new AssetsRepository_Factory(customPageQueriesProvider, geoMapQueriesProvider, mapFeatureQueriesProvider, assetsApiProvider);
  }

  /**
   * This is the only call to the repository constructor. A new constructor parameter needs a
   * matching provider field, constructor and create parameter, and get() argument.
   */
  public static AssetsRepository newInstance(CustomPageQueries customPageQueries,
      GeoMapQueries geoMapQueries,
      MapFeatureQueries mapFeatureQueries,
      AssetsApi assetsApi) {
    return new AssetsRepository(customPageQueries, geoMapQueries, mapFeatureQueries, assetsApi);
  }
}
