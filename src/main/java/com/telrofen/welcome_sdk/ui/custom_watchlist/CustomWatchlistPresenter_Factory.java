/*
 * Builds a CustomWatchlistPresenter from a repository and a view. The factory keeps one provider
 * for each; on every get() it asks both and passes the results to newInstance, which calls the
 * presenter constructor. newInstance can also be called directly when both dependencies are
 * already at hand.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class CustomWatchlistPresenter_Factory implements c_2 {
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  private final Provider<CustomWatchlistContract.View> viewProvider;

  public CustomWatchlistPresenter_Factory(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<CustomWatchlistContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CustomWatchlistPresenter get() {
    // Java evaluates arguments left to right, so the repository is fetched before the view,
    // matching the constructor's order. Every call builds a new presenter.
    return newInstance(repositoryProvider.get(), viewProvider.get());
  }

  public static CustomWatchlistPresenter_Factory create(
      Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<CustomWatchlistContract.View> viewProvider) {
    return new CustomWatchlistPresenter_Factory(repositoryProvider, viewProvider);
  }

  public static CustomWatchlistPresenter newInstance(IncodeWelcomeRepository repository,
      CustomWatchlistContract.View view) {
    return new CustomWatchlistPresenter(repository, view);
  }
}
