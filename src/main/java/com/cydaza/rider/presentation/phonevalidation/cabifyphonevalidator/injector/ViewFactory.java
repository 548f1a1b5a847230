/*
 * Supplies a PhoneVerificationNavigator by passing a Navigator2 and the
 * CydazaPhoneValidatorActivity to PhoneValidatorNavigationModule.provideNavigator. The component
 * uses the provider form as viewProvider, which both presenter factories read. It also calls the
 * static provideInstance from provideView, and RouterFactory then wraps that result for the
 * activity.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import app.phonevalidation.injection.PhoneVerificationNavigator;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity;

public final class ViewFactory implements di.c_2<PhoneVerificationNavigator> {
  public final PhoneValidatorNavigationModule module;

  public final dagger.internal.Provider<Navigator2> presenterProvider;

  public final dagger.internal.Provider<CydazaPhoneValidatorActivity> activityProvider;

  public ViewFactory(PhoneValidatorNavigationModule module,
      dagger.internal.Provider<Navigator2> presenterProvider,
      dagger.internal.Provider<CydazaPhoneValidatorActivity> activityProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
  }

  public static ViewFactory create(PhoneValidatorNavigationModule module,
      dagger.internal.Provider<Navigator2> presenterProvider,
      dagger.internal.Provider<CydazaPhoneValidatorActivity> activityProvider) {
    return new ViewFactory(module, presenterProvider, activityProvider);
  }

  public static PhoneVerificationNavigator provideInstance(
      PhoneValidatorNavigationModule module, Navigator2 presenterProvider,
      CydazaPhoneValidatorActivity activityProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideNavigator(presenterProvider, activityProvider));
  }

  @Override
  public PhoneVerificationNavigator get() {
    // Each call resolves presenterProvider, which runs PresenterFactory again, and then the
    // activity provider.
    return provideInstance(module, presenterProvider.get(), activityProvider.get());
  }
}
