/*
 * Exposes NavigationModule.provideScreenNavigator to the provider graph as the source of
 * RatingFeedbackOptionsPickerPresenter. The factory holds the module and three providers. On get()
 * it pulls one navigator, one analytics tracker and one view-state lookup, then hands them to the
 * static provide, which calls the module. provide is public and static, so code that already holds
 * the three values can build the presenter without a factory instance. The constructor and create
 * both only store references, so no provider is touched until get().
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RatingFeedbackOptionsPickerPresenter through NavigationModule.provideScreenNavigator.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class AccountProviderFactory implements c_2<ratingfeedback.RatingFeedbackOptionsPickerPresenter> {
  public final app.di.modules.NavigationModule module;

  public final Provider<ratingfeedback.CommentNavigator> navigatorProvider;

  public final Provider<analytics2.AnalyticsTracker> analyticsServiceProvider;

  public final Provider<viewstate.ViewStateLookup> viewStateLoaderProvider;

  /**
   * Stores the four references as given, with no null checks. A null provider fails only later, at
   * its get() call, and a null module fails when provide calls it.
   */
  public AccountProviderFactory(app.di.modules.NavigationModule module, Provider<ratingfeedback.CommentNavigator> navigatorProvider, Provider<analytics2.AnalyticsTracker> analyticsServiceProvider, Provider<viewstate.ViewStateLookup> viewStateLoaderProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.viewStateLoaderProvider = viewStateLoaderProvider;
  }

  @Override
  public ratingfeedback.RatingFeedbackOptionsPickerPresenter get() {
    // Java evaluates the arguments left to right, so the navigator is requested before the tracker
    // and the lookup. If any provider throws, the module method is never reached.
    return provide(module, navigatorProvider.get(), analyticsServiceProvider.get(), viewStateLoaderProvider.get());
  }

  public static AccountProviderFactory create(app.di.modules.NavigationModule module, Provider<ratingfeedback.CommentNavigator> navigatorProvider, Provider<analytics2.AnalyticsTracker> analyticsServiceProvider, Provider<viewstate.ViewStateLookup> viewStateLoaderProvider) {
    return new AccountProviderFactory(module, navigatorProvider, analyticsServiceProvider, viewStateLoaderProvider);
  }

  public static ratingfeedback.RatingFeedbackOptionsPickerPresenter provide(app.di.modules.NavigationModule instance, ratingfeedback.CommentNavigator navigator, analytics2.AnalyticsTracker analyticsService, viewstate.ViewStateLookup viewStateLoader) {
    // The argument order must line up with the module method's parameters: navigator, analytics
    // tracker, view-state lookup. The module's return value passes through
    // Preconditions2.checkProvidesReturn before it reaches the caller.
    return Preconditions2.checkProvidesReturn(instance.provideScreenNavigator(navigator, analyticsService, viewStateLoader));
  }
}
