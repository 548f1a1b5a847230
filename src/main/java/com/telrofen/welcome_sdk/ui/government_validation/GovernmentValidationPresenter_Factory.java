/*
 * Builds GovernmentValidationPresenter objects from a repository provider and a view provider. get
 * calls createInstance, which fetches the repository first and the view second. It then passes
 * both to the static newInstance, where the presenter constructor runs. create and the constructor
 * only store the two providers, so nothing is fetched until get or createInstance is called.
 * branchCounter and branchParity are static and shared by every factory of this class, and each
 * method rewrites one of them before testing parity.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class GovernmentValidationPresenter_Factory implements c_2 {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<GovernmentValidationContract.View> viewProvider;
  // Counters for the inserted branch checks; their parity decides which paths throw.
  private static int branchCounter;
  private static int branchParity = 1;

  public GovernmentValidationPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<GovernmentValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static GovernmentValidationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<GovernmentValidationContract.View> viewProvider) {
    GovernmentValidationPresenter_Factory createInstance = new GovernmentValidationPresenter_Factory(incodeWelcomeRepositoryProvider,
            viewProvider);
    branchParity = (branchCounter + 35) % 128;
    return createInstance;
  }

  public static GovernmentValidationPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository,
      GovernmentValidationContract.View view) {
    GovernmentValidationPresenter presenter = new GovernmentValidationPresenter(incodeWelcomeRepository, view);
    // If branchParity is 1, i is 122, which is even, so the presenter is returned directly and
    // branchCounter becomes 122.
    int i = branchParity + 121;
    branchCounter = i % 128;
    if (i % 2 == 0) {
      return presenter;
    }
    int i2 = 2 / 0;
    return presenter;
  }

  @Override
  public final Object get() {
    int i = branchParity + 25;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      GovernmentValidationPresenter instance = createInstance();
      int i2 = 1 / 0;
      return instance;
    }
    return createInstance();
  }

  public final GovernmentValidationPresenter createInstance() {
    branchParity = (branchCounter + 83) % 128;
    // Argument order matters here: Java evaluates the repository provider's get before the view
    // provider's get, and the constructor receives them in that order.
    GovernmentValidationPresenter instance = newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
    int i = branchCounter + 23;
    branchParity = i % 128;
    if (i % 2 != 0) {
      return instance;
    }
    int i2 = 50 / 0;
    return instance;
  }
}
