/*
 * Provides the MachineLearningConsentContract.View held by a
 * MachineLearningConsentPresenterModule. get calls provideMachineLearningConsentViewInstance,
 * which passes the stored module to the static provideMachineLearningConsentView. That method
 * fetches the module's view and returns what Preconditions2.checkProvidesReturn gives back. The
 * factory keeps only the module, so each get asks the module again. branchCounter and branchParity
 * are static and shared, and each step rewrites one of them before a parity test.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import di.c_2;
import di.Preconditions2;

public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements c_2 {
  private final MachineLearningConsentPresenterModule module;
  // Counters for the inserted branch checks; their parity decides which paths throw.
  private static int branchCounter;
  private static int branchParity = 1;

  public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(
      MachineLearningConsentPresenterModule module) {
    this.module = module;
  }

  public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(
      MachineLearningConsentPresenterModule module) {
    MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory factory = new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(module);
    branchParity = (branchCounter + 31) % 128;
    return factory;
  }

  public static MachineLearningConsentContract.View provideMachineLearningConsentView(
      MachineLearningConsentPresenterModule instance) {
    int i = branchParity + 19;
    branchCounter = i % 128;
    // Parity is taken before the module is asked, but the view is still fetched and checked before
    // the branch is tested.
    int i2 = i % 2;
    MachineLearningConsentContract.View provideMachineLearningConsentView = Preconditions2.checkProvidesReturn(instance.provideMachineLearningConsentView());
    if (i2 != 0) {
      throw null;
    }
    branchCounter = (branchParity + 71) % 128;
    return provideMachineLearningConsentView;
  }

  @Override
  public final Object get() {
    branchParity = (branchCounter + 53) % 128;
    MachineLearningConsentContract.View provideMachineLearningConsentViewInstance = provideMachineLearningConsentViewInstance();
    int i = branchParity + 53;
    branchCounter = i % 128;
    if (i % 2 == 0) {
      return provideMachineLearningConsentViewInstance;
    }
    int i2 = 72 / 0;
    return provideMachineLearningConsentViewInstance;
  }

  public final MachineLearningConsentContract.View provideMachineLearningConsentViewInstance() {
    // After get sets branchParity to 53 from a branchCounter of 0, i is 138, which is even, so the
    // module's view is returned.
    int i = branchParity + 85;
    branchCounter = i % 128;
    if (i % 2 == 0) {
      return provideMachineLearningConsentView(module);
    }
    provideMachineLearningConsentView(module);
    throw null;
  }
}
