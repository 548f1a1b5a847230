/*
 * Assigns a BaseSignatureFormPresenter from a Provider to the mBaseSignatureFormPresenter field of
 * a BaseSignatureFormActivity, in the form of a Dagger MembersInjector. The injectMembers calls
 * fetch the presenter and pass it to the static setter, which writes the field. Two static
 * counters, shared by every instance, are rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BaseSignatureFormActivity_MembersInjector implements MembersInjector {
  /**
   * Read only when injection runs, not when the injector is built.
   */
  private final Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider;

  public BaseSignatureFormActivity_MembersInjector(
      Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider) {
      this.mBaseSignatureFormPresenterProvider = mBaseSignatureFormPresenterProvider;
  }

  public static MembersInjector<BaseSignatureFormActivity> create(
      Provider<BaseSignatureFormPresenter> mBaseSignatureFormPresenterProvider) {
      BaseSignatureFormActivity_MembersInjector injector =
          new BaseSignatureFormActivity_MembersInjector(mBaseSignatureFormPresenterProvider);
      stateToggle = (stateCounter + 97) % 128;
      return injector;
  }

  public static void injectMBaseSignatureFormPresenter(BaseSignatureFormActivity instance,
      BaseSignatureFormPresenter mBaseSignatureFormPresenter) {
    // With stateCounter at 0, i is 23, which is odd, so the field is set and the method returns.
    int i = stateCounter + 23;
    stateToggle = i % 128;
    if (!(i % 2 == 0)) {
          instance.mBaseSignatureFormPresenter = mBaseSignatureFormPresenter;
          return;
      }
      instance.mBaseSignatureFormPresenter = mBaseSignatureFormPresenter;
      throw null;
  }

  // Counters updated on every call; they do not affect what gets injected.
  private static int stateCounter = 0;

  private static int stateToggle = 1;

  @Override
  public final void injectMembers(Object instance) {
      stateToggle = (stateCounter + 7) % 128;
      // The cast throws ClassCastException for any other type, before any field is written.
      injectMembers((BaseSignatureFormActivity) instance);
      int i2 = stateToggle + 75;
      stateCounter = i2 % 128;
      if (i2 % 2 != 0) {
          throw null;
      }
  }

  public final void injectMembers(BaseSignatureFormActivity instance) {
      stateToggle = (stateCounter + 7) % 128;
      // Calls get once per injection, so the provider decides which presenter each activity
      // receives.
      injectMBaseSignatureFormPresenter(instance, mBaseSignatureFormPresenterProvider.get());
      stateCounter = (stateToggle + 51) % 128;
  }
}
