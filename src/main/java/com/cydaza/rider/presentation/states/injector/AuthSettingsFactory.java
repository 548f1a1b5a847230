/*
 * Combines a StateReader, a NordaVanView and a PendingViewActionStore into a PendingActionRouter
 * by calling provideNordaVanStore on the NordaVanModule. get() resolves the three providers left
 * to right and passes their values in the same order to the static provide. Callers that already
 * hold the three instances can use provide directly.
 */
package com.cydaza.rider.presentation.states.injector;

import app.chatroom.PendingActionRouter;
import pendingaction.PendingViewActionStore;
import app.state2.StateReader;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.creation.NordaVanView;

/**
 * Builds a PendingActionRouter through provideNordaVanStore, from the state reader, the
 * creation view and the pending view action store.
 */
public final class AuthSettingsFactory implements c_2<PendingActionRouter> {
  public final NordaVanModule module;

  public final Provider<StateReader> stateReaderProvider;

  public final Provider<NordaVanView> nordaVanViewProvider;

  public final Provider<PendingViewActionStore> pendingViewActionStoreProvider;

  /**
   * Stores the providers unchecked; a null one surfaces only as a NullPointerException on the
   * first get().
   */
  public AuthSettingsFactory(
      NordaVanModule module,
      Provider<StateReader> stateReaderProvider,
      Provider<NordaVanView> nordaVanViewProvider,
      Provider<PendingViewActionStore> pendingViewActionStoreProvider) {
    this.module = module;
    this.stateReaderProvider = stateReaderProvider;
    this.nordaVanViewProvider = nordaVanViewProvider;
    this.pendingViewActionStoreProvider = pendingViewActionStoreProvider;
  }

  @Override
  public PendingActionRouter get() {
    // If nordaVanViewProvider throws, the StateReader has already been resolved and the action
    // store has not. No partial result is kept either way.
    return provide(
        module,
        stateReaderProvider.get(),
        nordaVanViewProvider.get(),
        pendingViewActionStoreProvider.get());
  }

  public static AuthSettingsFactory create(
      NordaVanModule module,
      Provider<StateReader> stateReaderProvider,
      Provider<NordaVanView> nordaVanViewProvider,
      Provider<PendingViewActionStore> pendingViewActionStoreProvider) {
    // Uses the same argument order as the constructor, so create is interchangeable with new.
    return new AuthSettingsFactory(
        module, stateReaderProvider, nordaVanViewProvider, pendingViewActionStoreProvider);
  }

  public static PendingActionRouter provide(
      NordaVanModule instance,
      StateReader stateReader,
      NordaVanView nordaVanView,
      PendingViewActionStore pendingViewActionStore) {
    // A null module throws NullPointerException. The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(
        instance.provideNordaVanStore(stateReader, nordaVanView, pendingViewActionStore));
  }
}
