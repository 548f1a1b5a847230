/*
 * Creates a GeolocationPresenter from a repository and a view. The factory stores one provider for
 * each; get() asks the repository provider first, then the view provider, and passes both results
 * to newInstance, which runs the presenter constructor. create and the constructor build the same
 * factory, and newInstance serves callers that already hold both objects.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class GeolocationPresenter_Factory implements c_2 {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<GeolocationContract.View> viewProvider;

  public GeolocationPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<GeolocationContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public GeolocationPresenter get() {
    // No presenter is kept between calls, so every get() builds a new one from whatever the two
    // providers return.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static GeolocationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<GeolocationContract.View> viewProvider) {
    return new GeolocationPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
  }

  public static GeolocationPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      GeolocationContract.View view) {
    return new GeolocationPresenter(mIncodeWelcomeRepository, view);
  }
}
