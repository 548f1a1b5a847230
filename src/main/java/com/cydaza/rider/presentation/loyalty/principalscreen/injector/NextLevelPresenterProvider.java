/*
 * Produces the Navigator2 for the next-level loyalty screen by passing the
 * LoyaltyNextLevelActivity and an AppLinkStore to LoyaltyNextLevelModule.provideActivityNavigator.
 * get() pulls both values from their providers on each call. The resulting navigator is the input
 * type that NextLevelUseCaseProvider turns into a UrlNavigator.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import app.applink.AppLinkStore;
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;

public final class NextLevelPresenterProvider implements Factory<Navigator2> {
  public final LoyaltyNextLevelModule module;

  public final Provider<LoyaltyNextLevelActivity> activityProvider;

  public final Provider<AppLinkStore> dependencyProvider;

  public NextLevelPresenterProvider(LoyaltyNextLevelModule module,
      Provider<LoyaltyNextLevelActivity> activityProvider,
      Provider<AppLinkStore> dependencyProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Navigator2 get() {
    // The activity is read from activityProvider at call time, so the navigator is bound to
    // whichever activity instance that provider returns at that moment. A null from the module
    // throws NullPointerException.
    return providePresenter(module, activityProvider.get(), dependencyProvider.get());
  }

  public static NextLevelPresenterProvider create(LoyaltyNextLevelModule module,
      Provider<LoyaltyNextLevelActivity> activityProvider,
      Provider<AppLinkStore> dependencyProvider) {
    return new NextLevelPresenterProvider(module, activityProvider, dependencyProvider);
  }

  public static Navigator2 providePresenter(LoyaltyNextLevelModule module,
      LoyaltyNextLevelActivity activity, AppLinkStore dependency) {
    return Preconditions.checkNotNullFromProvides(module.provideActivityNavigator(activity, dependency));
  }
}
