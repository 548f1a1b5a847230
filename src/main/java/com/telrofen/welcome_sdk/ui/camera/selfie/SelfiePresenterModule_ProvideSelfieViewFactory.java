/*
 * Factory that supplies a SelfieContract.View from a SelfiePresenterModule. Calls to get go to
 * createView, which calls the static provideSelfieView, and that method asks the module for its
 * view. The module is held and queried on every call, so whether the same view comes back each
 * time depends on the module. The static create method builds a factory around a given module.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import di.c_2;
import di.Preconditions2;

public final class SelfiePresenterModule_ProvideSelfieViewFactory implements c_2 {

  // Parity counters; the branches that throw are never reached.
  private static int counterValue;

  private static int counterBase;

  static {
    counterValue = 0;
    counterBase = 1;

  }

  /**
   * The module is held rather than its view, so each request reaches the module again.
   */
  private final SelfiePresenterModule module;

  public SelfiePresenterModule_ProvideSelfieViewFactory(SelfiePresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    counterValue = (counterBase + 27) % 128;
    if ((counterBase + 27) % 2 != 0) {
      createView();
      throw null;
    }
    return createView();
  }

  public final SelfieContract.View createView() {
    counterValue = (counterBase + 63) % 128;
    SelfieContract.View distance = provideSelfieView(module);
    counterBase = (counterValue + 81) % 128;
    if ((counterValue + 81) % 2 == 0) {
      int i = 25 / 0;
    }
    return distance;
  }

  /**
   * This only wraps the module; no view is requested until get or createView runs.
   */
  public static SelfiePresenterModule_ProvideSelfieViewFactory create(SelfiePresenterModule module) {
    SelfiePresenterModule_ProvideSelfieViewFactory factory = new SelfiePresenterModule_ProvideSelfieViewFactory(module);
    counterValue = (counterBase + 39) % 128;
    if ((counterBase + 39) % 2 != 0) {
      int i = 66 / 0;
    }
    return factory;
  }

  /**
   * Static, so callers need no factory instance. The module's view is passed through Preconditions2.checkProvidesReturn before
   * it is returned.
   */
  public static SelfieContract.View provideSelfieView(SelfiePresenterModule instance) {
    counterValue = (counterBase + 111) % 128;
    SelfieContract.View view2 = Preconditions2.checkProvidesReturn(instance.provideSelfieView());
    counterValue = (counterBase + 35) % 128;
    return view2;
  }

}
