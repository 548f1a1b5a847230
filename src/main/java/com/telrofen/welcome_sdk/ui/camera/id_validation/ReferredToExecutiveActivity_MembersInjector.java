/*
 * Gives a ReferredToExecutiveActivity its presenter by writing into its mPresenter field. create
 * wraps a Provider of ReferredToExecutivePresenter. The typed injectMembers fetches one presenter
 * and passes it to the static injectMPresenter, and the Object overload casts and forwards. Two
 * private static counters are shared by every instance and call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferredToExecutiveActivity_MembersInjector
    implements MembersInjector {
  // Control-flow counters; their parity selects branches that throw.
  private static int branchSeed = 1;
  private static int branchCounter = 0;
  private final Provider<ReferredToExecutivePresenter> mPresenterProvider;

  public ReferredToExecutiveActivity_MembersInjector(
      Provider<ReferredToExecutivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReferredToExecutiveActivity> create(
      Provider<ReferredToExecutivePresenter> mPresenterProvider) {
    ReferredToExecutiveActivity_MembersInjector referredToExecutiveActivity_MembersInjector = new ReferredToExecutiveActivity_MembersInjector(mPresenterProvider);
    // If branchCounter is still 0, i is 63, which is odd, so the injector is returned.
    int i = branchCounter + 63;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      int i2 = 0 / 0;
    }
    return referredToExecutiveActivity_MembersInjector;
  }

  public static void injectMPresenter(ReferredToExecutiveActivity referredToExecutiveActivity,
                                      ReferredToExecutivePresenter referredToExecutivePresenter) {
    int i = branchCounter + 5;
    branchSeed = i % 128;
    // Both paths assign mPresenter before anything else, so the field is set on either path.
    if (i % 2 == 0) {
      referredToExecutiveActivity.mPresenter = referredToExecutivePresenter;
      int i2 = 22 / 0;
      return;
    }
    referredToExecutiveActivity.mPresenter = referredToExecutivePresenter;
  }

  @Override // dagger.MembersInjector
  public final void injectMembers(Object o) {
    branchSeed = (branchCounter + 9) % 128;
    // An argument of another type fails with ClassCastException here, before any presenter is
    // fetched.
    injectMembers((ReferredToExecutiveActivity) o);
    int i = branchSeed + 61;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
  }

  public final void injectMembers(ReferredToExecutiveActivity referredToExecutiveActivity) {
    branchCounter = (branchSeed + 101) % 128;
    // The provider's get() runs before injectMPresenter, so if the provider fails, mPresenter is
    // left as it was.
    injectMPresenter(referredToExecutiveActivity, this.mPresenterProvider.get());
    int i = branchSeed + 99;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
  }
}
