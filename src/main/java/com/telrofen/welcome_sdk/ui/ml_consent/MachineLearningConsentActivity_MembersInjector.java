/*
 * Sets the presenter field of a MachineLearningConsentActivity through Dagger's MembersInjector
 * interface. The untyped injectMembers casts its argument and calls the typed overload. That
 * overload gets a presenter from the stored provider and passes it to the static injectPresenter,
 * which writes the field. injectPresenter can also be called directly with any presenter, which
 * skips the provider.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector {
  private final Provider<MachineLearningConsentPresenter> presenterProvider;
  // Counters for the inserted branch checks; their parity decides which paths throw.
  private static int branchCounter;
  private static int branchParity = 1;

  public MachineLearningConsentActivity_MembersInjector(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MachineLearningConsentActivity> create(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    MembersInjector<MachineLearningConsentActivity> injector = new MachineLearningConsentActivity_MembersInjector(presenterProvider);
    branchParity = (branchCounter + 61) % 128;
    return injector;
  }

  public static void injectPresenter(MachineLearningConsentActivity instance,
      MachineLearningConsentPresenter presenter) {
    // With branchCounter at 0, i is 69, which is odd, so the field is set and the method returns
    // normally.
    int i = branchCounter + 69;
    branchParity = i % 128;
    if (i % 2 == 0) {
      instance.presenter = presenter;
      throw null;
    }
    instance.presenter = presenter;
  }

  @Override
  public final void injectMembers(Object instance) {
    // If branchParity is 61, as create leaves it when branchCounter is 0, i is 166, which is even,
    // so the cast and the typed injection run once and the method returns.
    int i = branchParity + 105;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      injectMembers((MachineLearningConsentActivity) instance);
      throw null;
    }
    injectMembers((MachineLearningConsentActivity) instance);
  }

  public final void injectMembers(MachineLearningConsentActivity instance) {
    branchParity = (branchCounter + 23) % 128;
    injectPresenter(instance, presenterProvider.get());
    branchCounter = (branchParity + 27) % 128;
  }
}
