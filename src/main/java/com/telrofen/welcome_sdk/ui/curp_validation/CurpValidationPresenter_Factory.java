/*
 * Dagger factory for CurpValidationPresenter. get goes through getPresenter, which pulls a view
 * from the stored provider and passes it to newInstance. Each call therefore builds a fresh
 * presenter bound to whatever view the provider returns at that time. create and newInstance are
 * static, so they work without an existing factory. Static counters shared by all instances are
 * stepped modulo 128.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import di.Factory;

import javax.inject.Provider;

public final class CurpValidationPresenter_Factory implements Factory {
  // Control-flow counters; each call moves them on by a fixed step.
  private static int flowCounter = 1;
  private static int flowState;
  /**
   * Read on each getPresenter call and never cached here.
   */
  private final Provider<CurpValidationContract.View> viewProvider;

  public CurpValidationPresenter_Factory(Provider<CurpValidationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    int i = flowCounter + 119;
    flowState = i % 128;
    if (i % 2 != 0) {
      getPresenter();
      throw null;
    }
    CurpValidationPresenter presenter = getPresenter();
    flowCounter = (flowState + 57) % 128;
    return presenter;
  }

  public CurpValidationPresenter getPresenter() {
    // With flowCounter at its initial 1, flowState becomes (1 + 63) % 128 = 64.
    flowState = (flowCounter + 63) % 128;
    CurpValidationPresenter presenter = newInstance(viewProvider.get());
    flowCounter = (flowState + 113) % 128;
    return presenter;
  }

  public static CurpValidationPresenter_Factory create(
      Provider<CurpValidationContract.View> viewProvider) {
    CurpValidationPresenter_Factory factory = new CurpValidationPresenter_Factory(viewProvider);
    flowCounter = (flowState + 77) % 128;
    return factory;
  }

  public static CurpValidationPresenter newInstance(CurpValidationContract.View view) {
    CurpValidationPresenter presenter = new CurpValidationPresenter(view);
    flowCounter = (flowState + 115) % 128;
    return presenter;
  }
}
