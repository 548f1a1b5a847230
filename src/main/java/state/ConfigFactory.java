/*
 * Builds an AlvaLinPresenter from a QuaneVanService and an RHStateManager, each resolved from its
 * own provider on every get() call and passed in that order to
 * ResourceStateModule.provideResourceState.
 */
package state;

import app.journey.state.QuaneVanService;

import app.journey.state2.RHStateManager;

import app.alvalin.AlvaLinPresenter;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Produces a AlvaLinPresenter through the module's provideResourceState, combining the journey
 * state service with the RH state manager.
 */
public final class ConfigFactory implements c_2<AlvaLinPresenter> {
  public final ResourceStateModule module;

  /**
   * Supplies the QuaneVanService despite its name; it is resolved first.
   */
  public final Provider<QuaneVanService> settingsProvider;

  public final Provider<RHStateManager> storeProvider;

  public ConfigFactory(ResourceStateModule module, Provider<QuaneVanService> settingsProvider,
      Provider<RHStateManager> storeProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
  }

  public static ConfigFactory create(ResourceStateModule module,
      Provider<QuaneVanService> settingsProvider, Provider<RHStateManager> storeProvider) {
    return new ConfigFactory(module, settingsProvider, storeProvider);
  }

  /**
   * Static so callers that already hold both values can build the presenter directly; the module
   * method is called every time, so this class keeps no instance.
   */
  public static AlvaLinPresenter provideInstance(ResourceStateModule module,
      QuaneVanService quaneVanService, RHStateManager rhStateManager) {
    return Preconditions2.checkProvidesReturn(module.provideResourceState(quaneVanService, rhStateManager));
  }

  @Override
  public AlvaLinPresenter get() {
    return provideInstance(module, settingsProvider.get(), storeProvider.get());
  }
}
