/*
 * Dagger-style factory for the loyalty navigator: it holds the module and four providers, and
 * get() draws one value from each and hands them to the static provideComponent. provideComponent
 * calls the module's provideLoyaltyNavigator with the activity navigator, app-link router,
 * dev-feature check and app-link parsers, in that order. It returns the result through
 * Preconditions2.checkProvidesReturn. The static create mirrors the constructor, and
 * provideComponent can also be called directly with ready values.
 */
package app.analytics.loyalty;

import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.features.DevFeatureEnabledCheck;
import app.presentation.navigation.Navigator2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds the LoyaltyNavigator through LoyaltyNavigationModule. Each get() asks every provider
 * again, so nothing is held here.
 */
public final class ComponentFactory implements c_2<LoyaltyNavigator> {
  /**
   * The module instance whose provideLoyaltyNavigator builds the navigator.
   */
  public final LoyaltyNavigationModule module;

  public final Provider<Navigator2> activityNavigatorProvider;

  public final Provider<AppLinkRouter> appRouterProvider;

  public final Provider<DevFeatureEnabledCheck> getDevFeatureUseCaseProvider;

  public final Provider<AppLinkParsersProvider> appLinkParsersProvider;

  public ComponentFactory(LoyaltyNavigationModule module,
      Provider<Navigator2> activityNavigatorProvider, Provider<AppLinkRouter> appRouterProvider,
      Provider<DevFeatureEnabledCheck> getDevFeatureUseCaseProvider,
      Provider<AppLinkParsersProvider> appLinkParsersProvider) {
    this.module = module;
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.appRouterProvider = appRouterProvider;
    this.getDevFeatureUseCaseProvider = getDevFeatureUseCaseProvider;
    this.appLinkParsersProvider = appLinkParsersProvider;
  }

  @Override
  public LoyaltyNavigator get() {
    // The providers are read in constructor order, and all four values are fetched again on each
    // call.
    return provideComponent(module, activityNavigatorProvider.get(), appRouterProvider.get(),
        getDevFeatureUseCaseProvider.get(), appLinkParsersProvider.get());
  }

  public static ComponentFactory create(LoyaltyNavigationModule module,
      Provider<Navigator2> activityNavigatorProvider, Provider<AppLinkRouter> appRouterProvider,
      Provider<DevFeatureEnabledCheck> getDevFeatureUseCaseProvider,
      Provider<AppLinkParsersProvider> appLinkParsersProvider) {
    return new ComponentFactory(module, activityNavigatorProvider, appRouterProvider,
        getDevFeatureUseCaseProvider, appLinkParsersProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, for callers that already hold
   * them.
   */
  public static LoyaltyNavigator provideComponent(LoyaltyNavigationModule instance,
      Navigator2 activityNavigator, AppLinkRouter appRouter, DevFeatureEnabledCheck getDevFeatureUseCase,
      AppLinkParsersProvider appLinkParsers) {
    return Preconditions2.checkProvidesReturn(instance.provideLoyaltyNavigator(activityNavigator, appRouter, getDevFeatureUseCase,
        appLinkParsers));
  }
}
