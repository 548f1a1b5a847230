/*
 * Supplies a ProcessIdActivity with its presenter. create wraps a Provider of ProcessIdPresenter
 * in a new injector. The typed injectMembers fetches one presenter from that provider and hands it
 * to the static injectMPresenter, which writes it into the activity's mPresenter field, and the
 * Object overload casts its argument and forwards to it. Two private static counters are shared by
 * every instance and call, and each method rewrites one from the other with a fixed offset modulo
 * 128, so which branch runs depends on earlier calls into this class.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessIdActivity_MembersInjector implements MembersInjector {
  // Control-flow counters; their parity selects branches that throw.
  private static int branchCounter = 0;
  private static int branchSeed = 1;
  /**
   * Kept as a provider, so get() is called on it once per injection rather than once at
   * construction.
   */
  private final Provider<ProcessIdPresenter> mPresenterProvider;

  public ProcessIdActivity_MembersInjector(Provider<ProcessIdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProcessIdActivity> create(
      Provider<ProcessIdPresenter> mPresenterProvider) {
    ProcessIdActivity_MembersInjector processIdActivity_MembersInjector = new ProcessIdActivity_MembersInjector(mPresenterProvider);
    // If branchCounter is still 0, i is 15, which is odd, so the injector is returned.
    int i = branchCounter + 15;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return processIdActivity_MembersInjector;
  }

  public static void injectMPresenter(ProcessIdActivity processIdActivity,
      ProcessIdPresenter processIdPresenter) {
    int i = branchSeed = (branchCounter + 17) % 128;
    processIdActivity.mPresenter = processIdPresenter;
    int i2 = i + 35;
    branchCounter = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 49 / 0;
    }
  }

  @Override // dagger.MembersInjector
  public final void injectMembers(Object o) {
    int i = branchCounter + 3;
    branchSeed = i % 128;
    int i2 = i % 2;
    // An argument that is not a ProcessIdActivity fails this cast with ClassCastException before
    // the provider is asked for anything.
    injectMembers((ProcessIdActivity) o);
    if (i2 == 0) {
      throw null;
    }
    int i3 = branchCounter + 97;
    branchSeed = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 72 / 0;
    }
  }

  public final void injectMembers(ProcessIdActivity processIdActivity) {
    int i = branchSeed + 93;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      injectMPresenter(processIdActivity, this.mPresenterProvider.get());
      throw null;
    }
    injectMPresenter(processIdActivity, this.mPresenterProvider.get());
    branchCounter = (branchSeed + 101) % 128;
  }
}
