/*
 * Builds a ValdeTroIsolatedPresenter by resolving an AnalyticsTracker, a DestinationUrlBuilder and
 * a UrlNavigator from three providers and passing them, in that order, to
 * HelpNavigationModule.provideHelpInAppInteractor. get() repeats the resolution and the module
 * call each time. provideInstance lets callers skip the providers when they already hold the three
 * values.
 */
package app.renveno.di;

import analytics2.AnalyticsTracker;

import app.feedback.acknowledgments2.ValdeTroIsolatedPresenter;

import app.help2.DestinationUrlBuilder;

import app.presentation.navigation.UrlNavigator;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Produces the ValdeTroIsolatedPresenter through the module's
 * provideHelpInAppInteractor, so the returned type and the module method name differ.
 */
public final class ServiceFactory implements c_2<ValdeTroIsolatedPresenter> {
  public final HelpNavigationModule module;

  public final Provider<AnalyticsTracker> clientProvider;

  /**
   * Supplies the DestinationUrlBuilder despite its name; its value is the second argument to the
   * module method.
   */
  public final Provider<DestinationUrlBuilder> loggerProvider;

  /**
   * Supplies the UrlNavigator, which is passed last to the module method.
   */
  public final Provider<UrlNavigator> eventProvider;

  public ServiceFactory(HelpNavigationModule module, Provider<AnalyticsTracker> clientProvider,
      Provider<DestinationUrlBuilder> loggerProvider, Provider<UrlNavigator> eventProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
    this.eventProvider = eventProvider;
  }

  public static ServiceFactory create(HelpNavigationModule module,
      Provider<AnalyticsTracker> clientProvider, Provider<DestinationUrlBuilder> loggerProvider,
      Provider<UrlNavigator> eventProvider) {
    return new ServiceFactory(module, clientProvider, loggerProvider, eventProvider);
  }

  public static ValdeTroIsolatedPresenter provideInstance(
      HelpNavigationModule module, AnalyticsTracker analyticsTracker,
      DestinationUrlBuilder destinationUrlBuilder, UrlNavigator urlNavigator) {
    return Preconditions2.checkProvidesReturn(module.provideHelpInAppInteractor(analyticsTracker, destinationUrlBuilder, urlNavigator));
  }

  @Override
  public ValdeTroIsolatedPresenter get() {
    // Resolves the tracker first, then the URL builder, then the navigator.
    return provideInstance(module, clientProvider.get(), loggerProvider.get(), eventProvider.get());
  }
}
