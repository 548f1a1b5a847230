/*
 * Puts a CustomWatchlistPresenter into a CustomWatchlistActivity's presenter field. A Provider is
 * kept from construction; injectMembers asks it for a presenter and passes that to the static
 * injectPresenter, which callers can also use directly with a presenter they already hold.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWatchlistActivity_MembersInjector implements MembersInjector<CustomWatchlistActivity> {
  private final Provider<CustomWatchlistPresenter> presenterProvider;

  public CustomWatchlistActivity_MembersInjector(Provider<CustomWatchlistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomWatchlistActivity> create(Provider<CustomWatchlistPresenter> presenterProvider) {
    return new CustomWatchlistActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomWatchlistActivity instance) {
    // The provider is asked only when an activity is injected, once per injectMembers call, not
    // when this injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the presenter into the com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity.presenter field.
   */
  public static void injectPresenter(CustomWatchlistActivity instance, CustomWatchlistPresenter presenter) {
    instance.presenter = presenter;
  }
}
