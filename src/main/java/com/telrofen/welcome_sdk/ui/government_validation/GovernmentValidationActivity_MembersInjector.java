/*
 * Injects a presenter into a GovernmentValidationActivity's presenter field through Dagger's
 * MembersInjector contract. The injector holds one presenter Provider. The untyped injectMembers
 * casts its argument and calls the typed overload. That overload calls the provider's get and
 * passes the value to the static injectMPresenter, which stores it. Two static counters are shared
 * by all instances and rewritten on each call, and their parity picks the branch.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GovernmentValidationActivity_MembersInjector implements MembersInjector {
  private final Provider<GovernmentValidationPresenter> mPresenterProvider;
  // Counters for the inserted branch checks; their parity decides which paths throw.
  private static int branchCounter = 1;
  private static int branchParity;

  public GovernmentValidationActivity_MembersInjector(
      Provider<GovernmentValidationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GovernmentValidationActivity> create(
      Provider<GovernmentValidationPresenter> mPresenterProvider) {
    MembersInjector<GovernmentValidationActivity> injector = new GovernmentValidationActivity_MembersInjector(mPresenterProvider);
    // With branchCounter at its starting value 1, i is 34, which is even, so the new injector is
    // returned and branchParity becomes 34.
    int i = branchCounter + 33;
    branchParity = i % 128;
    if (i % 2 == 0) {
      return injector;
    }
    throw null;
  }

  public static void injectMPresenter(GovernmentValidationActivity instance,
      GovernmentValidationPresenter mPresenter) {
    int i = branchCounter;
    branchParity = (i + 37) % 128;
    instance.presenter = mPresenter;
    branchParity = (i + 51) % 128;
  }

  @Override
  public final void injectMembers(Object instance) {
    branchCounter = (branchParity + 5) % 128;
    // The cast throws ClassCastException for any object that is not a
    // GovernmentValidationActivity, before the provider is touched.
    injectMembers((GovernmentValidationActivity) instance);
    branchParity = (branchCounter + 47) % 128;
  }

  public final void injectMembers(GovernmentValidationActivity instance) {
    int i = branchCounter;
    branchParity = (i + 117) % 128;
    if ((i + 117) % 2 != 0) {
      injectMPresenter(instance, mPresenterProvider.get());
      throw null;
    }
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
