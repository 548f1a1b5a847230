/*
 * Creates a DisclaimerSeenMarker from a DisclaimerSeenStore through createSeenStatusMarker on the
 * DisclaimerTypeContentSeenStatusModule. It mirrors AuthFlowFactory, which takes the same module
 * and store types but yields a DisclaimerSeenQuery. get() resolves the store on each call and
 * delegates to the static provide.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import here2.DisclaimerSeenMarker;
import here2.DisclaimerSeenStore;

public final class ColumnSpacer implements c_2<DisclaimerSeenMarker> {
  public final DisclaimerTypeContentSeenStatusModule module;

  public final Provider<DisclaimerSeenStore> disclaimerSeenStoreProvider;

  public ColumnSpacer(
      DisclaimerTypeContentSeenStatusModule module,
      Provider<DisclaimerSeenStore> disclaimerSeenStoreProvider) {
    this.module = module;
    this.disclaimerSeenStoreProvider = disclaimerSeenStoreProvider;
  }

  @Override
  public DisclaimerSeenMarker get() {
    // The store is looked up on each call, so this factory holds no store of its own between
    // calls.
    return provide(module, disclaimerSeenStoreProvider.get());
  }

  public static ColumnSpacer create(
      DisclaimerTypeContentSeenStatusModule module,
      Provider<DisclaimerSeenStore> disclaimerSeenStoreProvider) {
    return new ColumnSpacer(module, disclaimerSeenStoreProvider);
  }

  public static DisclaimerSeenMarker provide(
      DisclaimerTypeContentSeenStatusModule instance, DisclaimerSeenStore disclaimerSeenStore) {
    // The result passes through Preconditions2.checkProvidesReturn. A null module throws NullPointerException.
    return Preconditions2.checkProvidesReturn(instance.createSeenStatusMarker(disclaimerSeenStore));
  }
}
