/*
 * Resolves an AlvaLinPresenter and hands it to ActivityServicesModule.provideAsStateSource,
 * returning that call's result after Preconditions2.checkProvidesReturn. The static create builds
 * the factory, while the static provide makes the product and needs no factory instance.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.journey.state.AsStateSource;
import app.alvalin.AlvaLinPresenter;

/**
 * Supplies an AsStateSource built by ActivityServicesModule from a AlvaLinPresenter.
 */
public final class AsStateSourceFactory implements c_2<AsStateSource> {
  public final ActivityServicesModule module;

  public final Provider<AlvaLinPresenter> dependencyProvider;

  public AsStateSourceFactory(ActivityServicesModule module,
      Provider<AlvaLinPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static AsStateSourceFactory create(ActivityServicesModule module,
      Provider<AlvaLinPresenter> dependencyProvider) {
    return new AsStateSourceFactory(module, dependencyProvider);
  }

  public static AsStateSource provide(ActivityServicesModule module,
      AlvaLinPresenter dependency) {
    return Preconditions2.checkProvidesReturn(module.provideAsStateSource(dependency));
  }

  @Override
  public AsStateSource get() {
    // The presenter provider is asked again on every call, and nothing is stored between calls.
    return provide(module, dependencyProvider.get());
  }
}
