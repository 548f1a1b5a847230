/*
 * Supplies the NameContract.View that a NamePresenterModule provides. get hands the request to
 * provideNameViewInstance, which calls the static provideNameView with the stored module. That
 * method asks the module for the view and passes it through Preconditions2.checkProvidesReturn.
 * The factory caches nothing, so the module is asked again on each request.
 */
package com.telrofen.welcome_sdk.ui.name;

import di.c_2;
import di.Preconditions2;

public final class NamePresenterModule_ProvideNameViewFactory implements c_2 {
  // Counters driving the parity checks in the methods below.
  private static int opaqueCounter = 1;
  private static int opaqueState;
  /**
   * The module is fixed at construction, and every view request goes back to it.
   */
  private final NamePresenterModule module;

  public NamePresenterModule_ProvideNameViewFactory(NamePresenterModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    int step = opaqueCounter + 57;
    opaqueState = step % 128;
    if (step % 2 != 0) {
      provideNameViewInstance();
      throw null;
    }
    // The return type is Object to match c_2, so callers cast the result to NameContract.View.
    return provideNameViewInstance();
  }

  /**
   * Creating the factory only stores the module and does not ask it for a view yet.
   */
  public static NamePresenterModule_ProvideNameViewFactory create(NamePresenterModule module) {
    NamePresenterModule_ProvideNameViewFactory factory = new NamePresenterModule_ProvideNameViewFactory(module);
    opaqueCounter = (opaqueState + 59) % 128;
    return factory;
  }

  /**
   * Every path through get() and provideNameViewInstance() ends here. The view is then passed
   * through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static NameContract.View provideNameView(NamePresenterModule module) {
    opaqueCounter = (opaqueState + 19) % 128;
    NameContract.View view = Preconditions2.checkProvidesReturn(module.provideNameView());
    opaqueState = (opaqueCounter + 41) % 128;
    return view;
  }

  /**
   * This instance method ties the stored module to the static provideNameView.
   */
  public NameContract.View provideNameViewInstance() {
    int step = opaqueCounter + 59;
    opaqueState = step % 128;
    if (step % 2 != 0) {
      NameContract.View view = provideNameView(module);
      int unreachable = 80 / 0;
      return view;
    }
    return provideNameView(module);
  }
}
