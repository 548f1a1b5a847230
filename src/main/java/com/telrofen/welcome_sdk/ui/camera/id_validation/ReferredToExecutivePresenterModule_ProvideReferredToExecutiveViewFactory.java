/*
 * Supplies the ReferredToExecutiveContract.View held by a ReferredToExecutivePresenterModule.
 * get() calls createView, which hands the stored module to the static
 * provideReferredToExecutiveView. That method asks the module for its view, passes it through
 * Preconditions2.checkProvidesReturn and returns it. Because the static form takes the module as
 * an argument, it needs no factory instance. Two private static counters are shared by all
 * instances, and each call reads one and rewrites the other modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import di.c_2;
import di.Preconditions2;

public final class ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory
    implements c_2 {
  // Control-flow counters; their parity selects branches that throw.
  private static int branchCounter = 0;
  private static int branchSeed = 1;
  /**
   * Kept for the life of the factory and handed to the static provider method on every createView
   * call.
   */
  private final ReferredToExecutivePresenterModule module;

  public ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(
      ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
    this.module = referredToExecutivePresenterModule;
  }

  public static ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory create(
      ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
    ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory referredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory = new ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(referredToExecutivePresenterModule);
    branchCounter = (branchSeed + 23) % 128;
    return referredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory;
  }

  public static ReferredToExecutiveContract.View provideReferredToExecutiveView(
      ReferredToExecutivePresenterModule referredToExecutivePresenterModule) {
    int i = branchSeed + 59;
    branchCounter = i % 128;
    int i2 = i % 2;
    // The module is called and its result passed through Preconditions2.checkProvidesReturn before i2 is tested, so this
    // happens on every call.
    ReferredToExecutiveContract.View provideReferredToExecutiveView = Preconditions2.checkProvidesReturn(referredToExecutivePresenterModule.provideReferredToExecutiveView());
    if (i2 != 0) {
      throw null;
    }
    int i3 = branchSeed + 9;
    branchCounter = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 73 / 0;
    }
    return provideReferredToExecutiveView;
  }

  @Override
  public final Object get() {
    // From untouched counters: i is 17 (odd); createView sets branchSeed to 89; the provider
    // method makes i 148 (i2 is 0) and then 98; back here i2 is 188, even, so the view is
    // returned.
    int i = branchCounter + 17;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      createView();
      throw null;
    }
    ReferredToExecutiveContract.View createView = createView();
    int i2 = branchSeed + 99;
    branchCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return createView;
  }

  public final ReferredToExecutiveContract.View createView() {
    int i = branchCounter + 89;
    branchSeed = i % 128;
    // Both paths call provideReferredToExecutiveView, so the module is consulted even on the path
    // that does not return.
    if (i % 2 == 0) {
      provideReferredToExecutiveView(this.module);
      throw null;
    }
    return provideReferredToExecutiveView(this.module);
  }
}
