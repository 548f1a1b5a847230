/*
 * Supplies the national ID view model as a BasePresenter2 by passing four dependencies to
 * NationalIdUseCaseModule.provideNationalIdViewModel. The component stores an instance as the
 * provider behind the AddNationalIdFragment map entry. Each get() resolves the navigator,
 * current-user repository, lookup and analytics tracker from their providers and calls the module
 * once; the factory keeps nothing between calls. provideBasePresenter is the static path for
 * callers that already hold the four values.
 */
package com.cydaza.rider.presentation.nationalid.injector;

import account.CurrentUserRepository;
import account.NationalIdUserLookup;
import analytics2.AnalyticsTracker;
import idprompt.IdPromptNavigator;
import app.presentation.base.BasePresenter2;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapProviderFactory implements Factory<BasePresenter2<?>> {
  public final NationalIdUseCaseModule module;

  public final Provider<IdPromptNavigator> controllerProvider;

  public final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public final Provider<NationalIdUserLookup> nationalIdUserLookupProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MapProviderFactory(NationalIdUseCaseModule module,
      Provider<IdPromptNavigator> controllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NationalIdUserLookup> nationalIdUserLookupProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.nationalIdUserLookupProvider = nationalIdUserLookupProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Providers are resolved in argument order. If any get() throws, the later providers and the
   * module are not called.
   */
  @Override
  public BasePresenter2<?> get() {
    return provideBasePresenter(module,
        controllerProvider.get(),
        currentUserRepositoryProvider.get(),
        nationalIdUserLookupProvider.get(),
        analyticsTrackerProvider.get());
  }

  public static MapProviderFactory create(NationalIdUseCaseModule module,
      Provider<IdPromptNavigator> controllerProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NationalIdUserLookup> nationalIdUserLookupProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MapProviderFactory(module, controllerProvider, currentUserRepositoryProvider, nationalIdUserLookupProvider, analyticsTrackerProvider);
  }

  public static BasePresenter2<?> provideBasePresenter(NationalIdUseCaseModule instance,
      IdPromptNavigator controller, CurrentUserRepository currentUserRepository,
      NationalIdUserLookup nationalIdUserLookup, AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideNationalIdViewModel(controller, currentUserRepository, nationalIdUserLookup, analyticsTracker));
  }
}
