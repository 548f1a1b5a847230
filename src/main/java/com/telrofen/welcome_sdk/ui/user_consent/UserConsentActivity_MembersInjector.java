/*
 * Sets the presenter field of a UserConsentActivity. injectMembers takes a value from the held
 * Provider on each call and passes it to the static injectPresenter, which assigns it.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsentActivity_MembersInjector implements MembersInjector<UserConsentActivity> {
  private final Provider<UserConsentPresenter> presenterProvider;

  public UserConsentActivity_MembersInjector(Provider<UserConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserConsentActivity> create(
      Provider<UserConsentPresenter> presenterProvider) {
    return new UserConsentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserConsentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserConsentActivity instance,
      UserConsentPresenter presenter) {
    // This is a direct field write from another class, so presenter in UserConsentActivity cannot
    // be private.
    instance.presenter = presenter;
  }
}
