/*
 * Supplies a Validator from AuthenticatorCoreModule.provideValidator, which takes no arguments.
 * The class holds only the module.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import validation.Validator;

public final class ResourceProviderFactory implements di.c_2<Validator> {
  public final AuthenticatorCoreModule module;

  public ResourceProviderFactory(AuthenticatorCoreModule module) {
    this.module = module;
  }

  @Override
  public Validator get() {
    // Each call asks the module again. Any reuse of the instance is up to the module.
    return provide(module);
  }

  public static ResourceProviderFactory create(AuthenticatorCoreModule module) {
    return new ResourceProviderFactory(module);
  }

  public static Validator provide(AuthenticatorCoreModule module) {
    return di.Preconditions2.checkProvidesReturn(module.provideValidator());
  }
}
