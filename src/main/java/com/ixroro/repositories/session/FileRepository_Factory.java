/*
 * Builds FileRepository from a FileQueries provider. create wraps the provider, and get reads it
 * once per call and passes the result to newInstance, which calls the constructor.
 */
package com.ixroro.repositories.session;

import com.ixroro.persistence.FileQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<FileQueries> fileQueriesProvider;

  public FileRepository_Factory(Provider<FileQueries> fileQueriesProvider) {
    this.fileQueriesProvider = fileQueriesProvider;
  }

  @Override
  public FileRepository get() {
    // Each call creates a new repository; the queries object is resolved only now.
    return newInstance(fileQueriesProvider.get());
  }

  public static FileRepository_Factory create(Provider<FileQueries> fileQueriesProvider) {
    return new FileRepository_Factory(fileQueriesProvider);
  }

  public static FileRepository newInstance(FileQueries fileQueries) {
    return new FileRepository(fileQueries);
  }
}
