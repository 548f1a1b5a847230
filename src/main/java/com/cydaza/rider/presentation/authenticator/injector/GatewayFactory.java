/*
 * Supplies a Navigator2 built from an AppLinkStore, a ViewStateWriter and the
 * AuthenticatorActivity via AuthenticatorModule.provideNavigator. Its result feeds
 * DialogPresenterFactory and PresenterFactory, which both take a Navigator2.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.applink.AppLinkStore;
import app.presentation.navigation.Navigator2;
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import viewstate.ViewStateWriter;

public final class GatewayFactory implements di.c_2<Navigator2> {
  public final AuthenticatorModule module;

  public final dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

  public final dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

  public final dagger.internal.Provider<AuthenticatorActivity> activityProvider;

  public GatewayFactory(AuthenticatorModule module, dagger.internal.Provider<AppLinkStore> appLinkStoreProvider,
      dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // All three providers are called on every get(), in parameter order, and the module method
    // runs again each time.
    return provide(module, appLinkStoreProvider.get(), viewStateWriterProvider.get(), activityProvider.get());
  }

  public static GatewayFactory create(AuthenticatorModule module,
      dagger.internal.Provider<AppLinkStore> appLinkStoreProvider, dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider,
      dagger.internal.Provider<AuthenticatorActivity> activityProvider) {
    return new GatewayFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  public static Navigator2 provide(AuthenticatorModule module, AppLinkStore appLinkStore,
      ViewStateWriter viewStateWriter, AuthenticatorActivity activity) {
    // Direct path that skips the providers. Callers must pass the store, the writer and the
    // activity in this order, the same order provideNavigator takes them.
    return di.Preconditions2.checkProvidesReturn(module.provideNavigator(appLinkStore, viewStateWriter, activity));
  }
}
