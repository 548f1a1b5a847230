/*
 * Dagger members injector that fills the presenter field of a CurpValidationActivity. create wraps
 * a presenter provider. injectMembers asks that provider for a presenter on each call and passes
 * it to injectPresenter, which assigns the activity's field. Two static counters, shared by all
 * instances, are stepped modulo 128 around each call.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurpValidationActivity_MembersInjector implements MembersInjector {
  // Control-flow counters; each call moves them on by a fixed step.
  private static int flowCounter = 1;
  private static int flowState;
  /**
   * Queried once per injection, so the activity gets whatever the provider returns at that moment,
   * whether a new or a shared presenter.
   */
  private final Provider<CurpValidationPresenter> presenterProvider;

  public CurpValidationActivity_MembersInjector(Provider<CurpValidationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CurpValidationActivity> create(
      Provider<CurpValidationPresenter> presenterProvider) {
    CurpValidationActivity_MembersInjector injector = new CurpValidationActivity_MembersInjector(presenterProvider);
    flowState = (flowCounter + 119) % 128;
    return injector;
  }

  @Override
  public void injectMembers(Object instance) {
    int i = flowState + 101;
    flowCounter = i % 128;
    int parity = i % 2;
    injectMembers((CurpValidationActivity) instance);
    if (parity == 0) {
      throw null;
    }
  }

  public void injectMembers(CurpValidationActivity instance) {
    // From the initial flowCounter of 1 this gives (1 + 109) % 128 = 110. Every update takes the
    // remainder of a nonnegative sum, so both counters stay within 0..127.
    flowState = (flowCounter + 109) % 128;
    injectPresenter(instance, presenterProvider.get());
    flowCounter = (flowState + 5) % 128;
  }

  public static void injectPresenter(CurpValidationActivity instance,
      CurpValidationPresenter presenter) {
    int i = flowState + 15;
    int step = i % 128;
    flowCounter = step;
    if (i % 2 == 0) {
      instance.presenter = presenter;
      int trap = 38 / 0;
    } else {
      instance.presenter = presenter;
    }
    step += 67;
    flowState = step % 128;
  }
}
