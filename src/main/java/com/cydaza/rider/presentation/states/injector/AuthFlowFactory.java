/*
 * Builds a DisclaimerSeenQuery from a DisclaimerSeenStore through createSeenStatusQuery on the
 * DisclaimerTypeContentSeenStatusModule. ColumnSpacer takes the same module and store types but
 * yields a DisclaimerSeenMarker instead.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import here2.DisclaimerSeenQuery;
import here2.DisclaimerSeenStore;

public final class AuthFlowFactory implements c_2<DisclaimerSeenQuery> {
  public final DisclaimerTypeContentSeenStatusModule module;

  public final Provider<DisclaimerSeenStore> disclaimerSeenStoreProvider;

  public AuthFlowFactory(
      DisclaimerTypeContentSeenStatusModule module,
      Provider<DisclaimerSeenStore> disclaimerSeenStoreProvider) {
    this.module = module;
    this.disclaimerSeenStoreProvider = disclaimerSeenStoreProvider;
  }

  @Override
  public DisclaimerSeenQuery get() {
    // The store is fetched from its provider before provide runs. If that provider throws, the
    // module call never happens.
    return provide(module, disclaimerSeenStoreProvider.get());
  }

  public static AuthFlowFactory create(
      DisclaimerTypeContentSeenStatusModule module,
      Provider<DisclaimerSeenStore> disclaimerSeenStoreProvider) {
    return new AuthFlowFactory(module, disclaimerSeenStoreProvider);
  }

  /**
   * Static, so callers holding a module and a store can build the query without a factory
   * instance.
   */
  public static DisclaimerSeenQuery provide(
      DisclaimerTypeContentSeenStatusModule instance, DisclaimerSeenStore disclaimerSeenStore) {
    // Each call invokes createSeenStatusQuery again, and the result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.createSeenStatusQuery(disclaimerSeenStore));
  }
}
