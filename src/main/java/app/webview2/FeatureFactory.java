/*
 * Supplies a MibeNixRatingFeedbackPresenter from WebViewModule.provideWebView. The provider fields
 * are named after roles that differ from their types: repositoryProvider holds AnalyticsTracker,
 * gatewayProvider ViewStateLookup, sessionProvider UrlNavigator, analyticsProvider
 * ReachabilityStatusSource and configProvider JourneyActionDispatcher. create is a static alias
 * for the constructor, and provideFeature performs the module call for callers that already hold
 * the five values.
 */
package app.webview2;

import analytics2.AnalyticsTracker;
import app.presentation.navigation.UrlNavigator;
import viewstate.ViewStateLookup;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.control.JourneyActionDispatcher;
import ratings.mibenix.MibeNixRatingFeedbackPresenter;
import reachability.ReachabilityStatusSource;

/**
 * Builds an MibeNixRatingFeedbackPresenter through WebViewModule. Each get() fetches all five
 * values again and calls the module anew. Nothing is cached here.
 */
public final class FeatureFactory implements c_2<MibeNixRatingFeedbackPresenter> {
  /**
   * The module whose provideWebView does the actual construction; the same module is used for
   * every get().
   */
  public final WebViewModule module;

  public final Provider<AnalyticsTracker> repositoryProvider;

  public final Provider<ViewStateLookup> gatewayProvider;

  public final Provider<UrlNavigator> sessionProvider;

  public final Provider<ReachabilityStatusSource> analyticsProvider;

  public final Provider<JourneyActionDispatcher> configProvider;

  public FeatureFactory(
      WebViewModule module,
      Provider<AnalyticsTracker> repositoryProvider,
      Provider<ViewStateLookup> gatewayProvider,
      Provider<UrlNavigator> sessionProvider,
      Provider<ReachabilityStatusSource> analyticsProvider,
      Provider<JourneyActionDispatcher> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  public static FeatureFactory create(
      WebViewModule module,
      Provider<AnalyticsTracker> repositoryProvider,
      Provider<ViewStateLookup> gatewayProvider,
      Provider<UrlNavigator> sessionProvider,
      Provider<ReachabilityStatusSource> analyticsProvider,
      Provider<JourneyActionDispatcher> configProvider) {
    return new FeatureFactory(
        module, repositoryProvider, gatewayProvider, sessionProvider, analyticsProvider, configProvider);
  }

  /**
   * Passes the five values to provideWebView by position, so the parameter order here must match
   * the module method; the result goes through Preconditions2.checkProvidesReturn.
   */
  public static MibeNixRatingFeedbackPresenter provideFeature(
      WebViewModule instance,
      AnalyticsTracker repository,
      ViewStateLookup gateway,
      UrlNavigator session,
      ReachabilityStatusSource analytics,
      JourneyActionDispatcher config) {
    return Preconditions2.checkProvidesReturn(instance.provideWebView(repository, gateway, session, analytics, config));
  }

  @Override
  public MibeNixRatingFeedbackPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, one
    // get() each per call.
    return provideFeature(
        module,
        repositoryProvider.get(),
        gatewayProvider.get(),
        sessionProvider.get(),
        analyticsProvider.get(),
        configProvider.get());
  }
}
