/*
 * Produces a CancelDialogWriter by handing a MigratingKeyValueStore to provideCancelDialogResource
 * on the WeldaNoModule. get() resolves the store on each call and delegates to the static provide.
 * The same module type also backs WeldaNoRepositoryFactory and WeldaNoUseCaseFactory.
 */
package com.cydaza.rider.presentation.states.injector;

import app.solnomex.CancelDialogWriter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import storage.migration.MigratingKeyValueStore;

public final class WeldaNoPresenterFactory implements c_2<CancelDialogWriter> {
  public final WeldaNoModule module;

  public final Provider<MigratingKeyValueStore> storeProvider;

  public WeldaNoPresenterFactory(
      WeldaNoModule module, Provider<MigratingKeyValueStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public CancelDialogWriter get() {
    return provide(module, storeProvider.get());
  }

  public static WeldaNoPresenterFactory create(
      WeldaNoModule module, Provider<MigratingKeyValueStore> storeProvider) {
    return new WeldaNoPresenterFactory(module, storeProvider);
  }

  /**
   * Callers holding a store can call this directly; a null instance throws NullPointerException.
   */
  public static CancelDialogWriter provide(
      WeldaNoModule instance, MigratingKeyValueStore store) {
    // The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideCancelDialogResource(store));
  }
}
