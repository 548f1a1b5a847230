/*
 * Produces the ProcessIdContract.View held by a ProcessIdPresenterModule. get() delegates to
 * createView, which hands the stored module to the static provideProcessIdView; that method asks
 * the module for its view and returns what Preconditions2.checkProvidesReturn gives back. create
 * only wraps a module, so the module is consulted only when get or createView runs. Two private
 * static counters are shared by all instances and updated around each step.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import di.c_2;
import di.Preconditions2;

public final class ProcessIdPresenterModule_ProvideProcessIdViewFactory implements c_2 {
  // Control-flow counters; their parity selects branches that throw.
  private static int branchCounter = 0;
  private static int branchSeed = 1;
  /**
   * The only source of the view; this class keeps no copy, so each createView call asks the module
   * again.
   */
  private final ProcessIdPresenterModule module;

  public ProcessIdPresenterModule_ProvideProcessIdViewFactory(ProcessIdPresenterModule processIdPresenterModule) {
    this.module = processIdPresenterModule;
  }

  public static ProcessIdPresenterModule_ProvideProcessIdViewFactory create(ProcessIdPresenterModule processIdPresenterModule) {
    ProcessIdPresenterModule_ProvideProcessIdViewFactory processIdPresenterModule_ProvideProcessIdViewFactory = new ProcessIdPresenterModule_ProvideProcessIdViewFactory(processIdPresenterModule);
    branchCounter = (branchSeed + 111) % 128;
    return processIdPresenterModule_ProvideProcessIdViewFactory;
  }

  /**
   * The static form needs only a module and no factory instance. The module's result is passed
   * through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static ProcessIdContract.View provideProcessIdView(ProcessIdPresenterModule processIdPresenterModule) {
    branchSeed = (branchCounter + 87) % 128;
    ProcessIdContract.View provideProcessIdView = Preconditions2.checkProvidesReturn(processIdPresenterModule.provideProcessIdView());
    branchSeed = (branchCounter + 125) % 128;
    return provideProcessIdView;
  }

  @Override
  public final Object get() {
    int i = branchSeed + 89;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      // createView still runs on this path, so the module's provider method is invoked before this
      // branch leaves.
      createView();
      throw null;
    }
    ProcessIdContract.View createView = createView();
    int i2 = branchSeed + 93;
    branchCounter = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return createView;
  }

  public final ProcessIdContract.View createView() {
    // With branchSeed at 1 this sets branchCounter to 124, so i below is 133, odd, and the view is
    // returned.
    branchCounter = (branchSeed + 123) % 128;
    ProcessIdContract.View provideProcessIdView = provideProcessIdView(this.module);
    int i = branchCounter + 9;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      int i2 = 57 / 0;
    }
    return provideProcessIdView;
  }
}
