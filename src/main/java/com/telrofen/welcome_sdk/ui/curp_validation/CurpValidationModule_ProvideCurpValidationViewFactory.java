/*
 * Dagger factory that supplies the CurpValidationContract.View taken from a CurpValidationModule.
 * get delegates to getView, which calls the static provideCurpValidationView. That method asks the
 * module for its view and passes the result through Preconditions2.checkNotNull before returning
 * it. Static counters shared by all instances are moved modulo 128 around each call.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import di.Factory;
import di.Preconditions2;

public final class CurpValidationModule_ProvideCurpValidationViewFactory implements Factory {
  // Control-flow counters; each call moves them on by a fixed step.
  private static int flowCounter = 1;
  private static int flowState;
  /**
   * The module's provideCurpValidationView runs again on every get, so the factory stores no view
   * of its own.
   */
  private final CurpValidationModule module;

  public CurpValidationModule_ProvideCurpValidationViewFactory(CurpValidationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    int i = flowCounter + 61;
    flowState = i % 128;
    if (i % 2 != 0) {
      getView();
      throw null;
    }
    return getView();
  }

  public CurpValidationContract.View getView() {
    flowState = (flowCounter + 51) % 128;
    CurpValidationContract.View view = provideCurpValidationView(module);
    flowCounter = (flowState + 13) % 128;
    return view;
  }

  public static CurpValidationModule_ProvideCurpValidationViewFactory create(
      CurpValidationModule module) {
    CurpValidationModule_ProvideCurpValidationViewFactory factory = new CurpValidationModule_ProvideCurpValidationViewFactory(module);
    flowCounter = (flowState + 87) % 128;
    return factory;
  }

  public static CurpValidationContract.View provideCurpValidationView(CurpValidationModule instance) {
    // Starting from flowCounter 1, this sets flowState to (1 + 33) % 128 = 34.
    flowState = (flowCounter + 33) % 128;
    CurpValidationContract.View view = Preconditions2.checkNotNull(instance.provideCurpValidationView());
    flowCounter = (flowState + 47) % 128;
    return view;
  }
}
