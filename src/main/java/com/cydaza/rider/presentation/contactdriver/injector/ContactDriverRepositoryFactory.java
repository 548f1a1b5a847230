/*
 * Wraps a Navigator2 from ContactDriverInteractorFactory into a ContactDriverNavigator via
 * ContactDriverModule.provideContactDriverNavigator. The ViewModel provider pulls one through this
 * class on each of its get() calls.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import app.analytics.voicecall.ContactDriverNavigator;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;

public final class ContactDriverRepositoryFactory implements Factory<ContactDriverNavigator> {
  public final ContactDriverModule module;

  public final Provider<Navigator2> interactorProvider;

  public ContactDriverRepositoryFactory(ContactDriverModule module,
      Provider<Navigator2> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ContactDriverNavigator get() {
    return provideRepository(module, interactorProvider.get());
  }

  public static ContactDriverRepositoryFactory create(ContactDriverModule module,
      Provider<Navigator2> interactorProvider) {
    return new ContactDriverRepositoryFactory(module, interactorProvider);
  }

  public static ContactDriverNavigator provideRepository(ContactDriverModule instance,
      Navigator2 navigator) {
    // The Navigator2 is cast to navigation.Navigator before the module call; an object of another
    // type throws ClassCastException here, before the null check runs.
    return Preconditions.checkNotNullFromProvides(instance.provideContactDriverNavigator((navigation.Navigator) navigator));
  }
}
