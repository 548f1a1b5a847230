/*
 * Builds the activity's PickSuggestionPresenter through PickSuggestionModule2.providePresenter
 * from a PickSuggestionNavigator, a ViewStateLookup and an AnalyticsTracker. The component uses
 * only the static provideRouter, from router(), which supplies the navigator from navigator() and
 * takes the other two straight from UserComponent.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import analytics2.AnalyticsTracker;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import viewstate.ViewStateLookup;

public final class RouterFactory implements Factory<PickSuggestionPresenter> {
  private final PickSuggestionModule2 module;

  private final Provider<PickSuggestionNavigator> navigatorProvider;

  private final Provider<ViewStateLookup> viewStateSourceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RouterFactory(PickSuggestionModule2 module,
      Provider<PickSuggestionNavigator> navigatorProvider,
      Provider<ViewStateLookup> viewStateSourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.viewStateSourceProvider = viewStateSourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PickSuggestionPresenter get() {
    // Resolves the navigator first, then the view-state lookup and the tracker, on every call, and
    // caches no result.
    return provideRouter(module, navigatorProvider.get(), viewStateSourceProvider.get(), analyticsTrackerProvider.get());
  }

  public static PickSuggestionPresenter provideRouter(PickSuggestionModule2 instance,
      PickSuggestionNavigator navigator, ViewStateLookup viewStateSource,
      AnalyticsTracker analyticsTracker) {
    // A null presenter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(navigator, viewStateSource, analyticsTracker));
  }
}
