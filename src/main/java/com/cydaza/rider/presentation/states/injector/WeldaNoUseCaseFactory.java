/*
 * Builds a WeldaNoResource on the WeldaNoModule from a resolved WeldaNoApi. The module is held
 * from construction, the api is requested from apiProvider on every get(), and both go to the
 * static provide. Callers holding an api can call provide directly.
 */
package com.cydaza.rider.presentation.states.injector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import weldano.WeldaNoApi;
import weldano.WeldaNoResource;

/**
 * Takes the WeldaNoApi type produced by WeldaNoRepositoryFactory.
 * It returns a WeldaNoResource via provideCancelBadPracticesRepository.
 */
public final class WeldaNoUseCaseFactory implements c_2<WeldaNoResource> {
  public final WeldaNoModule module;

  public final Provider<WeldaNoApi> apiProvider;

  public WeldaNoUseCaseFactory(
      WeldaNoModule module,
      Provider<WeldaNoApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WeldaNoResource get() {
    return provide(module, apiProvider.get());
  }

  public static WeldaNoUseCaseFactory create(
      WeldaNoModule module,
      Provider<WeldaNoApi> apiProvider) {
    return new WeldaNoUseCaseFactory(module, apiProvider);
  }

  /**
   * A null instance throws NullPointerException before provideCancelBadPracticesRepository is
   * reached.
   */
  public static WeldaNoResource provide(
      WeldaNoModule instance, WeldaNoApi api) {
    // The result passes through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideCancelBadPracticesRepository(api));
  }
}
