/*
 * Builds a StageStore from a UiStageStore and a SchedulerProvider2 through
 * AuthenticatorCoreModule. get() resolves both providers and passes them to the static provide(),
 * which is the only caller of provideStageStore here.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.StageStore;
import auth.flow.UiStageStore;
import scheduling.SchedulerProvider2;

public final class SessionFactory implements di.c_2<StageStore> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<UiStageStore> uiStageStoreProvider;

  public final dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

  public SessionFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<UiStageStore> uiStageStoreProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.uiStageStoreProvider = uiStageStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StageStore get() {
    // The store provider is read before the scheduler provider, matching the module's parameter
    // order. Both lookups and the module call repeat on every get().
    return provide(module, uiStageStoreProvider.get(), schedulerProvider.get());
  }

  public static SessionFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<UiStageStore> uiStageStoreProvider,
      dagger.internal.Provider<SchedulerProvider2> schedulerProvider) {
    return new SessionFactory(module, uiStageStoreProvider, schedulerProvider);
  }

  public static StageStore provide(AuthenticatorCoreModule module, UiStageStore uiStageStore,
      SchedulerProvider2 schedulerProvider) {
    return di.Preconditions2.checkProvidesReturn(module.provideStageStore(uiStageStore, schedulerProvider));
  }
}
