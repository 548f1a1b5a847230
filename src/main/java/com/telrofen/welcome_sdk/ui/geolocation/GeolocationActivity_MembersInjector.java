/*
 * Sets a GeolocationActivity's presenter field from a Provider of GeolocationPresenter.
 * injectMembers fetches one presenter from the stored provider and hands it to the static
 * injectMPresenter, which writes the field and can also be called directly with any presenter.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeolocationActivity_MembersInjector implements MembersInjector<GeolocationActivity> {
  private final Provider<GeolocationPresenter> mPresenterProvider;

  public GeolocationActivity_MembersInjector(Provider<GeolocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GeolocationActivity> create(Provider<GeolocationPresenter> mPresenterProvider) {
    return new GeolocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GeolocationActivity instance) {
    // A presenter is requested only when injection runs, once for each injectMembers call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Injects the presenter into the com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity.presenter field.
   */
  public static void injectMPresenter(GeolocationActivity instance,
      GeolocationPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
