/*
 * Supplies an AssetHelpStateProvider by calling
 * ActivityServicesModule.provideTravelStateNavigation with a presenter and a
 * MelvoVelCreationStateHolder. The module and both providers are fixed in the constructor. get()
 * fetches one value from each provider and delegates to the static provide, which callers already
 * holding both inputs can also use.
 */
package com.cydaza.rider.presentation.states.injector;

import app.melvovel.MelvoVelCreationStateHolder;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.help2.AssetHelpStateProvider;
import app.alvalin.AlvaLinPresenter;

/**
 * Supplies an AssetHelpStateProvider from ActivityServicesModule, built from a
 * AlvaLinPresenter and an MelvoVelCreationStateHolder.
 */
public final class AssetHelpStateProviderFactory implements c_2<AssetHelpStateProvider> {
  public final ActivityServicesModule module;

  public final Provider<AlvaLinPresenter> dependency1Provider;

  public final Provider<MelvoVelCreationStateHolder> dependency2Provider;

  public AssetHelpStateProviderFactory(ActivityServicesModule module, Provider<AlvaLinPresenter> dependency1Provider,
      Provider<MelvoVelCreationStateHolder> dependency2Provider) {
    this.module = module;
    this.dependency1Provider = dependency1Provider;
    this.dependency2Provider = dependency2Provider;
  }

  public static AssetHelpStateProviderFactory create(ActivityServicesModule module,
      Provider<AlvaLinPresenter> dependency1Provider,
      Provider<MelvoVelCreationStateHolder> dependency2Provider) {
    return new AssetHelpStateProviderFactory(module, dependency1Provider, dependency2Provider);
  }

  public static AssetHelpStateProvider provide(ActivityServicesModule module,
      AlvaLinPresenter dependency1, MelvoVelCreationStateHolder dependency2) {
    // The argument order must stay presenter, then state holder, because the values pass
    // positionally to the module method.
    return Preconditions2.checkProvidesReturn(module.provideTravelStateNavigation(dependency1, dependency2));
  }

  @Override
  public AssetHelpStateProvider get() {
    // Both providers are queried on every call, presenter first.
    return provide(module, dependency1Provider.get(), dependency2Provider.get());
  }
}
