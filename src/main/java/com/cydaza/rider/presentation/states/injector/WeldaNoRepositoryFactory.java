/*
 * Turns a WeldaNoApiDefinition into a WeldaNoApi with provideCancelBadPracticesApi on the
 * WeldaNoModule. get() asks definitionProvider for a definition on every call and passes it, with
 * the held module, to the static provide, so each get() makes a new module call.
 */
package com.cydaza.rider.presentation.states.injector;

import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import weldano.WeldaNoApi;

/**
 * Takes the WeldaNoApiDefinition type that ChangePasswordResult produces. It
 * yields the WeldaNoApi type that WeldaNoUseCaseFactory consumes.
 */
public final class WeldaNoRepositoryFactory implements c_2<WeldaNoApi> {
  public final WeldaNoModule module;

  public final Provider<WeldaNoApiDefinition> definitionProvider;

  public WeldaNoRepositoryFactory(
      WeldaNoModule module,
      Provider<WeldaNoApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public WeldaNoApi get() {
    // The definition is resolved before the module is touched, so if the provider throws,
    // provideCancelBadPracticesApi is never called.
    return provide(module, definitionProvider.get());
  }

  public static WeldaNoRepositoryFactory create(
      WeldaNoModule module,
      Provider<WeldaNoApiDefinition> definitionProvider) {
    return new WeldaNoRepositoryFactory(module, definitionProvider);
  }

  public static WeldaNoApi provide(
      WeldaNoModule instance, WeldaNoApiDefinition definition) {
    // The result passes through Preconditions2.checkProvidesReturn. A null module throws NullPointerException.
    return Preconditions2.checkProvidesReturn(instance.provideCancelBadPracticesApi(definition));
  }
}
