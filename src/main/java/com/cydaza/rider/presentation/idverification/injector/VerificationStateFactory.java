/*
 * Produces the Navigator2 for ID verification in two ways: through get(), which reads the three
 * stored providers, or through the static provideVerifier. Both paths end in the module's
 * provideActivityNavigator with an AppLinkStore, a ViewStateWriter and the activity.
 */
package com.cydaza.rider.presentation.idverification.injector;

import app.applink.AppLinkStore;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.idverification.IdVerificationActivity;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

public final class VerificationStateFactory implements Factory<Navigator2> {
  public final IdVerificationModule module;

  public final Provider<AppLinkStore> configProvider;

  public final Provider<ViewStateWriter> sessionProvider;

  public final Provider<IdVerificationActivity> activityProvider;

  public VerificationStateFactory(
      IdVerificationModule module,
      Provider<AppLinkStore> configProvider,
      Provider<ViewStateWriter> sessionProvider,
      Provider<IdVerificationActivity> activityProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // Calls all three providers again on each get(), so a provider that returns new objects gives
    // a new set of arguments every time.
    return provideVerifier(
        module, configProvider.get(), sessionProvider.get(), activityProvider.get());
  }

  /**
   * Stores the given providers as they are; a null passed here fails only later, at get().
   */
  public static VerificationStateFactory create(
      IdVerificationModule module,
      Provider<AppLinkStore> configProvider,
      Provider<ViewStateWriter> sessionProvider,
      Provider<IdVerificationActivity> activityProvider) {
    return new VerificationStateFactory(module, configProvider, sessionProvider, activityProvider);
  }

  /**
   * The component's provideVerifier calls this directly, without going through any provider
   * instance.
   */
  public static Navigator2 provideVerifier(
      IdVerificationModule module,
      AppLinkStore config,
      ViewStateWriter session,
      IdVerificationActivity activity) {
    return Preconditions.e(module.provideActivityNavigator(config, session, activity));
  }
}
