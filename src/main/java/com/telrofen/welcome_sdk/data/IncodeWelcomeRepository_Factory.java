/*
 * Builds IncodeWelcomeRepository instances for dependency injection from two providers, one for a
 * LocalDataSource and one for a RemoteDataSource. The static create method wraps a pair of
 * providers in a factory. get() resolves both providers and hands the results to newInstance,
 * which calls the repository constructor directly with sources that are already resolved.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;

import di.c_2;

import javax.inject.Provider;

public final class IncodeWelcomeRepository_Factory implements c_2 {
  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public IncodeWelcomeRepository_Factory(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public IncodeWelcomeRepository get() {
    // Each call asks both providers again and constructs a new repository, so instances are shared
    // only if the providers return shared sources.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static IncodeWelcomeRepository_Factory create(
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new IncodeWelcomeRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static IncodeWelcomeRepository newInstance(LocalDataSource localDataSource,
      RemoteDataSource remoteDataSource) {
    return new IncodeWelcomeRepository(localDataSource, remoteDataSource);
  }
}
