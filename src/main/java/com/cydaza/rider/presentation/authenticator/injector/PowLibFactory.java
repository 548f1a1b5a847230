/*
 * Supplies a PowLib from module.providePowLib(), which takes no arguments. get() and the static
 * method follow the same path, and an instance only carries the module.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import com.cydaza.powlib.PowLib;
import di.c_2;
import di.Preconditions2;

public final class PowLibFactory implements c_2<PowLib> {
  public final AuthenticatorCoreModule module;

  public PowLibFactory(AuthenticatorCoreModule module) {
    this.module = module;
  }

  public static PowLibFactory create(AuthenticatorCoreModule module) {
    return new PowLibFactory(module);
  }

  public static PowLib providePowLib(AuthenticatorCoreModule module) {
    return Preconditions2.checkProvidesReturn(module.providePowLib());
  }

  @Override
  public PowLib get() {
    return providePowLib(module);
  }
}
