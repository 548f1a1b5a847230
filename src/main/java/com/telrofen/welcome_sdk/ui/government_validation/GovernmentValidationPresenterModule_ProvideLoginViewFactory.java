/*
 * Supplies the GovernmentValidationContract.View that a GovernmentValidationPresenterModule
 * provides, for use wherever that view is injected. get calls provideLoginViewInstance, which
 * passes the stored module to the static provideLoginView, where the module is asked for its view.
 * The factory keeps only the module, so each request goes back to the module. Two static counters
 * are shared across all instances and rewritten on every call, and their parity picks which branch
 * runs.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import di.c_2;
import di.Preconditions2;

public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory implements c_2 {
  private final GovernmentValidationPresenterModule module;
  // Counters for the inserted branch checks; their parity decides which paths throw.
  private static int branchCounter = 1;
  private static int branchParity;

  public GovernmentValidationPresenterModule_ProvideLoginViewFactory(
      GovernmentValidationPresenterModule module) {
    this.module = module;
  }

  public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(
      GovernmentValidationPresenterModule module) {
    // create only wraps the module, and no view is produced until get or provideLoginViewInstance
    // runs.
    GovernmentValidationPresenterModule_ProvideLoginViewFactory provideLoginViewResult = new GovernmentValidationPresenterModule_ProvideLoginViewFactory(module);
    branchCounter = (branchParity + 67) % 128;
    return provideLoginViewResult;
  }

  public static GovernmentValidationContract.View provideLoginView(
      GovernmentValidationPresenterModule instance) {
    branchCounter = (branchParity + 93) % 128;
    // The module's view goes through Preconditions2.checkProvidesReturn, and that result is what callers receive.
    GovernmentValidationContract.View result = Preconditions2.checkProvidesReturn(instance.provideLoginView());
    // Parity is tested on branchCounter as just set: if branchParity is still 0, branchCounter
    // becomes 93, i is 102, which is even, and result is returned.
    int i = branchCounter + 9;
    branchParity = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final Object get() {
    int i = branchParity + 125;
    branchCounter = i % 128;
    if (i % 2 == 0) {
      GovernmentValidationContract.View provideLoginViewInstance = provideLoginViewInstance();
      int i2 = 27 / 0;
      return provideLoginViewInstance;
    } else {
      return provideLoginViewInstance();
    }
  }

  public final GovernmentValidationContract.View provideLoginViewInstance() {
    int i = branchCounter + 103;
    branchParity = i % 128;
    if (i % 2 == 0) {
      return provideLoginView(module);
    }
    GovernmentValidationContract.View provideLoginView = provideLoginView(module);
    int i2 = 75 / 0;
    return provideLoginView;
  }
}
