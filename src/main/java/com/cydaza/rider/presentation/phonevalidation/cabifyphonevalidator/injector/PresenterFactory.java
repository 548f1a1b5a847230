/*
 * Supplies a Navigator2 by passing an AppLinkStore, a ViewStateWriter and the
 * CydazaPhoneValidatorActivity to PhoneValidatorNavigationModule.provideActivityNavigator. The
 * component uses it in two ways. As presenterProvider it feeds ViewFactory. Through the static
 * provideInstance it is called from the component's providePresenter, which reads the two
 * AppComponent values itself.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity;
import viewstate.ViewStateWriter;

public final class PresenterFactory implements di.c_2<Navigator2> {
  public final PhoneValidatorNavigationModule module;

  public final dagger.internal.Provider<AppLinkStore> phoneNumberProvider;

  public final dagger.internal.Provider<ViewStateWriter> environmentProvider;

  public final dagger.internal.Provider<CydazaPhoneValidatorActivity> activityProvider;

  public PresenterFactory(PhoneValidatorNavigationModule module,
      dagger.internal.Provider<AppLinkStore> phoneNumberProvider,
      dagger.internal.Provider<ViewStateWriter> environmentProvider,
      dagger.internal.Provider<CydazaPhoneValidatorActivity> activityProvider) {
    this.module = module;
    this.phoneNumberProvider = phoneNumberProvider;
    this.environmentProvider = environmentProvider;
    this.activityProvider = activityProvider;
  }

  public static PresenterFactory create(PhoneValidatorNavigationModule module,
      dagger.internal.Provider<AppLinkStore> phoneNumberProvider,
      dagger.internal.Provider<ViewStateWriter> environmentProvider,
      dagger.internal.Provider<CydazaPhoneValidatorActivity> activityProvider) {
    return new PresenterFactory(module, phoneNumberProvider, environmentProvider, activityProvider);
  }

  /**
   * Static entry that the component calls directly from providePresenter, bypassing the three
   * providers; the result passes through di.Preconditions2.checkProvidesReturn.
   */
  public static Navigator2 provideInstance(PhoneValidatorNavigationModule module,
      AppLinkStore phoneNumberProvider, ViewStateWriter environmentProvider,
      CydazaPhoneValidatorActivity activityProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(phoneNumberProvider, environmentProvider, activityProvider));
  }

  @Override
  public Navigator2 get() {
    // Each get reads all three providers again, so any change in what the AppComponent returns
    // shows up in the next navigator.
    return provideInstance(module, phoneNumberProvider.get(), environmentProvider.get(), activityProvider.get());
  }
}
