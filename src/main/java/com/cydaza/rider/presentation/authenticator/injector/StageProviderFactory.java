/*
 * Builds the StageProvider from an AuthStageStore and a SchedulerProvider2. get() resolves both
 * from Providers, the store first, and the static provideStageProvider passes them to the module
 * and returns what Preconditions2.checkProvidesReturn gives back. LoginViewContractFactory takes
 * the result as one of its inputs.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.StageProvider;
import auth.flow.AuthStageStore;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class StageProviderFactory implements c_2<StageProvider> {
  public final AuthenticatorCoreModule module;

  /**
   * AuthStageStore is a different type from the UiStageStore that ProcessRunnerFactory and
   * AuthenticatorUseCaseFactory take.
   */
  public final Provider<AuthStageStore> authStageStoreProvider;

  /**
   * Despite the name, this is a Provider that yields a SchedulerProvider2, so unwrap it with
   * get().
   */
  public final Provider<SchedulerProvider2> schedulerProvider;

  public StageProviderFactory(AuthenticatorCoreModule module,
      Provider<AuthStageStore> authStageStoreProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.authStageStoreProvider = authStageStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static StageProviderFactory create(AuthenticatorCoreModule module,
      Provider<AuthStageStore> authStageStoreProvider,
      Provider<SchedulerProvider2> schedulerProvider) {
    return new StageProviderFactory(module, authStageStoreProvider, schedulerProvider);
  }

  public static StageProvider provideStageProvider(AuthenticatorCoreModule module,
      AuthStageStore authStageStore, SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(module.provideStageProvider(authStageStore, schedulerProvider));
  }

  @Override
  public StageProvider get() {
    return provideStageProvider(module, authStageStoreProvider.get(), schedulerProvider.get());
  }
}
