/*
 * Builds MachineLearningConsentPresenter objects from a repository provider and a view provider.
 * get calls createInstance, which fetches the repository and then the view. It passes them to the
 * static newInstance, where the constructor runs. newInstance can also be called directly with
 * values that are already built. create and the constructor only store the providers. The static
 * counters are shared across instances and rewritten on each call, and get tests their parity.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class MachineLearningConsentPresenter_Factory implements c_2 {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<MachineLearningConsentContract.View> viewProvider;
  // Counters for the inserted branch checks; their parity decides which paths throw.
  private static int branchCounter;
  private static int branchParity = 1;

  public MachineLearningConsentPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static MachineLearningConsentPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    MachineLearningConsentPresenter_Factory factory = new MachineLearningConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
    branchCounter = (branchParity + 9) % 128;
    return factory;
  }

  public static MachineLearningConsentPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, MachineLearningConsentContract.View view) {
    MachineLearningConsentPresenter machineLearningConsentPresenter = new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
    branchParity = (branchCounter + 47) % 128;
    return machineLearningConsentPresenter;
  }

  @Override
  public final Object get() {
    // If create ran while branchParity was 1, branchCounter is 10, so i is 71, which is odd, and
    // the presenter from createInstance is returned.
    int i = branchCounter + 61;
    branchParity = i % 128;
    if (i % 2 == 0) {
      createInstance();
      throw null;
    }
    return createInstance();
  }

  public final MachineLearningConsentPresenter createInstance() {
    // Unlike get, this method has no parity branch, and it returns the presenter whenever both
    // provider calls succeed.
    branchParity = (branchCounter + 9) % 128;
    MachineLearningConsentPresenter instance = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
    branchCounter = (branchParity + 41) % 128;
    return instance;
  }
}
