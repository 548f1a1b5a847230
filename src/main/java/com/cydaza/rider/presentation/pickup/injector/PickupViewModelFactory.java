/*
 * Produces the pickup ViewModel by resolving a HeadersSource and an AnalyticsTracker and passing
 * both to PickupImageModule.provideImageViewModel. Nothing is stored between calls, so every get()
 * resolves both upstream providers and calls the module again. The pickup component puts this
 * factory in its view-model map under PickupImageViewModel.class.
 */
package com.cydaza.rider.presentation.pickup.injector;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;

import app.journey.routing.HeadersSource;

import dagger.internal.Provider;

public final class PickupViewModelFactory implements di.c_2<ViewModel> {
  public final PickupImageModule module;

  public final Provider<HeadersSource> repositoryProvider;

  public final Provider<AnalyticsTracker> dataSourceProvider;

  public PickupViewModelFactory(PickupImageModule module,
      Provider<HeadersSource> repositoryProvider,
      Provider<AnalyticsTracker> dataSourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static PickupViewModelFactory create(PickupImageModule module,
      Provider<HeadersSource> repositoryProvider,
      Provider<AnalyticsTracker> dataSourceProvider) {
    return new PickupViewModelFactory(module, repositoryProvider, dataSourceProvider);
  }

  public static ViewModel provide(PickupImageModule module, HeadersSource repository,
      AnalyticsTracker dataSource) {
    return di.Preconditions2.checkProvidesReturn(module.provideImageViewModel(repository, dataSource));
  }

  @Override
  public ViewModel get() {
    // Java evaluates arguments left to right, so the repository is resolved before the tracker. In
    // the pickup component the upstream is PickupRepositoryFactory, so this get() also triggers
    // another provideImageAuthenticatorProvider call.
    return provide(module, repositoryProvider.get(), dataSourceProvider.get());
  }
}
