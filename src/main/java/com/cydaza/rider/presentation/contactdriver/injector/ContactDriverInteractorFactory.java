/*
 * Produces the Navigator2 for the contact-driver screen by handing an AppLinkStore, a
 * ViewStateWriter and the ContactDriverActivity to ContactDriverModule.provideNavigator. The
 * component feeds it two UserComponent forwarders and an InstanceFactory holding the activity.
 * ContactDriverRepositoryFactory then asks it for a navigator each time it builds a
 * ContactDriverNavigator.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import app.applink.AppLinkStore;

import com.cydaza.rider.presentation.contactdriver.ContactDriverActivity;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.presentation.navigation.Navigator2;

import viewstate.ViewStateWriter;

public final class ContactDriverInteractorFactory implements Factory<Navigator2> {
  public final ContactDriverModule module;

  public final Provider<AppLinkStore> appLinkStoreProvider;

  public final Provider<ViewStateWriter> viewStateWriterProvider;

  /**
   * In the component this is an InstanceFactory, so every navigator is built with the one activity
   * passed to the builder.
   */
  public final Provider<ContactDriverActivity> activityProvider;

  public ContactDriverInteractorFactory(ContactDriverModule module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<ContactDriverActivity> activityProvider) {
    this.module = module;
    this.appLinkStoreProvider = appLinkStoreProvider;
    this.viewStateWriterProvider = viewStateWriterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator2 get() {
    // Arguments are drawn left to right: store, writer, then activity; a failure in an earlier
    // lookup skips the later ones.
    return provideInteractor(module, appLinkStoreProvider.get(), viewStateWriterProvider.get(), activityProvider.get());
  }

  public static ContactDriverInteractorFactory create(ContactDriverModule module,
      Provider<AppLinkStore> appLinkStoreProvider,
      Provider<ViewStateWriter> viewStateWriterProvider,
      Provider<ContactDriverActivity> activityProvider) {
    return new ContactDriverInteractorFactory(module, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
  }

  public static Navigator2 provideInteractor(ContactDriverModule instance,
      AppLinkStore appLinkStore, ViewStateWriter viewStateWriter,
      ContactDriverActivity contactDriverActivity) {
    // A null from provideNavigator throws NullPointerException before it reaches the navigator
    // wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(appLinkStore, viewStateWriter, contactDriverActivity));
  }
}
