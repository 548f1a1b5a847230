/*
 * Creates a ReferredToExecutivePresenter from an IncodeWelcomeRepository and a
 * ReferredToExecutiveContract.View. The factory holds a provider for each; get() calls
 * createPresenter, which fetches one of each and passes them to the static newInstance, where the
 * presenter constructor runs. create only wraps the two providers, so nothing is fetched until get
 * or createPresenter is called. Two private static counters shared across all instances are
 * updated on every call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class ReferredToExecutivePresenter_Factory implements c_2 {
  // Control-flow counters; their parity selects branches that throw.
  private static int branchCounter = 0;
  private static int branchSeed = 1;
  /**
   * Asked once per presenter built, never at construction.
   */
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
  private final Provider<ReferredToExecutiveContract.View> mViewProvider;

  public ReferredToExecutivePresenter_Factory(
      Provider<IncodeWelcomeRepository> provider,
      Provider<ReferredToExecutiveContract.View> provider2) {
    this.mIncodeWelcomeRepositoryProvider = provider;
    this.mViewProvider = provider2;
  }

  public static ReferredToExecutivePresenter_Factory create(
      Provider<IncodeWelcomeRepository> provider,
      Provider<ReferredToExecutiveContract.View> provider2) {
    ReferredToExecutivePresenter_Factory referredToExecutivePresenter_Factory = new ReferredToExecutivePresenter_Factory(provider, provider2);
    int i = branchCounter + 27;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return referredToExecutivePresenter_Factory;
  }

  public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, ReferredToExecutiveContract.View view) {
    ReferredToExecutivePresenter referredToExecutivePresenter = new ReferredToExecutivePresenter(incodeWelcomeRepository, view);
    int i = branchSeed + 83;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return referredToExecutivePresenter;
  }

  @Override
  public final Object get() {
    // From branchCounter 0, i is 99, which is odd; createPresenter sets branchSeed to 31,
    // newInstance sets branchCounter to 114 (even), and branchSeed ends at 35, so the presenter
    // comes back.
    int i = branchCounter + 99;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      createPresenter();
      throw null;
    }
    return createPresenter();
  }

  public final ReferredToExecutivePresenter createPresenter() {
    branchSeed = (branchCounter + 31) % 128;
    // The repository provider is read before the view provider because arguments are evaluated
    // left to right.
    ReferredToExecutivePresenter newInstance = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.mViewProvider.get());
    branchSeed = (branchCounter + 49) % 128;
    return newInstance;
  }
}
